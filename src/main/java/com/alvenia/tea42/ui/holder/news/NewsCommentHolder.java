/*
 * Renders one comment in a news detail list as a single TextView built from touchable spans, plus
 * a relative time. A top-level comment reads "name：comment"; a reply reads "commenter 回复
 * target：comment". Taps and long presses on the row or on a span go through processClickString and
 * processLongClickString, which send Msg events to the NewsDetailAdapter given by setAdapter, so
 * setAdapter must run before the user interacts. Tapping your own comment asks for deletion.
 * Tapping someone else's highlights the row and starts a reply, and a long press on it asks for
 * more options. A name span of another user opens that user's profile.
 */
package com.alvenia.tea42.ui.holder.news;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextPaint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_20.CommentVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.NewsDetailAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.SpannableUtil;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.text.LinkTouchMovementMethod;
import com.alvenia.tea42.util.text.TouchableSpan;

/**
 * 评论
 */
public class NewsCommentHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    /**
     * 评论及回复内容
     */
    public TextView mComment;
    /**
     * 评论或回复时间
     */
    public TextView mTime;
    /**
     * The comment from the most recent update call; every click handler reads it at event time.
     */
    public CommentVo mCommentVo;
    public NewsDetailAdapter mAdapter;

    public NewsCommentHolder(View itemView) {
        super(itemView);

        mComment = (TextView) itemView.findViewById(R.id.tv_comment);
        mTime = (TextView) itemView.findViewById(R.id.tv_time);
    }

    @Override
    public void update(Object obj, int position) {

        // Restores the pressable background, clearing a highlight that processClickString may have
        // left from an earlier binding of this recycled row.
        this.reset();
        // The text is built by append calls, so it must be emptied first.
        mComment.setText("");
        mCommentVo = (CommentVo) obj;
        final ShortUserInfo commentUser = mCommentVo.getShortUserInfo_commentUser();
        final ShortUserInfo acceptUser = mCommentVo.getShortUserInfo_acceptReplyUser();
        // A null accepting user marks a top-level comment rather than a reply.
        if (acceptUser == null) {
            mComment.append(getClickableString(commentUser, commentUser.getName() + "：", true));
            // The comment body is a non-user span tied to the author, so tapping it acts like
            // tapping the row instead of opening a profile.
            mComment.append(getClickableString(commentUser, mCommentVo.getComment(), false));
        } else {
            mComment.append(getClickableString(commentUser, commentUser.getName(), true));
            mComment.append(getClickableString(commentUser, " 回复 ", false));
            mComment.append(getClickableString(acceptUser, acceptUser.getName() + "：", true));
            mComment.append(getClickableString(commentUser, mCommentVo.getComment(), false));
        }

        // Without this movement method the TouchableSpan handlers never receive touch events.
        mComment.setMovementMethod(LinkTouchMovementMethod.getInstance());
        mTime.setText(TimeUtil.getEventTimeDelta(mCommentVo.getCommentDate()));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClickString(commentUser);
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                processLongClickString(commentUser);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    private void processClickString(ShortUserInfo shortUserInfo) {
        if (shortUserInfo.getUid() == LocalDataHelper.getUid()) {
            // own comment
            Msg msg = new Msg(Msg.NEWS_DEL_COMMENT);
            msg.obj = mCommentVo;
            // Uses the holder's position at click time to tell the adapter which row sent the
            // event.
            mAdapter.event(msg, getPosition());
        } else {
            // someone else's comment: highlight and reply
            Msg msg = new Msg(Msg.NEWS_ADD_COMMENT);
            msg.obj = mCommentVo;
            // The highlight stays until the next update calls reset.
            itemView.setBackgroundColor(itemView.getResources().getColor(R.color.black_ttt));
            mAdapter.event(msg, getPosition());

        }
    }

    /**
     * A long press on your own comment does nothing.
     */
    private void processLongClickString(ShortUserInfo shortUserInfo) {
        if (shortUserInfo.getUid() != LocalDataHelper.getUid()) {
            Msg msg = new Msg(Msg.NEWS_COMMENT_MORE);
            msg.obj = mCommentVo;
            mAdapter.event(msg, getPosition());
        }
    }

    /**
     * Parses emoji and smileys at the TextView's text size, then covers the whole string with one
     * touchable span. Each span gets its own GestureDetector. For example, a tap on another user's
     * name span (isUser true, different uid) opens that profile, while a tap on your own name goes
     * through processClickString and asks to delete.
     */
    private SpannableString getClickableString(final ShortUserInfo shortUserInfo, final String content, final boolean isUser) {
        SpannableString spannableString = SpannableUtil.parseEmojiAndSmiley(content, (int) mComment.getTextSize());

        SpannableUtil.setTextTouch(spannableString, new TouchableSpan() {

            private GestureDetector mGestureDetector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (!isUser || shortUserInfo.getUid() == LocalDataHelper.getUid()) {
                        processClickString(shortUserInfo);
                    } else {
                        UserActivity.launch(itemView.getContext(), UserVoHelper.getUser(shortUserInfo));
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                    // A long press always checks the comment's author, not the span's user, so a
                    // long press on the reply target's name still acts on the comment.
                    processLongClickString(mCommentVo.getShortUserInfo_commentUser());
                }
            });

            @Override
            public boolean onTouch(View widget, MotionEvent m) {
                return mGestureDetector.onTouchEvent(m);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (isUser) {
                    // Only name spans are coloured, and underlines are removed from all spans.
                    ds.setColor(App.instance.getResources().getColor(R.color.blue_1));
                }
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length());
        return spannableString;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The adapter must be a NewsDetailAdapter, or this cast throws.
        mAdapter = (NewsDetailAdapter) adapter;
    }

    @Override
    public void reset() {
        itemView.setBackgroundResource(R.drawable.btn_white2blackttt);
    }
}
