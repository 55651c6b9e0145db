/*
 * Binds one comment-or-praise notification to a list row. The row shows the author's avatar, name,
 * role tag and relative time, then either the comment text or a praise icon, then a preview of the
 * event that was commented on. update casts the item to CommentVsPraiseInfo and stores it in a
 * field before filling the views. updateByEventType then reads that same field to pick the
 * preview, and showImage and showText each make one preview view visible and hide the other.
 * Tapping the row opens the event detail screen with only the event id filled in.
 */
package com.alvenia.tea42.ui.holder.message.sys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.domain.vo.serverVo.v_1_19.EventLogUserStory;
import com.alvenia.domain.vo.serverVo.v_1_20.CommentVsPraiseInfo;
import com.alvenia.domain.vo.serverVo.v_1_20.EventLogDetailVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class NewsMessageItemHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    private ImageView mAvatar;
    private TextView mName;
    private ImageView mTag;
    private TextView mContent;
    private TextView mTime;
    private ImageView mDetailImage;
    private TextView mDetailText;
    private ImageView mPraise;
    /**
     * The item from the most recent update call. The row click listener reads this field when the
     * click happens, so a recycled holder always opens the event of the item it currently shows.
     */
    private CommentVsPraiseInfo mCommentVsPraiseInfo;

    public NewsMessageItemHolder(View itemView) {
        super(itemView);
        init();
    }

    private void init() {
        mAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        mTag = (ImageView) itemView.findViewById(R.id.iv_tag);
        mName = (TextView) itemView.findViewById(R.id.tv_name);
        mContent = (TextView) itemView.findViewById(R.id.tv_content);
        mPraise = (ImageView) itemView.findViewById(R.id.iv_praise);
        mTime = (TextView) itemView.findViewById(R.id.tv_time);
        mDetailImage = (ImageView) itemView.findViewById(R.id.iv_detail);
        mDetailText = (TextView) itemView.findViewById(R.id.tv_detail);
    }

    @Override
    public void reset() {

    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
    }

    @Override
    public void update(Object obj, int position) {
        mCommentVsPraiseInfo = (CommentVsPraiseInfo) obj;
        // Expects the short user info and its avatar image to be present; a null at either step
        // throws here.
        ImageLoaderHelper.displayNormal(mCommentVsPraiseInfo.getShortUserInfo().getImageVo_avatar().getSmall(), mAvatar);
        mAvatar.setOnClickListener(new UserHomeListener(itemView.getContext(), UserVoHelper.getUser(mCommentVsPraiseInfo.getShortUserInfo())));
        mName.setText(mCommentVsPraiseInfo.getShortUserInfo().getName());
        // message type "1" is a praise, anything else a comment
        if (mCommentVsPraiseInfo.getMsgType().equals("1")) {
            mContent.setVisibility(View.GONE);
            mPraise.setVisibility(View.VISIBLE);
        } else {
            mContent.setVisibility(View.VISIBLE);
            mPraise.setVisibility(View.GONE);
            mContent.setText(mCommentVsPraiseInfo.getText());
        }

        // Role 1 gets the single tag; every other role value, including unexpected ones, falls
        // through to the matchmaker tag.
        if (mCommentVsPraiseInfo.getShortUserInfo().getRole() == 1) {
            mTag.setImageResource(R.drawable.tag_single);
        } else {
            mTag.setImageResource(R.drawable.tag_matchmaker);
        }
        mTime.setText(TimeUtil.getEventTimeDelta(mCommentVsPraiseInfo.getTime()));
        // Must run after mCommentVsPraiseInfo is assigned above, because the preview choice reads
        // that field rather than a parameter.
        updateByEventType();
        // A new listener is set on each update and replaces the one from the previous binding of
        // this recycled row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogDetailVo eventLogDetailVo = new EventLogDetailVo();
                eventLogDetailVo.setEventId(mCommentVsPraiseInfo.getEventId());
                IntentUtil.startNewsDetailActivity(itemView.getContext(), eventLogDetailVo);
            }
        });
    }

    /**
     * Only the first non-null event part, in this order, is shown. If none is set, the detail
     * views are hidden.
     */
    private void updateByEventType() {
        if (mCommentVsPraiseInfo.getEventLogAvatarUpdate() != null) {
            showImage(mCommentVsPraiseInfo.getEventLogAvatarUpdate().getImageVo().getMiddle());
        } else if (mCommentVsPraiseInfo.getEventLogImpression() != null) {
            showText(mCommentVsPraiseInfo.getEventLogImpression().getImpression());
        } else if (mCommentVsPraiseInfo.getEventLogPhoto() != null) {
            // A photo event previews only its first image, so its image list must hold at least
            // one entry.
            showImage(mCommentVsPraiseInfo.getEventLogPhoto().getImageVoList().get(0).getMiddle());
        } else if (mCommentVsPraiseInfo.getEventLogPointOfView() != null) {
            // Question and answer are joined by a full-width colon and a line break, e.g. question
            // "Q" and answer "A" give "Q：" on one line and "A" on the next.
            showText(mCommentVsPraiseInfo.getEventLogPointOfView().getQuestionString() + "：\n" + mCommentVsPraiseInfo.getEventLogPointOfView().getAnswer());
        } else if (mCommentVsPraiseInfo.getEventLogTag() != null) {
            // A tag event has no image of its own, so a fixed drawable is shown instead.
            mDetailImage.setVisibility(View.VISIBLE);
            mDetailText.setVisibility(View.GONE);
            // Stops an image load still pending from an earlier binding, so that it cannot
            // overwrite the fixed drawable when it finishes.
            ImageLoader.getInstance().cancelDisplayTask(mDetailImage);
            mDetailImage.setImageResource(R.drawable.tag_message_tag);
        } else if (mCommentVsPraiseInfo.getEventLogUserStory() != null) {
            EventLogUserStory userStory = mCommentVsPraiseInfo.getEventLogUserStory();
            // A story with no images falls back to showing its text instead.
            if (EmptyUtil.isEmpty(userStory.getImageVoList())) {
                showText(userStory.getStoryText());
            } else {
                showImage(userStory.getImageVoList().get(0).getMiddle());
            }
        } else {
            // With no event part set, both preview views are hidden and any pending image load is
            // stopped.
            mDetailImage.setVisibility(View.GONE);
            mDetailText.setVisibility(View.GONE);
            ImageLoader.getInstance().cancelDisplayTask(mDetailImage);
        }
    }

    private void showImage(String url) {
        mDetailImage.setVisibility(View.VISIBLE);
        mDetailText.setVisibility(View.GONE);
        ImageLoaderHelper.displayNormal(url, mDetailImage);
    }

    private void showText(String text) {
        mDetailImage.setVisibility(View.GONE);
        mDetailText.setVisibility(View.VISIBLE);
        // Cancels any pending load for the hidden image view, so an image from an earlier binding
        // cannot land in it after the text is shown.
        ImageLoader.getInstance().cancelDisplayTask(mDetailImage);
        mDetailText.setText(text);
    }
}
