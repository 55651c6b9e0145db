/*
 * A timeline list item that shows one event record as a title, two lines of text, an avatar with
 * an optional tag and a click target. It inflates its layout once and caches the child views.
 * update() first calls reset() to restore default visibility and clear the click listener, then
 * casts the data to the event-log class that matches the type code and fills the views from it.
 * Each case sets only the views it changes and relies on reset() for the rest, so a recycled view
 * does not keep visibility or click state from an earlier event. setAdapter() does nothing here.
 */
package com.alvenia.tea42.ui.widget.news.type;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.listener.MatchmakerListener;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.FriendImpressionEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.FriendInfoEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.PairMakeEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.RecommendEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.SingleResourceEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.UserInfoV1_7;
import com.alvenia.tea42.ui.widget.common.emoji.EmojiTextView;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.TimeLineUtil;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class TimeLineAvatarRightView extends LinearLayout implements ItemInterface
{
    // 整个view的子控件
    private LinearLayout    totalLinear;                                              // 内容的容器
    private ImageView       avatar;                                                   // 头像
    private ImageView       avatarTag;                                                // 头像上tag
    /**
     * Wraps the avatar and its tag so both can be hidden together; only an impression about the
     * current user hides it, and reset() shows it again.
     */
    private RelativeLayout  avatarLinear;                                             // 头像外层的容器
    private TextView        title, titleTag;                                          // 标题和标题右边的tag
    private EmojiTextView   content;                                                  // 下面展示的内容
    private EmojiTextView   subContent;                                               // 最下面的文字

    public TimeLineAvatarRightView(Context context)
    {
        super(context);
        init(context);
    }

    private void init(Context context)
    {
        // Inflating with this as the root attaches the layout's children to this view, which is
        // why findView() must run after this call and can use findViewById on this.
        LayoutInflater.from(context).inflate(R.layout.w_timeline_avatar_right_layout, this);
        findView();
    }

    private void findView()
    {
        // 内容的容器
        totalLinear = (LinearLayout) findViewById(R.id.ll_total);
        // 标题和标题右边的tag
        titleTag = (TextView) findViewById(R.id.tv_title_tag);
        title = (TextView) findViewById(R.id.tv_title);
        // 下面展示的内容
        content = (EmojiTextView) findViewById(R.id.tv_content);
        // 最下面的文字
        subContent = (EmojiTextView) findViewById(R.id.tv_sub_content);
        // 头像、头像的容器和头像上tag
        avatarLinear = (RelativeLayout) findViewById(R.id.rl_avatar);
        avatar = (ImageView) findViewById(R.id.iv_avatar);
        avatarTag = (ImageView) findViewById(R.id.iv_avatar_tag);
    }

    @Override
    public void update(Object data, int type)
    {
        // Views are reused across event types, so visibility and the click listener go back to
        // their defaults before any case runs; text and images are not cleared and are simply
        // overwritten by the case that runs.
        reset();
        switch (type)
        {
            // 朋友对你的印象
            case TimeLineUtil.EventImpressionUpdate:
                // The cast relies on the caller passing the event-log class that belongs to the
                // type code; any other pairing throws ClassCastException here.
                FriendImpressionEventLog friendImpressionEventLog = (FriendImpressionEventLog) data;
                // A uid equal to the local user's uid means the impression is about the current
                // user, so the avatar area is hidden and no image is loaded.
                if (friendImpressionEventLog.getUid() == LocalDataHelper.getUid())
                {
                    // 给自己留下的印象
                    avatarLinear.setVisibility(View.GONE);
                    title.setText("更新了对你的好友印象");
                }
                else
                {
                    // 留给别人的印象
                    title.setText("更新了对 " + friendImpressionEventLog.getName() + " 的好友印象");
                    ImageLoaderHelper.displayNormal(friendImpressionEventLog.getImageVo().getMiddle(), avatar);
                }

                content.setText(friendImpressionEventLog.getComment());

                subContent.setVisibility(View.GONE);
                // The whole content area opens the home page of the user built from this event
                // log.
                totalLinear.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(friendImpressionEventLog)));
                break;

            // 新的牵线
            case TimeLineUtil.EventMatch4MeUpdate:
                PairMakeEventLog pairMakeEventLog = (PairMakeEventLog) data;
                UserInfoV1_7 userInfo = null;
                // Shows the other party of the pairing: if single A is the current user the view
                // uses B, otherwise it uses A, including when neither uid matches.
                if (pairMakeEventLog.getUserInfoV1_7_singleA().getUid() == LocalDataHelper.getUid())
                {
                    userInfo = pairMakeEventLog.getUserInfoV1_7_singleB();
                }
                else
                {
                    userInfo = pairMakeEventLog.getUserInfoV1_7_singleA();
                }
                ImageLoaderHelper.displayNormal(userInfo.getImageVo_avatar().getMiddle(), avatar);
                title.setText("为我牵线了 " + userInfo.getName());
                // A null, empty or whitespace-only comment gets the default sentence; for example
                // "  " trims to "" and falls back.
                if (pairMakeEventLog.getComment() == null || pairMakeEventLog.getComment().trim().equals(""))
                {
                    content.setText("我觉得你俩挺合适，你看看怎么样？");
                }
                else
                {
                    content.setText(pairMakeEventLog.getComment());
                }
                subContent.setVisibility(View.GONE);
                totalLinear.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(userInfo)));
                break;

            // 推荐的好友
            case TimeLineUtil.EventRecommendUpdate:
                RecommendEventLog recommendEventLog = (RecommendEventLog) data;
                ShortUserInfo shortUserInfo = recommendEventLog.getShortUserInfo_single();

                ImageLoaderHelper.displayNormal(shortUserInfo.getImageUrlMiddle(), avatar);
                title.setText(shortUserInfo.getName());
                content.setText(recommendEventLog.getComment());
                // The title tag is visible only for recommendations; reset() hides it for every
                // other type.
                titleTag.setVisibility(View.VISIBLE);
                subContent.setVisibility(View.GONE);
                totalLinear.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(recommendEventLog
                        .getShortUserInfo_single())));
                break;

            // 新增单身资源
            case TimeLineUtil.EventSingleResourceUpdate:
                SingleResourceEventLog singleResourceEventLog = (SingleResourceEventLog) data;
                ImageLoaderHelper.displayNormal(singleResourceEventLog.getImageVo_single().getMiddle(), avatar);
                title.setText("发现新单身：" + singleResourceEventLog.getName());

                // Sex 1 gets the male tag drawable; any other value, 0 included, gets the female
                // tag.
                if (singleResourceEventLog.getSex() == 1)
                {
                    avatarTag.setImageResource(R.drawable.tag_male);
                }
                else
                {
                    avatarTag.setImageResource(R.drawable.tag_female);
                }

                // Joins the matchmaker name, "的" and the relationship; a null part appears as
                // "null" through string concatenation.
                content.setText(singleResourceEventLog.getMatchMakerName() + "的"
                        + singleResourceEventLog.getRelationShipOfMatchMaker());
                // getShortInfo() can return an empty string, in which case the sub-content line
                // stays visible but shows no text.
                subContent.setText(getShortInfo(singleResourceEventLog));

                avatarTag.setVisibility(View.VISIBLE);

                totalLinear.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper
                        .getUserSingle(singleResourceEventLog)));
                break;

            // 发现新好友 头像的tag 根据媒人或者单身来决定
            // 标题：发现新好友，内容：名字，最下面：来自通讯录的名字
            case TimeLineUtil.EventFriendAddUpdate:
            // All three friend-discovery types share exactly the same rendering.
            case TimeLineUtil.EventFriendWaitingUpdate:
            case TimeLineUtil.EventFriendApplyUpdate:
                FriendInfoEventLog friendInfoEventLog = (FriendInfoEventLog) data;
                ImageLoaderHelper.displayNormal(friendInfoEventLog.getImageVo_avator().getMiddle(), avatar);
                // Role 2 gets the matchmaker tag drawable; any other role gets the single tag.
                if (friendInfoEventLog.getRole() == 2)
                {
                    avatarTag.setImageResource(R.drawable.tag_matchmaker);
                }
                else
                {
                    avatarTag.setImageResource(R.drawable.tag_single);
                }
                title.setText("发现新好友");
                content.setText(friendInfoEventLog.getName());

                String tempPhoneAddressName = friendInfoEventLog.getPhoneAddressName();
                // The sub-content line appears only for a non-null, non-empty address-book name;
                // unlike the pairing comment the value is not trimmed, so a name of spaces is
                // still shown.
                if (tempPhoneAddressName != null && !tempPhoneAddressName.equals(""))
                {
                    subContent.setText("来自通讯录：" + friendInfoEventLog.getPhoneAddressName());
                }
                else
                {
                    subContent.setVisibility(View.GONE);
                }
                avatarTag.setVisibility(View.VISIBLE);
                // These cases set no click listener, so the item keeps the null listener from
                // reset().
                break;

            // 新添加的好友
            case TimeLineUtil.EventFriendResultUpdate:
                FriendInfoEventLog friendInfoEventLog2 = (FriendInfoEventLog) data;
                ImageLoaderHelper.displayNormal(friendInfoEventLog2.getImageVo_avator().getMiddle(), avatar);
                if (friendInfoEventLog2.getRole() == 2)
                {
                    avatarTag.setImageResource(R.drawable.tag_matchmaker);
                }
                else
                {
                    avatarTag.setImageResource(R.drawable.tag_single);
                }
                // The same role check picks the avatar tag, the content text and the click
                // listener, so all three stay consistent for one friend.
                title.setText("你与" + friendInfoEventLog2.getName() + "已经成为好友");
                if (friendInfoEventLog2.getRole() == 2)
                {
                    // For a matchmaker friend the text depends on the local user's role: a local
                    // matchmaker sees the friend's single-friend count, for example "你增加了 3
                    // 个单身资源。", and anyone else sees the request to be introduced.
                    if (LocalDataHelper.getRole() == 2)
                        content.setText(Html.fromHtml("你增加了 " + friendInfoEventLog2.getSingleFriendsCount() + " 个单身资源。"));
                    else
                        content.setText(Html.fromHtml("快让他帮你介绍个靠谱的对象吧！"));
                }
                else
                {
                    content.setText(Html.fromHtml("将他推荐给你的媒人好友增加牵线机会。"));
                }
                subContent.setVisibility(View.GONE);
                // Matchmaker friends get MatchmakerListener; all others get UserHomeListener, as in the other cases.
                if (friendInfoEventLog2.getRole() == 2)
                    totalLinear.setOnClickListener(new MatchmakerListener(getContext(), UserVoHelper.getUser(friendInfoEventLog2)));
                else
                    totalLinear.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(friendInfoEventLog2)));
                break;

            // An unknown type leaves the view as reset() left it, with text and images from any
            // earlier update still in place.
            default:
                break;
        }

    }

    /**
     * Required by ItemInterface; this view has no adapter-backed children.
     */
    @Override
    public void setAdapter(Adapter adapter)
    {
        // 没得处理喔

    }

    /**
     * 重置所有不稳定的子view
     */
    @Override
    public void reset()
    {
        titleTag.setVisibility(View.GONE);
        avatarLinear.setVisibility(View.VISIBLE);
        avatarTag.setVisibility(View.GONE);
        subContent.setVisibility(View.VISIBLE);
        // With the listener cleared, the item is clickable only when the current case sets a new
        // one.
        totalLinear.setOnClickListener(null);
    }

    /**
     * Builds the detail line from age, constellation, height and province. A field of 0 counts as
     * unset and is skipped. Age 25 with the rest 0 gives "25岁 "; all four at 0 gives an empty
     * string.
     */
    private String getShortInfo(SingleResourceEventLog singleResourceEventLog)
    {
        StringBuilder stringBuilder = new StringBuilder();
        int age = singleResourceEventLog.getAge();
        int constellation = singleResourceEventLog.getConstellation();
        int height = singleResourceEventLog.getHeight();
        int liveProvince = singleResourceEventLog.getLiveProvince();
        if (age != 0)
            stringBuilder.append(age + "岁 ");
        // Constellation, height and province are stored as codes and turned into text by
        // UserInfoUtil.getLabel with a category number and the code.
        if (constellation != 0)
            stringBuilder.append(UserInfoUtil.getLabel(4, constellation) + " ");
        if (height != 0)
            stringBuilder.append(UserInfoUtil.getLabel(7, height) + " ");
        if (liveProvince != 0)
            stringBuilder.append(UserInfoUtil.getLabel(15, liveProvince) + " ");
        return stringBuilder.toString();
    }

}
