/*
 * Binds one news-feed event to a RecyclerView row, and is used by both the news list adapter and
 * the news detail adapter. update() stores the item as a BaseEventLogV3 and then fills the header,
 * the topic and subtype-specific body, and the footer counters, in that order. Clicks for detail,
 * topic and user pages start screens directly. Admin removal, the more arrow, praise and image
 * zoom are wrapped in Msg objects and passed through event() to whichever of the two adapters was
 * given to setAdapter(). Until setAdapter() is called, every adapter-dependent branch is skipped
 * and event() drops all messages.
 */
package com.alvenia.tea42.ui.holder.news.list;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.zalbetro.common.util.SizeUtils;
import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogAvatarUpdate;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogImpression;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogPhoto;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogPointOfView;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogTag;
import com.alvenia.domain.vo.serverVo.v_1_19.EventLogUserStory;
import com.alvenia.domain.vo.serverVo.v_1_20.EventLogDetailVo;
import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicVO;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.NewsDetailAdapter;
import com.alvenia.tea42.adapter.news.NewsListAdapter;
import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.model.clientVo.user_info.CityConfVo;
import com.alvenia.tea42.ui.activity.discover.topic.TopicDetailActivity;
import com.alvenia.tea42.ui.holder.news.NewsListBaseHolder;
import com.alvenia.tea42.ui.widget.common.tag.TagView;
import com.alvenia.tea42.ui.widget.common.zoom_gallery.ZoomImageModel;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.SpannableUtil;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class NewsTimelineHolder extends NewsListBaseHolder implements RVItemInterface {

    /**
     * Owning adapter, set by setAdapter(). Its concrete type decides which click handlers, arrow
     * visibility and time padding are applied, and where event() sends messages.
     */
    private RecyclerView.Adapter mAdapter;

    /**
     * Item bound by the latest update(). Every click listener reads this field when the click
     * happens, not when it was attached, so a recycled row always acts on its current event.
     */
    private BaseEventLogV3 mBaseEventLogV3;

    public NewsTimelineHolder(View itemView) {
        super(itemView);
    }

    /**
     * Throws ClassCastException for any item that is not a BaseEventLogV3. The update steps run
     * after the field is assigned because each of them reads it.
     */
    @Override
    public void update(Object o, int position) {
        mBaseEventLogV3 = (BaseEventLogV3) o;
        updateTotal();
        updateTitle();
        updateContent();
        updateBottom();
    }

    /**
     * Nothing is cleared here. Each update() overwrites the text and images it touches and
     * reattaches listeners.
     */
    @Override
    public void reset() {

    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
    }


    /**
     * Sets the row-level actions: opening the detail screen from the list, and admin-only swipe
     * removal.
     */
    private void updateTotal() {
        // Tapping the row opens the detail page only in the list adapter. In the detail adapter
        // the front view gets no listener from this method.
        if (mAdapter instanceof NewsListAdapter) {
            mFront.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail object always carries the event id plus at most one typed copy of
                    // the event. The copy goes into the setter matching the first instanceof
                    // branch that succeeds, and a subtype outside these six gets the id only.
                    EventLogDetailVo eventLogDetailVo = new EventLogDetailVo();
                    eventLogDetailVo.setEventId(mBaseEventLogV3.getEventId());
                    if (mBaseEventLogV3 instanceof EventLogAvatarUpdate) {
                        eventLogDetailVo.setEventLogAvatarUpdate((EventLogAvatarUpdate) mBaseEventLogV3);
                    } else if (mBaseEventLogV3 instanceof EventLogImpression) {
                        eventLogDetailVo.setEventLogImpression((EventLogImpression) mBaseEventLogV3);
                    } else if (mBaseEventLogV3 instanceof EventLogPhoto) {
                        eventLogDetailVo.setEventLogPhoto((EventLogPhoto) mBaseEventLogV3);
                    } else if (mBaseEventLogV3 instanceof EventLogPointOfView) {
                        eventLogDetailVo.setEventLogPointOfView((EventLogPointOfView) mBaseEventLogV3);
                    } else if (mBaseEventLogV3 instanceof EventLogTag) {
                        eventLogDetailVo.setEventLogTag((EventLogTag) mBaseEventLogV3);
                    } else if (mBaseEventLogV3 instanceof EventLogUserStory) {
                        eventLogDetailVo.setEventLogUserStory((EventLogUserStory) mBaseEventLogV3);
                    }
                    IntentUtil.startNewsDetailActivity(itemView.getContext(), eventLogDetailVo);
                }
            });
        }

        // Swipe-to-remove is turned on only for admins; the remove tap sends a Msg.NEWS_DISABLE
        // carrying the whole event.
        if (Config.isAdmin(itemView.getContext())) {
            // Swipe is only turned on here. This method never turns it off for non-admins.
            mGlobal.setSwipeEnable(true);
            mRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Msg msg = new Msg(Msg.NEWS_DISABLE);
                    msg.obj = mBaseEventLogV3;
                    event(msg, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Fills the author header: avatar, role tag, time or pinned mark, name, the location, age and
     * integrity line, and the more arrow. When getSimpleUserInfo() is null the whole header is
     * left untouched.
     */
    private void updateTitle() {
        if (mBaseEventLogV3.getSimpleUserInfo() != null) {
            // The avatar image loads only when both the avatar object and its small URL are
            // non-null. The click-through to the user's home page is attached either way.
            if (mBaseEventLogV3.getSimpleUserInfo().getImageVo_avatar() != null && mBaseEventLogV3.getSimpleUserInfo().getImageVo_avatar().getSmall() != null)
                ImageLoaderHelper.displayNormal(mBaseEventLogV3.getSimpleUserInfo().getImageVo_avatar().getSmall(), mTitleAvatar);
            mTitleAvatar.setOnClickListener(new UserHomeListener(itemView.getContext(), UserVoHelper.getUser(mBaseEventLogV3.getSimpleUserInfo())));

            // Role 1 gets the single tag, and every other role value gets the matchmaker tag.
            if (mBaseEventLogV3.getSimpleUserInfo().getRole() == 1) {
                mTitleTag.setImageResource(R.drawable.tag_single);
            } else {
                mTitleTag.setImageResource(R.drawable.tag_matchmaker);
            }

            mTitleTime.setText(TimeUtil.getEventTimeDelta(mBaseEventLogV3.getEventTime()));
            if (mAdapter instanceof NewsDetailAdapter) {
                // Only the detail adapter adds 16dp of right padding to the time. The list adapter
                // does not reset the padding.
                mTitleTime.setPadding(0, 0, SizeUtils.dip2px(itemView.getContext(), 16), 0);
            }
            //列表数据类型为 1 时，置顶动态以置顶标记代替时间
            if (mAdapter instanceof NewsListAdapter && ((NewsListAdapter) mAdapter).mDataType == 1) {
                // Only when the list's mDataType is 1 does this toggle time and pinned mark. In
                // other lists and the detail view, neither view's visibility is changed here.
                if (mBaseEventLogV3.isTopFlag()) {
                    mTitleTime.setVisibility(View.GONE);
                    mTitleTop.setVisibility(View.VISIBLE);
                } else {
                    mTitleTime.setVisibility(View.VISIBLE);
                    mTitleTop.setVisibility(View.GONE);
                }
            }

            mTitleName.setText(mBaseEventLogV3.getSimpleUserInfo().getName());
            // The name turns pink only for uid 1. Every other uid gets black.
            if (mBaseEventLogV3.getSimpleUserInfo().getUid() == 1) {
                mTitleName.setTextColor(itemView.getResources().getColor(R.color.pink_1));
            } else {
                mTitleName.setTextColor(itemView.getResources().getColor(R.color.black));
            }

            // Builds the info line as "province age岁 integrity诚信". For example, a province label
            // P, age 28 and integrity 80 give "P 28岁 80诚信". When the label lookup returns empty,
            // the line starts directly with "28岁".
            StringBuffer stringBuffer = new StringBuffer();
            String province = UserInfoUtil.getLabel(
                    CityConfVo.getAreaCodesForInformation(),
                    mBaseEventLogV3.getSimpleUserInfo().getLiveProvince()
            );
            if (!EmptyUtil.isEmpty(province)) {
                stringBuffer.append(province + " ");
            }
            stringBuffer.append(mBaseEventLogV3.getSimpleUserInfo().getAge() + "岁 ");
            stringBuffer.append(mBaseEventLogV3.getSimpleUserInfo().getIntegrityCore() + "诚信");
            mTitleInfo.setText(stringBuffer.toString());

            // The list shows the more arrow, and tapping it sends NEWS_MORE with the event for
            // this adapter position. The detail view hides the arrow, and any other adapter leaves
            // it untouched.
            if (mAdapter instanceof NewsListAdapter) {
                mTitleArrow.setVisibility(View.VISIBLE);
                mTitleArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Msg msg = new Msg();
                        msg.obj = mBaseEventLogV3;
                        msg.what = Msg.NEWS_MORE;
                        event(msg, getAdapterPosition());
                    }
                });
            } else if (mAdapter instanceof NewsDetailAdapter) {
                mTitleArrow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the visits, praise and comment counters and sets the praise icon from getHasPraise().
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
        mBottomGoodImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Msg msg = new Msg();
                msg.obj = mBaseEventLogV3;
                msg.what = Msg.NEWS_GOOD;
                if (!mBaseEventLogV3.getHasPraise()) {
                    mBaseEventLogV3.setPraise(mBaseEventLogV3.getPraise() + 1);
                    mBaseEventLogV3.setHasPraise(true);
                    mBottomGoodImage.setImageResource(R.drawable.good);
                    mBottomGoodImage.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.news_praise));
                } else {
                    mBaseEventLogV3.setPraise(mBaseEventLogV3.getPraise() - 1);
                    mBaseEventLogV3.setHasPraise(false);
                    mBottomGoodImage.setImageResource(R.drawable.not_good);
                }
                mBottomGoodText.setText(mBaseEventLogV3.getPraise() + " 赞");
                // Only the event and the adapter position are sent. The message does not say which
                // way the toggle went, so the receiver has to read getHasPraise() from the event.
                event(msg, getAdapterPosition());
            }
        });
    }

    /**
     * Shows the topic line, then dispatches on the event's runtime type to one body layout. An
     * event matching none of the six types gets no body update.
     */
    private void updateContent() {
        // The topic shows only when the topic id is non-null and its text is non-empty. Otherwise
        // it is hidden, so a recycled row does not keep an old topic.
        if (mBaseEventLogV3.getTopicId() != null && !EmptyUtil.isEmpty(mBaseEventLogV3.getTopicContent())) {
            mContentTopic.setVisibility(View.VISIBLE);
            mContentTopic.setText("# " + mBaseEventLogV3.getTopicContent());
            mContentTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a minimal topic from the event's id and text with a count of 0 to
                    // open the topic page.
                    TopicVO topicVO = new TopicVO();
                    topicVO.setTopicId(mBaseEventLogV3.getTopicId());
                    topicVO.setTopicContent(mBaseEventLogV3.getTopicContent());
                    topicVO.setTopicCount(0);
                    TopicDetailActivity.launch(itemView.getContext(), topicVO);
                }
            });
        } else {
            mContentTopic.setVisibility(View.GONE);
        }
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

    private void updateOpinionMode() {
        updateMode(MODE_OPINION);
        EventLogPointOfView eventLogPointOfView = (EventLogPointOfView) mBaseEventLogV3;
        // A count above 1 shows the number of opinions. A count of 0 or 1 falls back to the
        // generic phrase.
        if (eventLogPointOfView.getCount() > 1) {
            mContentText.setText("表达了" + eventLogPointOfView.getCount() + "个观点");
        } else {
            mContentText.setText("表达了自己的观点");
        }
        mOpinionQuestion.setText(eventLogPointOfView.getQuestionString());
        mOpinionAnswer.setText(eventLogPointOfView.getAnswer());
    }

    /**
     * Shows the photo list in the image grid. Tapping a cell sends NEW_ZOOM with one zoom model
     * per grid item and the tapped index.
     */
    private void updatePhotoMode() {
        updateMode(MODE_IMAGE);
        final EventLogPhoto eventLogPhoto = (EventLogPhoto) mBaseEventLogV3;
        mContentText.setText("更新了" + eventLogPhoto.getImageVoList().size() + "张形象照");
        mInternalGridAdapter.update(eventLogPhoto.getImageVoList());
        mImageContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<ZoomImageModel> imageScaleArrayList = new ArrayList<>();
                // Loops over the grid's adapter count and reads image i from the event list, so it
                // relies on the grid holding exactly the list just passed to update().
                for (int i = 0; i < mImageContainer.getCount(); i++) {
                    // getChildAt returns null for a cell without a child view. That cell gets an
                    // empty Rect instead of its on-screen bounds.
                    View child = mImageContainer.getChildAt(i);
                    ZoomImageModel imageScale = new ZoomImageModel();
                    if (child != null) {
                        int[] xy = new int[2];
                        child.getLocationInWindow(xy);
                        // The bounds are in window coordinates, left and top from
                        // getLocationInWindow plus the child's width and height. For example, a
                        // 200x200 child at (40, 300) gives Rect(40, 300, 240, 500).
                        imageScale.rect = new Rect(xy[0], xy[1], xy[0] + child.getWidth(), xy[1] + child.getHeight());
                    } else {
                        imageScale.rect = new Rect();
                    }
                    imageScale.smallImagePath = eventLogPhoto.getImageVoList().get(i).getSmall();
                    imageScale.middleImagePath = eventLogPhoto.getImageVoList().get(i).getMiddle();
                    imageScale.bigImagePath = eventLogPhoto.getImageVoList().get(i).getBig();
                    imageScaleArrayList.add(imageScale);
                }
                Msg msg = new Msg(Msg.NEW_ZOOM);
                msg.obj = imageScaleArrayList;
                // what2 holds the tapped cell index so the zoom view can open on that image.
                msg.what2 = position;
                event(msg, getAdapterPosition());
            }
        });
    }

    /**
     * Same grid and zoom flow as photo mode, but with a one-element list holding the avatar.
     */
    private void updateAvatarMode() {
        updateMode(MODE_IMAGE);
        final EventLogAvatarUpdate eventLogAvatarUpdate = (EventLogAvatarUpdate) mBaseEventLogV3;
        mContentText.setText("更新了头像");
        List<ImageVo> list = new ArrayList<>();
        list.add(eventLogAvatarUpdate.getImageVo());
        mInternalGridAdapter.update(list);
        mImageContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<ZoomImageModel> imageScaleArrayList = new ArrayList<>();
                for (int i = 0; i < mImageContainer.getCount(); i++) {
                    View child = mImageContainer.getChildAt(i);
                    ZoomImageModel imageScale = new ZoomImageModel();
                    if (child != null) {
                        int[] xy = new int[2];
                        child.getLocationInWindow(xy);
                        imageScale.rect = new Rect(xy[0], xy[1], xy[0] + child.getWidth(), xy[1] + child.getHeight());
                    } else {
                        imageScale.rect = new Rect();
                    }
                    // Every model built in this loop gets the avatar's URLs, whatever the value of
                    // i.
                    imageScale.smallImagePath = eventLogAvatarUpdate.getImageVo().getSmall();
                    imageScale.middleImagePath = eventLogAvatarUpdate.getImageVo().getMiddle();
                    imageScale.bigImagePath = eventLogAvatarUpdate.getImageVo().getBig();
                    imageScaleArrayList.add(imageScale);
                }
                Msg msg = new Msg(Msg.NEW_ZOOM);
                msg.obj = imageScaleArrayList;
                msg.what2 = position;
                event(msg, getAdapterPosition());
            }
        });
    }

    /**
     * Story events can have images, text, both or neither. Each part is shown or hidden on its
     * own, and only the list adapter may collapse long text.
     */
    private void updateStoryMode() {
        updateMode(MODE_IMAGE);
        final EventLogUserStory story = (EventLogUserStory) mBaseEventLogV3;
        // An empty image list hides the grid and leaves its previous listener in place. A
        // non-empty list shows the grid and uses the same zoom flow as photo mode.
        if (EmptyUtil.isEmpty(story.getImageVoList())) {
            mImageContainer.setVisibility(View.GONE);
        } else {
            mImageContainer.setVisibility(View.VISIBLE);
            mInternalGridAdapter.update(story.getImageVoList());
            mImageContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ArrayList<ZoomImageModel> imageScaleArrayList = new ArrayList<>();
                    for (int i = 0; i < mImageContainer.getCount(); i++) {
                        View child = mImageContainer.getChildAt(i);
                        ZoomImageModel imageScale = new ZoomImageModel();
                        if (child != null) {
                            int[] xy = new int[2];
                            child.getLocationInWindow(xy);
                            imageScale.rect = new Rect(xy[0], xy[1], xy[0] + child.getWidth(), xy[1] + child.getHeight());
                        } else {
                            imageScale.rect = new Rect();
                        }
                        imageScale.smallImagePath = story.getImageVoList().get(i).getSmall();
                        imageScale.middleImagePath = story.getImageVoList().get(i).getMiddle();
                        imageScale.bigImagePath = story.getImageVoList().get(i).getBig();
                        imageScaleArrayList.add(imageScale);
                    }
                    Msg msg = new Msg(Msg.NEW_ZOOM);
                    msg.obj = imageScaleArrayList;
                    msg.what2 = position;
                    event(msg, getAdapterPosition());
                }
            });
        }
        if (EmptyUtil.isEmpty(story.getStoryText())) {
            mContentText.setVisibility(View.GONE);
        } else {
            // Emoji and smiley spans are sized to the text view's current text size, truncated
            // from float to int.
            mContentText.setText(SpannableUtil.parseEmojiAndSmiley(story.getStoryText(), (int) mContentText.getTextSize()));
            if (mAdapter instanceof NewsListAdapter) {
                // Posted because getLineCount() only reflects the new text after layout. Called
                // directly, it would still count the previous bind's lines.
                mContentText.post(new Runnable() {
                    @Override
                    public void run() {
                        // For example, text wrapping to 6 lines on a story whose isOpen is false
                        // is cut to 4 lines with the expand label. Text of 4 lines or fewer leaves
                        // the toggle as it was.
                        if (mContentText.getLineCount() > 4) {
                            if (!story.isOpen) {
                                mContentText.setMaxLines(4);
                                mContentTextOpen.setText("展开");
                            } else {
                                mContentTextOpen.setText("收起");
                            }
                            mContentTextOpen.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
        // The toggle flips both the line limit and the label, then stores the new state on the
        // story object. That way, a row rebound later to the same event restores its expanded or
        // collapsed state.
        mContentTextOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!story.isOpen) {
                    mContentText.setMaxLines(Integer.MAX_VALUE);
                    mContentTextOpen.setText("收起");
                } else {
                    mContentText.setMaxLines(4);
                    mContentTextOpen.setText("展开");
                }
                story.isOpen = !story.isOpen;
            }
        });
    }

    /**
     * Chooses the caption by the impression's source. It is a self-introduction when the event uid
     * equals its author's uid, a friend review from a WeChat friend when openId is set, and
     * otherwise a review from the stated relation.
     */
    private void updateImpressionMode() {
        updateMode(MODE_IMPRESSION);
        EventLogImpression eventLogImpression = (EventLogImpression) mBaseEventLogV3;
        if (eventLogImpression.getSimpleUserInfo() != null
                && eventLogImpression.getUid() == eventLogImpression.getSimpleUserInfo().getUid()) {
            mContentText.setText("更新了自我介绍");
        } else {
            if (eventLogImpression.getOpenId() != null) {
                mContentText.setText("新增好友评价,来自微信好友");
            } else {
                String relation = eventLogImpression.getRelation();
                // A null relation becomes empty, so the caption ends right after "来自" instead of
                // showing "null".
                if (relation == null) {
                    relation = "";
                }
                mContentText.setText("新增好友评价,来自" + relation);
            }
        }
        mContentImpression.setText(eventLogImpression.getImpression());
    }

    private void updateTagMode() {
        updateMode(MODE_TAG);
        EventLogTag eventLogTag = (EventLogTag) mBaseEventLogV3;
        mContentText.setText("更新了印象标签");
        // Old tags are cleared first. Without this, a recycled row would add the new tags after
        // those of the previously bound event.
        mTagContainer.removeAllViews();
        // One TagView is built per string in the list, in list order.
        for (StringVo stringVo : eventLogTag.getStringVoList()) {
            TagView tagView = new TagView(itemView.getContext());
            tagView.update(new TagInfo(stringVo.getContent(), -1), 0);
            mTagContainer.addView(tagView);
        }
    }

    /**
     * Forwards a click message with the row's adapter position to the owning adapter. For any
     * other adapter type, or none, the message is dropped.
     */
    private void event(Object o, int position) {
        if (mAdapter instanceof NewsListAdapter) {
            ((NewsListAdapter) mAdapter).event(o, position);
        } else if (mAdapter instanceof NewsDetailAdapter) {
            ((NewsDetailAdapter) mAdapter).event(o, position);
        }
    }
}
