/*
 * Renders one event-log entry in the news detail list. update stores the event and its position,
 * then fills the title, content and bottom bar in that order. The content block is chosen by the
 * event's runtime subclass, and each branch calls updateMode before filling views. The praise
 * button changes the counts on the event itself and reports to the adapter. A tap on an image
 * collects each cell's on-screen rectangle into zoom models and sends them as a NEW_ZOOM message.
 * Clicks go through mAdapter, so setAdapter must have run before any tap.
 */
package com.alvenia.tea42.ui.widget.news.item;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogAvatarUpdate;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogImpression;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogPhoto;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogPointOfView;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogTag;
import com.alvenia.domain.vo.serverVo.v_1_19.EventLogUserStory;
import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.NewsDetailAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.ui.widget.common.tag.TagView;
import com.alvenia.tea42.ui.widget.common.zoom_gallery.ZoomImageModel;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.SpannableUtil;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailItem extends NewsBaseItem implements RVItemInterface {
    /**
     * Receives praise and zoom messages through event(Msg, int). Set only by setAdapter.
     */
    private NewsDetailAdapter mAdapter;

    private BaseEventLogV3 mBaseEventLogV3;
    /**
     * Holds the position passed to update. It is returned with the praise message so the adapter
     * can tell which row changed.
     */
    private int mType;

    public NewsDetailItem(Context context) {
        super(context);
    }

    @Override
    public void update(Object object, int position) {
        mBaseEventLogV3 = (BaseEventLogV3) object;
        mType = position;

        // Content runs before bottom, and updateMode resets block visibility there, so every bind
        // leaves one content block matching the event.
        updateTitle();
        updateContent();
        updateBottom();
    }

    /**
     * Title部分
     */
    private void updateTitle() {
        // Without user info, all title views keep what the previous event bound to this recycled
        // item showed.
        if (mBaseEventLogV3.getSimpleUserInfo() == null) {
            return;
        }
        // The avatar is loaded only when a small image URL exists. Otherwise the previous avatar
        // stays.
        if (mBaseEventLogV3.getSimpleUserInfo().getImageVo_avatar() != null &&
                mBaseEventLogV3.getSimpleUserInfo().getImageVo_avatar().getSmall() != null) {
            ImageLoaderHelper.displayNormal(mBaseEventLogV3.getSimpleUserInfo().getImageVo_avatar().getSmall(), mTitleAvatar);
        }
        mTitleAvatar.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(mBaseEventLogV3.getSimpleUserInfo())));
        // Role 1 shows the single tag; every other role shows the matchmaker tag.
        if (mBaseEventLogV3.getSimpleUserInfo().getRole() == 1) {
            mTitleTag.setImageResource(R.drawable.tag_single);
        } else {
            mTitleTag.setImageResource(R.drawable.tag_matchmaker);
        }
        mTitleTime.setText(TimeUtil.getEventTimeDelta(mBaseEventLogV3.getEventTime()));
        mTitleName.setText(mBaseEventLogV3.getSimpleUserInfo().getName());
        // Only uid 1 gets the pink name color; all others are reset to black, because the view is
        // reused.
        if (mBaseEventLogV3.getSimpleUserInfo().getUid() == 1) {
            mTitleName.setTextColor(getResources().getColor(R.color.pink_1));
        } else {
            mTitleName.setTextColor(getResources().getColor(R.color.black));
        }
        mTitleArrow.setVisibility(View.GONE);

    }

    /**
     * Bottom部分
     */
    private void updateBottom() {
        mBottomWatchText.setText(mBaseEventLogV3.getVisits() + " 查看");
        mBottomGoodText.setText(mBaseEventLogV3.getPraise() + " 赞");
        mBottomCommentText.setText(mBaseEventLogV3.getComment() + " 评论");
        if (mBaseEventLogV3.getHasPraise()) {
            mBottomGoodImage.setImageResource(R.drawable.good);
        } else {
            mBottomGoodImage.setImageResource(R.drawable.not_good);
        }
        // The listener reads the field mBaseEventLogV3 at click time. A click therefore acts on
        // whatever event is currently bound.
        mBottomGoodImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Msg msg = new Msg();
                msg.obj = mBaseEventLogV3;
                msg.what = Msg.NEWS_GOOD;
                // Toggles the praise state locally. For example, 5 praises and not praised become
                // 6 and praised; a second tap returns to 5 and not praised.
                if (mBaseEventLogV3.getHasPraise() == false) {
                    mBaseEventLogV3.setPraise(mBaseEventLogV3.getPraise() + 1);
                    mBaseEventLogV3.setHasPraise(true);
                    mBottomGoodImage.setImageResource(R.drawable.good);
                    mBottomGoodImage.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.news_praise));

                } else {
                    mBaseEventLogV3.setPraise(mBaseEventLogV3.getPraise() - 1);
                    mBaseEventLogV3.setHasPraise(false);
                    mBottomGoodImage.setImageResource(R.drawable.not_good);
                }
                mBottomGoodText.setText(mBaseEventLogV3.getPraise() + " 赞");
                // The message carries the already-changed event object, and mType identifies the
                // row.
                mAdapter.event(msg, mType);
            }
        });
    }

    /**
     * Content部分
     */
    private void updateContent() {
        // The first matching type wins. An event of none of these types skips updateMode, so the
        // content views keep the previous bind's state.
        if (mBaseEventLogV3 instanceof EventLogPointOfView) {
            updateOpinionMode();
        } else if (mBaseEventLogV3 instanceof EventLogPhoto) {
            updatePhotoMode();
        } else if (mBaseEventLogV3 instanceof EventLogAvatarUpdate) {
            updateAvatarMode();
        } else if (mBaseEventLogV3 instanceof EventLogUserStory) {
            updateStoryMode();
        } else if (mBaseEventLogV3 instanceof EventLogImpression) {
            updateImpressionMode();
        } else if (mBaseEventLogV3 instanceof EventLogTag) {
            updateTagMode();
        }
    }

    /**
     * 视角
     */
    private void updateOpinionMode() {
        updateMode(MODE_OPINION);

        EventLogPointOfView event = (EventLogPointOfView) mBaseEventLogV3;
        // A count of 3 gives "表达了3个观点". A count of 1 or less gives the generic phrase.
        if (event.getCount() > 1) {
            mContentText.setText("表达了" + event.getCount() + "个观点");
        } else {
            mContentText.setText("表达了自己的观点");
        }
        mOpinionQuestion.setText(event.getQuestionString());
        mOpinionAnswer.setText(event.getAnswer());
    }

    /**
     * 照片
     */
    private void updatePhotoMode() {
        updateMode(MODE_IMAGE);

        final EventLogPhoto event = (EventLogPhoto) mBaseEventLogV3;
        // The text counts every image, while the grid shows at most nine.
        mContentText.setText("更新了" + event.getImageVoList().size() + "张形象照");
        mInternalGridAdapter.update(((EventLogPhoto) mBaseEventLogV3).getImageVoList());
        // On a tap, builds one zoom model per grid cell, up to nine. Children that are not laid
        // out get an empty Rect. The tapped index goes in what2, and the adapter receives 0 as its
        // position.
        mImageContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<ZoomImageModel> imageScaleArrayList = new ArrayList<ZoomImageModel>();
                for (int i = 0; i < mImageContainer.getCount(); i++) {
                    View v = mImageContainer.getChildAt(i);
                    ZoomImageModel imageScale = new ZoomImageModel();
                    if (v != null) {
                        int[] location = new int[2];
                        v.getLocationInWindow(location);
                        android.graphics.Rect anchorRect = new android.graphics.Rect(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());
                        imageScale.rect = anchorRect;
                    } else {
                        imageScale.rect = new android.graphics.Rect();
                    }
                    imageScale.smallImagePath = event.getImageVoList().get(i).getSmall();
                    imageScale.middleImagePath = event.getImageVoList().get(i).getMiddle();
                    imageScale.bigImagePath = event.getImageVoList().get(i).getBig();
                    imageScaleArrayList.add(imageScale);
                }
                Msg msg = new Msg(Msg.NEW_ZOOM);
                msg.obj = imageScaleArrayList;
                msg.what2 = position;
                mAdapter.event(msg, 0);
            }
        });
    }

    /**
     * 头像
     */
    private void updateAvatarMode() {
        updateMode(MODE_IMAGE);

        final EventLogAvatarUpdate event = (EventLogAvatarUpdate) mBaseEventLogV3;
        mContentText.setText("更新了头像");
        // Wraps the single avatar in a list, so the grid shows one cell in the 2-column layout.
        List<ImageVo> list = new ArrayList<>();
        list.add(event.getImageVo());
        mInternalGridAdapter.update(list);
        mImageContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<ZoomImageModel> imageScaleArrayList = new ArrayList<ZoomImageModel>();
                for (int i = 0; i < mImageContainer.getCount(); i++) {
                    View v = mImageContainer.getChildAt(i);
                    ZoomImageModel imageScale = new ZoomImageModel();
                    if (v != null) {
                        int[] location = new int[2];
                        v.getLocationInWindow(location);
                        android.graphics.Rect anchorRect = new android.graphics.Rect(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());
                        imageScale.rect = anchorRect;
                    } else {
                        imageScale.rect = new android.graphics.Rect();
                    }
                    // Each model uses the same avatar image, since the list holds only one entry.
                    imageScale.smallImagePath = event.getImageVo().getSmall();
                    imageScale.middleImagePath = event.getImageVo().getMiddle();
                    imageScale.bigImagePath = event.getImageVo().getBig();
                    imageScaleArrayList.add(imageScale);
                }
                Msg msg = new Msg(Msg.NEW_ZOOM);
                msg.obj = imageScaleArrayList;
                msg.what2 = position;
                mAdapter.event(msg, 0);
            }
        });
    }

    /**
     * 用户故事
     */
    private void updateStoryMode() {
        updateMode(MODE_IMAGE);

        final EventLogUserStory event = (EventLogUserStory) mBaseEventLogV3;
        // A story with no images hides the grid even though updateMode just made it visible.
        if (EmptyUtil.isEmpty(event.getImageVoList())) {
            mImageContainer.setVisibility(View.GONE);
        } else {
            mImageContainer.setVisibility(View.VISIBLE);
            mInternalGridAdapter.update(event.getImageVoList());
            mImageContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ArrayList<ZoomImageModel> imageScaleArrayList = new ArrayList<ZoomImageModel>();
                    for (int i = 0; i < mImageContainer.getCount(); i++) {
                        View v = mImageContainer.getChildAt(i);
                        ZoomImageModel imageScale = new ZoomImageModel();
                        if (v != null) {
                            int[] location = new int[2];
                            v.getLocationInWindow(location);
                            android.graphics.Rect anchorRect = new android.graphics.Rect(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());
                            imageScale.rect = anchorRect;
                        } else {
                            imageScale.rect = new android.graphics.Rect();
                        }
                        imageScale.smallImagePath = event.getImageVoList().get(i).getSmall();
                        imageScale.middleImagePath = event.getImageVoList().get(i).getMiddle();
                        imageScale.bigImagePath = event.getImageVoList().get(i).getBig();
                        imageScaleArrayList.add(imageScale);
                    }
                    Msg msg = new Msg(Msg.NEW_ZOOM);
                    msg.obj = imageScaleArrayList;
                    msg.what2 = position;
                    mAdapter.event(msg, 0);
                }
            });
        }

        // Empty story text hides the main text. The next bind shows it again, because updateMode
        // always sets it to VISIBLE.
        if (EmptyUtil.isEmpty(event.getStoryText())) {
            mContentText.setVisibility(View.GONE);
        } else {
            // Emoji and smiley images are scaled to the text size in pixels.
            mContentText.setText(SpannableUtil.parseEmojiAndSmiley(event.getStoryText(), (int) mContentText.getTextSize()));
        }
    }

    /**
     * 印象
     */
    private void updateImpressionMode() {
        updateMode(MODE_IMPRESSION);

        EventLogImpression event = (EventLogImpression) mBaseEventLogV3;
        // The uid match means the user wrote their own introduction. Otherwise, an openId marks a
        // WeChat friend's review. Failing both, the relation is used, and a null relation yields
        // "新增好友评价,来自" with nothing after it.
        if (event.getSimpleUserInfo() != null && event.getUid() == event.getSimpleUserInfo().getUid()) {
            mContentText.setText("更新了自我介绍");
        } else if (event.getOpenId() != null) {
            mContentText.setText("新增好友评价,来自微信好友");
        } else {
            String relation = event.getRelation();
            if (relation == null) {
                relation = "";
            }
            mContentText.setText("新增好友评价,来自" + relation);
        }
        mContentImpression.setText(event.getImpression());
    }

    /**
     * 标签
     */
    private void updateTagMode() {
        updateMode(MODE_TAG);

        EventLogTag event = (EventLogTag) mBaseEventLogV3;
        mContentText.setText("更新了印象标签");
        // Clears tags left from a previous bind before adding this event's tags.
        mTagContainer.removeAllViews();
        for (StringVo stringVo : event.getStringVoList()) {
            TagView item = new TagView(getContext());
            // Each string becomes one TagView bound at position 0.
            item.update(new TagInfo(stringVo.getContent(), -1), 0);
            mTagContainer.addView(item);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The adapter must be a NewsDetailAdapter, or the cast throws ClassCastException.
        this.mAdapter = (NewsDetailAdapter) adapter;
    }

    @Override
    public void reset() {

    }

}
