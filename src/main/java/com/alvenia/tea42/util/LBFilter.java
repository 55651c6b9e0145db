/*
 * Defines the broadcast action strings the app uses for push events and for in-app refresh,
 * navigation, IM and contact-upload signals, and builds one IntentFilter that matches all of them.
 * Push keys are built on push_prefix and in-app keys mostly on action_prefix, though a few in-app
 * names use push_prefix or no prefix at all. A receiver registered with buildIntentFilter hears
 * every one of these actions, so it has to branch on the intent's exact action string. A new
 * constant only reaches that receiver once it is also added to buildIntentFilter.
 */
package com.alvenia.tea42.util;

import android.content.IntentFilter;

/**
 * Keeps no instance state; every member is static, the constants are final, and buildIntentFilter
 * only reads them.
 */
public class LBFilter {


    // Push Action
    public static final String push_prefix = "com.alvenia.tea42.push.";
    // Action
    public static final String action_prefix = "com.alvenia.tea42.action.";
    /**
     * 小红点，推送
     */
    public static final String PUSH_KEY_TAB_BAR_BADGE_SHOW = push_prefix + "tab_bar_badge_show";
    /**
     * Differs from the show key only in its suffix, so both arrive through the same filter and the
     * receiver tells them apart by the exact action string.
     */
    public static final String PUSH_KEY_TAB_BAR_BADGE_HIDE = push_prefix + "tab_bar_badge_hide";
    //用户头像请求成功处理逻辑
    public static final String PUSH_KEY_AVATAR_REVIEW_SUCCESS = push_prefix + "avatar_review_success";
    //用户头像请求失败处理逻辑
    public static final String PUSH_KEY_AVATAR_REVIEW_FAIL = push_prefix + "avatar_review_fail";
    //好友头像加载完成
    public static final String ACTION_KEY_THIRD_AVATAR_LOAD_COMPLETE = push_prefix + "third_avatar_load_complete";
    //微信授权并获取用户信息
    public static final String ACTION_KEY_WX_AUTH_AND_USER_INFO_GET = push_prefix + "wx_auth_and_userinfo_get";

    /*
    my～对应的 tabMine 角标消息
    */
    // line 线下见面
    public static final String PUSH_KEY_ACTION_BADGE_LINE = "com.alvenia.tea42.push.action_badge_line";
    /**
     * The line-badge keys and the other literal push keys below are full literals rather than
     * push_prefix plus a suffix. Their text matches push_prefix, but editing push_prefix would not
     * change them, so the two would have to be edited together.
     */
    public static final String PUSH_KEY_ACTION_BADGE_LINE_NEED_CONFIRM = "com.alvenia.tea42.push.action_badge_line_need_confirm";
    public static final String PUSH_KEY_ACTION_BADGE_LINE_BE_CONFIRM = "com.alvenia.tea42.push.action_badge_line_be_confirm";
    // recommend 推荐
    public static final String PUSH_KEY_ACTION_BADGE_RECOMMEND = "com.alvenia.tea42.push.action_badge_recommend";
    // within beside 附近
    public static final String PUSH_KEY_ACTION_BADGE_BESIDE_FINISH = "com.alvenia.tea42.push.action_badge_beside_finish";
    //有新的推荐好友
    public static final String PUSH_KEY_ACTION_BADGE_RECOMMEND_SYS = "com.alvenia.tea42.push.recommend_sys";
    /*又更新了没被屏蔽的用户印象跟我相关
    */
    public static final String PUSH_KEY_FRIEND_IMPRESSION_4_ME = "com.alvenia.tea42.push.friend_impression_4_me";
    // 关注的用户更新印象
    public static final String PUSH_KEY_FRIEND_IMPRESSION_4_XXX = "com.alvenia.tea42.push.friend_impression_4_xxx";
    //某位好友添加了标签
    public static final String PUSH_KEY_FRIEND_ADD_TAG_4_XXX = "com.alvenia.tea42.push.friend_add_tag_4_xxx";
    // 朋友的角色变化了
    public static final String PUSH_KEY_FRIEND_ROLE_CHANGE = "com.alvenia.tea42.push.friend_role_change";
    //我的通讯录里面有人加入了应用
    public static final String PUSH_KEY_ACTION_BADGE_RECOMMEND_FRIEND = "com.alvenia.tea42.push.recommend_friend";
    //请立即展示自己
    public static final String PUSH_KEY_ACTION_BADGE_SHOW_MYSELF = "com.alvenia.tea42.push.show_myself";
    // 新闻刷新
    public static final String ACTION_KEY_NEWS_REFRESH = action_prefix + "news_refresh";
    //刷新我的界面
    public static final String ACTION_KEY_MINE_REFRESH = action_prefix + "mine_refresh";
    /**
     * Holds the same string as ACTION_KEY_NEWS_FAVORITE, since both end in discover_refresh, so a
     * receiver comparing the action sees a favorite broadcast and a discover refresh as the same
     * action.
     */
    public static final String ACTION_KEY_DISCOVER_REFRESH = action_prefix + "discover_refresh";
    //信息界面刷新
    public static final String ACTION_KEY_MESSAGE_REFRESH = action_prefix + "message_refresh";
    /**
     * The local message refresh sits under action_prefix, while the network refresh on the next
     * line uses push_prefix, so the two never match each other.
     */
    public static final String ACTION_KEY_MESSAGE_FRAGMENT_LOCAL_REFRESH = action_prefix + "message_fragment_refresh";
    /**
     * Built on push_prefix with the tab_message_update suffix, so a push event carrying that
     * action and an in-app broadcast of this key are the same action.
     */
    public static final String ACTION_KEY_MESSAGE_FRAGMENT_NET_REFRESH = push_prefix + "tab_message_update";
    // 切换到附近推荐界面
    public static final String ACTION_KEY_SWITCH_FRAGMENT_BESIDE_RECOMMEND = action_prefix + "switch_fragment_beside_recommend";
    //注册推送
    public static final String ACTION_KEY_REGISTER_PUSH = action_prefix + "register_push";
    // 收藏
    public static final String ACTION_KEY_NEWS_FAVORITE = action_prefix + "discover_refresh";
    // app 跳转的通道
    public static final String ACTION_KEY_SWITCH_FRAGMENT = action_prefix + "switch_fragment";
    //信息模块 可记录信息
    public static final String ACTION_KEY_NEWS_REFRESH_OLD = action_prefix + "news_refresh";
    //更新用户信息 可记录信息
    public static final String ACTION_KEY_USER_DETAIL_REFRESH = action_prefix + "single_info_refresh";
    /**
     * 朋友列表刷新
     */

    public static final String ACTION_KEY_FRIEND_REFRESH = action_prefix + "friend_refresh";
    /**
     * The opinion, tag, impression and line refresh keys are each registered separately in
     * buildIntentFilter, so the receiver can branch on which part changed.
     */
    public static final String ACTION_KEY_SINGLE_OPINION_REFRESH = action_prefix + "single_opinion_refresh";
    public static final String ACTION_KEY_SINGLE_TAG_REFRESH = action_prefix + "single_tag_refresh";
    public static final String ACTION_KEY_SINGLE_IMPRESSION_REFRESH = action_prefix + "single_impression_refresh";
    public static final String ACTION_KEY_LINE_REFRESH = action_prefix + "line_refresh";
    /**
     * 推荐单独刷新
     */
    public static final String ACTION_KEY_RECOMMEND_SINGLE_REFRESH = "recommend_single_refresh";
    public static final String ACTION_KEY_FRIEND_LEVEL_TWO_REFRESH = action_prefix + "friend_level_two_refresh";
    /**
     * 红心盒子刷新
     */
    public static final String ACTION_KEY_HEART_BOX_REFRESH = action_prefix + "heart_box_refresh";
    /**
     * PlusOne 刷新
     */
    public static final String ACTION_KEY_MMP_REFRESH = action_prefix + "mmp_refresh";
    public static final String ACTION_KEY_SINGLE_GOSSIP_REFRESH_ACTIVITY = action_prefix + "single_gossip_refresh_activity";
    //beside 板块json结构重新走
    public static final String ACTION_KEY_BESIDE_SINGLE_RELOAD = action_prefix + "beside_single_reload";
    //beside 刷新
    public static final String ACTION_KEY_BESIDE_SINGLE_REFRESH = action_prefix + "beside_single_refresh";
    public static final String ACTION_KEY_SCORE_GET_BY_SHARE = action_prefix + "score_get_by_share";

    /**
     * These five keys are plain action_prefix plus a suffix, and their suffixes all differ, so
     * none of them matches another.
     */
    public static final String ACTION_KEY_IM_CONFLICT = action_prefix + "im_conflict";
    public static final String ACTION_KEY_APP_PRE_COMPLETE = action_prefix + "app_pre_complete";
    public static final String ACTION_KEY_ADD_PHOTO = action_prefix + "add_photo";
    public static final String ACTION_KEY_ACTIVITY = action_prefix + "activity";
    public static final String ACTION_KEY_SCORE_MONEY_REFRESH = action_prefix + "score_money_refresh";
    /*
    * 联系人上传
    * */

    public static final String ACTION_KEY_CONTACT_START_QUERY = action_prefix + "contact_start_query";
    /**
     * Each contact-upload stage has its own action (start query, uploading, compute beside, filter
     * black info), so the receiver can tell the stages apart.
     */
    public static final String ACTION_KEY_CONTACT_UPLOADING = action_prefix + "contact_uploading";
    public static final String ACTION_KEY_CONTACT_COMPUTE_BESIDE = action_prefix + "contact_compute_beside";
    public static final String ACTION_KEY_CONTACT_FILTER_BLACK_INFO = action_prefix + "contact_filter_black_info";

    /**
     * ######   IM   ##########
     */
    public static final String ACTION_KEY_IM_CHANGE_MSG = action_prefix + "im_change_message";
    /**
     * Connected and reconnected are separate actions, so a handler that checks only one of them
     * does not run for the other.
     */
    public static final String ACTION_KEY_IM_CONNECTED = action_prefix + "im_connected";
    public static final String ACTION_KEY_IM_RECONNECTED = action_prefix + "im_reconnected";
    public static final String ACTION_KEY_IM_LOGIN = action_prefix + "im_login";
    public static final String ACTION_KEY_RECENT_CHAT_USER_UPDATE = action_prefix + "recent_chat_user_update";
    public static final String ACTION_KEY_RESEND_MESSAGE = action_prefix + "resend_message";
    //用户发表印象
    public static final String ACTION_KEY_TA_IMPRESSION_ADD = action_prefix + "ta_impression_add";
    /*
    * 更新拉黑联系人名单
    * */
    public static final String ACTION_KEY_NEED_UPDATE_BLACK_INFO = action_prefix + "need_update_black_info";
    /*
    * 在COVER图中没更新MM用户信息
    * */
    public static final String ACTION_KEY_MM_INFO_REFRESH = action_prefix + "mm_info_refresh";
    /*
    * TA
    * */
    public static final String ACTION_KEY_TA_SINGLE_INFO_REFRESH = action_prefix + "ta_single_info_refresh";
    /*
    * 发布后
    * */
    public static final String ACTION_KEY_TA_SINGLE_INFO_REFRESH_AFTER = action_prefix + "ta_single_info_refresh_after";
    /*
    * line 初始化网络
    * */
    public static final String ACTION_KEY_LINE_NET_REFRESH = action_prefix + "line_net_refresh";
    /*
   * TA 发表
   * */
    public static final String ACTION_KEY_SINGLE_OPINION_REFRESH_TA = action_prefix + "single_opinion_refresh_TA";
    /*
    心跳盒子更新
    */
    public static final String ACTION_KEY_HEART_BEAT_BOX_UPDATED = action_prefix + "heart_beat_box_updated";
    /*
    * 有人对我发布的吐槽，感兴趣或者敷衍
    * */
    public static final String ACTION_KEY_NEWS_MSG_CHANGED = push_prefix + "new_praise_changed";
    /*
    * 发布一个新吐槽
    * */
    public static final String ACTION_KEY_RELEASE_NEW_STORY = push_prefix + "release_new_story";
    /*
    * 删除一个自己的吐槽
    * */
    public static final String ACTION_KEY_DELETE_GOSSIP = push_prefix + "delete_gossip";
    /*
    * * 动态更新首页推荐的人的印象标签
    * */
    public static final String ACTION_KEY_GOSSIP_INDEX_RELOAD = action_prefix + "gossip_index_reload";


    /**
     * Creates a new IntentFilter and adds each of the class's 70 action constants with one
     * addAction call apiece; push_prefix and action_prefix themselves are not added.
     * ACTION_KEY_NEWS_FAVORITE repeats the string of ACTION_KEY_DISCOVER_REFRESH, and
     * ACTION_KEY_NEWS_REFRESH_OLD repeats ACTION_KEY_NEWS_REFRESH, so those two strings are each
     * passed twice. A receiver registered with the result matches on exact action text, so an
     * action left out of this list never reaches it.
     */
    public static IntentFilter buildIntentFilter() {
        // A fresh filter is built on every call, so each caller gets its own object rather than a
        // shared, mutable one.
        IntentFilter filter = new IntentFilter();

        filter.addAction(ACTION_KEY_ADD_PHOTO);
        filter.addAction(ACTION_KEY_APP_PRE_COMPLETE);
        filter.addAction(ACTION_KEY_NEWS_REFRESH);
        filter.addAction(ACTION_KEY_SCORE_MONEY_REFRESH);
        filter.addAction(ACTION_KEY_USER_DETAIL_REFRESH);
        // 朋友列表刷新
        filter.addAction(ACTION_KEY_FRIEND_REFRESH);
        filter.addAction(ACTION_KEY_SINGLE_OPINION_REFRESH);
        filter.addAction(ACTION_KEY_SINGLE_TAG_REFRESH);
        filter.addAction(ACTION_KEY_SCORE_GET_BY_SHARE);
        filter.addAction(ACTION_KEY_SINGLE_IMPRESSION_REFRESH);
        filter.addAction(ACTION_KEY_LINE_REFRESH);
        filter.addAction(ACTION_KEY_FRIEND_LEVEL_TWO_REFRESH);
        // This is the only key with no prefix: its action is just recommend_single_refresh, so
        // senders must use this exact constant.
        filter.addAction(ACTION_KEY_RECOMMEND_SINGLE_REFRESH);
        filter.addAction(ACTION_KEY_HEART_BOX_REFRESH);
        filter.addAction(ACTION_KEY_MMP_REFRESH);
        filter.addAction(ACTION_KEY_SINGLE_GOSSIP_REFRESH_ACTIVITY);
        filter.addAction(ACTION_KEY_BESIDE_SINGLE_RELOAD);
        filter.addAction(ACTION_KEY_BESIDE_SINGLE_REFRESH);
        // Navigation requests share this filter with the data refresh keys, so one receiver
        // handles both kinds.
        filter.addAction(ACTION_KEY_SWITCH_FRAGMENT);
        filter.addAction(ACTION_KEY_MM_INFO_REFRESH);

        // The IM keys are added as a block; dropping any one of them here stops that event from
        // reaching receivers registered with this filter.
        filter.addAction(ACTION_KEY_IM_CONNECTED);
        filter.addAction(ACTION_KEY_IM_RECONNECTED);
        filter.addAction(ACTION_KEY_IM_LOGIN);
        filter.addAction(ACTION_KEY_RECENT_CHAT_USER_UPDATE);
        filter.addAction(ACTION_KEY_RESEND_MESSAGE);
        filter.addAction(ACTION_KEY_IM_CHANGE_MSG);

        // The avatar review results are push_prefix actions, so push-side results land in the same
        // receiver as the in-app actions.
        filter.addAction(PUSH_KEY_AVATAR_REVIEW_SUCCESS);
        filter.addAction(PUSH_KEY_AVATAR_REVIEW_FAIL);

        filter.addAction(ACTION_KEY_SWITCH_FRAGMENT_BESIDE_RECOMMEND);

        filter.addAction(ACTION_KEY_CONTACT_START_QUERY);
        filter.addAction(ACTION_KEY_CONTACT_UPLOADING);
        filter.addAction(ACTION_KEY_CONTACT_FILTER_BLACK_INFO);
        filter.addAction(ACTION_KEY_CONTACT_COMPUTE_BESIDE);
        //tab小红点
        filter.addAction(LBFilter.PUSH_KEY_TAB_BAR_BADGE_SHOW);
        filter.addAction(LBFilter.PUSH_KEY_TAB_BAR_BADGE_HIDE);
        // line 线下见面
        filter.addAction(LBFilter.PUSH_KEY_ACTION_BADGE_LINE);
        filter.addAction(LBFilter.PUSH_KEY_ACTION_BADGE_LINE_NEED_CONFIRM);
        filter.addAction(LBFilter.PUSH_KEY_ACTION_BADGE_LINE_BE_CONFIRM);
        // recommend 推荐
        filter.addAction(LBFilter.PUSH_KEY_ACTION_BADGE_RECOMMEND);
        // within beside 附近
        filter.addAction(LBFilter.PUSH_KEY_ACTION_BADGE_BESIDE_FINISH);
        filter.addAction(LBFilter.PUSH_KEY_ACTION_BADGE_RECOMMEND_SYS);
        //好友印象
        filter.addAction(LBFilter.PUSH_KEY_FRIEND_IMPRESSION_4_ME);
        filter.addAction(LBFilter.PUSH_KEY_FRIEND_IMPRESSION_4_XXX);
        filter.addAction(LBFilter.PUSH_KEY_FRIEND_ADD_TAG_4_XXX);
        filter.addAction(LBFilter.PUSH_KEY_FRIEND_ROLE_CHANGE);
        filter.addAction(LBFilter.PUSH_KEY_ACTION_BADGE_RECOMMEND_FRIEND);
        filter.addAction(LBFilter.PUSH_KEY_ACTION_BADGE_SHOW_MYSELF);

        //发表印象
        filter.addAction(LBFilter.ACTION_KEY_TA_IMPRESSION_ADD);
        //拉黑
        filter.addAction(LBFilter.ACTION_KEY_NEED_UPDATE_BLACK_INFO);
        //完成线上的TA 更新
        filter.addAction(LBFilter.ACTION_KEY_TA_SINGLE_INFO_REFRESH);
        filter.addAction(LBFilter.ACTION_KEY_TA_SINGLE_INFO_REFRESH_AFTER);
        //line 网络初始化
        filter.addAction(LBFilter.ACTION_KEY_LINE_NET_REFRESH);

        //Activity的Push
        filter.addAction(LBFilter.ACTION_KEY_ACTIVITY);
        //推送的深度注册
        filter.addAction(LBFilter.ACTION_KEY_REGISTER_PUSH);
        // 单聊冲突
        filter.addAction(LBFilter.ACTION_KEY_IM_CONFLICT);
        //gossip 动态刷新
        filter.addAction(LBFilter.ACTION_KEY_GOSSIP_INDEX_RELOAD);
        //TA 发表
        filter.addAction(LBFilter.ACTION_KEY_SINGLE_OPINION_REFRESH_TA);
        //心跳盒子更新
        filter.addAction(LBFilter.ACTION_KEY_HEART_BEAT_BOX_UPDATED);

        filter.addAction(LBFilter.ACTION_KEY_MESSAGE_FRAGMENT_LOCAL_REFRESH);
        // This key is a push_prefix string, so registering it also matches the tab_message_update
        // push action.
        filter.addAction(LBFilter.ACTION_KEY_MESSAGE_FRAGMENT_NET_REFRESH);
        // The third-avatar key and the WeChat login key are push_prefix strings despite their
        // ACTION_ names, so they match like the push keys do.
        filter.addAction(LBFilter.ACTION_KEY_THIRD_AVATAR_LOAD_COMPLETE);
        //login
        filter.addAction(LBFilter.ACTION_KEY_WX_AUTH_AND_USER_INFO_GET);

        //发布动态
        filter.addAction(LBFilter.ACTION_KEY_RELEASE_NEW_STORY);

        //新互动消息
        filter.addAction(ACTION_KEY_NEWS_MSG_CHANGED);
        //删除自己的Gossip
        filter.addAction(ACTION_KEY_DELETE_GOSSIP);

        //首页动态
        filter.addAction(ACTION_KEY_NEWS_REFRESH_OLD);
        // This key and ACTION_KEY_NEWS_REFRESH_OLD above repeat strings that other calls also add:
        // news_refresh earlier and discover_refresh two calls below. These calls therefore add no
        // action the filter would not already match.
        filter.addAction(ACTION_KEY_NEWS_FAVORITE);
        filter.addAction(LBFilter.ACTION_KEY_MESSAGE_REFRESH);
        filter.addAction(ACTION_KEY_MINE_REFRESH);
        filter.addAction(ACTION_KEY_DISCOVER_REFRESH);

        // The filter is returned without being registered anywhere; registration is left to the
        // caller.
        return filter;

    }
}
