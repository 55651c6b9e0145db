/*
 * Holds the relative request paths for the client's server calls as public static final strings,
 * with no methods and no instance state. Each value begins with a slash, names a resource such as
 * lines, friend, photo, password reset, gossip or guest registration, and ends with SUFFIX, so
 * URL_PHOTO_DELETE is "/photo/delete.uu". Most paths put a version segment such as v1_6 or v1_15
 * right after the first slash, while the earliest group has none. No scheme or host is part of any
 * value. The marker comments and the version in a constant's name group the entries, but only the
 * string itself decides which path is requested.
 */
package com.alvenia.tea42.constant;

/**
 * Description: 网络接口常量定义类
 */
public class NetConstant {
    /**
     * Appended to every path in the class. Because it is a static final String set from a literal,
     * each path below is a compile-time constant that the Java compiler inlines into every class
     * that reads it. A change here therefore reaches those classes only when they are recompiled,
     * not when this class alone is rebuilt.
     */
    private static final String SUFFIX = ".uu";

    /**
     * The paths from here down to URL_SINGLE_RES_LEVEL_TWO have no version segment; this one
     * resolves to "/lines/impression/request/list.uu".
     */
    public static final String URL_LINES_REQUEST_IMPRS = "/lines/impression/request/list" + SUFFIX;

    public static final String URL_LINES_MATCHMAKE_OFFLINE = "/lines/matchMake/offLine" + SUFFIX;

    public static final String URL_LINES_IMPRESSION_SET = "/lines/impression/set" + SUFFIX;

    public static final String URL_LINES_MATCHMAKE_PAGEDATA = "/lines/matchMake/pageData" + SUFFIX;

    /**
     * Friend paths in this group sit directly under /friend, for example "/friend/new/listAll.uu"
     * here and "/friend/new/add.uu" further down, which differ only in the last segment.
     */
    public static final String URL_FRIEND_NEW_LISTALL = "/friend/new/listAll" + SUFFIX;

    public static final String URL_FRIEND_RELATION_INVITE = "/friend/relation/invite" + SUFFIX;

    public static final String URL_LINES_LOTLUCK_HEARTBEAT_LIST = "/lines/lotLuck/heartbeat/list" + SUFFIX;

    public static final String URL_LINES_LOTLUCK_HEARTBEAT_ADD = "/lines/lotLuck/heartbeat/add" + SUFFIX;

    public static final String URL_PHOTO_DELETE = "/photo/delete" + SUFFIX;

    public static final String URL_PHOTO_UPLOAD = "/photo/upload" + SUFFIX;

    public static final String URL_LINES_LOTLUCK_HEARTBEAT_DELETE = "/lines/lotLuck/heartbeat/delete" + SUFFIX;

    public static final String URL_LINES_RECOMMEND_WITHINVITE = "/lines/recommend/withInvite" + SUFFIX;

    /**
     * The name says REQUEST_MATCH but the path is "/lines/pairMake/request.uu", while the other
     * matchmaking entries use matchMake; search by the string when tracing this endpoint.
     */
    public static final String URL_LINES_REQUEST_MATCH = "/lines/pairMake/request" + SUFFIX;

    public static final String URL_PUSH_REGISTER = "/push/register" + SUFFIX;

    public static final String URL_LINES_SCORE_GETDETAIL = "/lines/score/getDetail" + SUFFIX;

    public static final String URL_FRIEND_INFO_LIST = "/friend/info/list" + SUFFIX;

    public static final String URL_FRIEND_NEW_ADD = "/friend/new/add" + SUFFIX;

    /**
     * The three password reset paths share "/password/reset/" and differ only in authCode, execute
     * or token as the last segment.
     */
    public static final String URL_PASSWORD_RESET_AUTHCODE = "/password/reset/authCode" + SUFFIX;

    public static final String URL_PASSWORD_RESET_EXECUTE = "/password/reset/execute" + SUFFIX;

    public static final String URL_PASSWORD_RESET_TOKEN = "/password/reset/token" + SUFFIX;

    public static final String URL_ENENTLOG = "/eventLog" + SUFFIX;

    public static final String URL_REG_AUTHCODE_GEN = "/reg/authCode/gen" + SUFFIX;

    public static final String URL_USERINFO_ME_DETAIL = "/userInfo/me/detail" + SUFFIX;

    public static final String URL_PHOTO_AVATAR_UPLOAD = "/photo/avatar/upload" + SUFFIX;

    public static final String URL_ACCOUNT_LOGOUT = "/account/logout" + SUFFIX;

    public static final String URL_FRIEND_COMPLAINT = "/friend/complaint" + SUFFIX;

    public static final String URL_SINGLE_RES_LEVEL_TWO = "/singleResource/levelTwo" + SUFFIX;

    /** 1.5 */
    public static final String URL_LINES_MATCHMAKE_ACCEPT = "/v1_5/matchMake/accept" + SUFFIX;

    public static final String URL_LINES_MATCHMAKE_EXECUTE = "/v1_5/matchMake/execute" + SUFFIX;

    /**
     * Despite V1_5 in its name, this path has no version segment and resolves to
     * "/version/check.uu".
     */
    public static final String URL_V1_5_CHECK_UPDATE = "/version/check" + SUFFIX;

    public static final String URL_V1_5_LOTLUCK_LIST = "/v1_5/lotLuck/list" + SUFFIX;

    /**
     * The declaration spans two lines, but joining the literal and SUFFIX is still folded into one
     * compile-time string, the same as the one-line entries.
     */
    public static final String URL_V1_5_USER_FRIEND_SINGLE_RELATION_LIST = "/v1_5/user/friend/single/relation/list"
            + SUFFIX;

    public static final String URL_V1_5_USER_DETAILS = "/v1_5/user/details" + SUFFIX;

    public static final String URL_V1_5_IMPRESSION_GET = "/v1_5/impression/get" + SUFFIX;

    /**
     * This path and URL_V1_5_USERLOG_CATEGORY_LIST share "/v1_5/UserLog/category/" and differ only
     * in me/list versus user/list; the segment keeps its capital U exactly as written.
     */
    public static final String URL_V1_5_USERLOG_CATEGORY_ME_LIST = "/v1_5/UserLog/category/me/list"
            + SUFFIX;

    public static final String URL_V1_5_USERLOG_CATEGORY_LIST = "/v1_5/UserLog/category/user/list" + SUFFIX;

    /**
     * The three wx entries in this group share "/v1_5/wx/", and share and after/share are separate
     * paths.
     */
    public static final String URL_V1_5_WX_SHARE = "/v1_5/wx/share" + SUFFIX;

    public static final String URL_V1_5_WX_AFTER_SHARE = "/v1_5/wx/after/share" + SUFFIX;

    public static final String URL_V1_5_WX_NONSINGLE = "/v1_5/wx/nonSingle" + SUFFIX;

    /** 1.6 */
    public static final String URL_V1_6_REQUEST_PHOTO = "/v1_6/request/photo" + SUFFIX;

    public static final String URL_V1_6_REQUEST_USERINFO = "/v1_6/request/userInfo" + SUFFIX;

    public static final String URL_V1_6_REQUEST_TAFRIEND_FORTA_IMPRESSION = "/v1_6/request/taFriend/forTa/impression" + SUFFIX;

    public static final String URL_V1_6_REQUEST_MYFRIEND_FORME_IMPRESSION = "/v1_6/request/myFriend/forMe/impression" + SUFFIX;

    /**
     * The seven viewOption paths from here to URL_V1_6_VIEWOPTION_FORCE_RAMDOM_VIEW all sit under
     * "/v1_6/viewOption/".
     */
    public static final String URL_V1_6_VIEWIOTION_LIST = "/v1_6/viewOption/list" + SUFFIX;

    public static final String URL_V1_6_VIEWIOTION_RANDOM = "/v1_6/viewOption/random" + SUFFIX;

    public static final String URL_V1_6_VIEWIOTION_TA_RANDOM = "/v1_6/viewOption/ta/random" + SUFFIX;

    public static final String URL_V1_6_VIEWOPTION_RETURNWITHCOMPARE_ANSWER = "/v1_6/viewOption/returnWithCompare/answer"
            + SUFFIX;

    public static final String URL_V1_6_VIEWOPTION_ANSWER = "/v1_6/viewOption/answer" + SUFFIX;

    public static final String URL_V1_6_VIEWOPTION_SAME_LIST = "/v1_6/viewOption/same/list" + SUFFIX;

    public static final String URL_V1_6_VIEWOPTION_FORCE_RAMDOM_VIEW = "/v1_6/viewOption/force/random/view"
            + SUFFIX;

    /**
     * Named V1_6 but resolves to "/v1_8/single/view.uu", while the userInfo entries that follow
     * stay on "/v1_6/userInfo/".
     */
    public static final String URL_V1_6_USERINFO_SINGLE_VIEW = "/v1_8/single/view" + SUFFIX;

    public static final String URL_V1_6_USERINFO_VIEW_PROPERTY = "/v1_6/userInfo/view/property" + SUFFIX;

    public static final String URL_V1_6_USERINFO_SET_BASEINFO = "/v1_6/userInfo/set/baseInfo" + SUFFIX;

    public static final String URL_V1_6_USERINFO_SET_DEMANDINFO = "/v1_6/userInfo/set/demandInfo" + SUFFIX;

    public static final String URL_V1_6_USERINFO_SET_DETAILINFO = "/v1_6/userInfo/set/detailInfo" + SUFFIX;

    public static final String URL_V1_6_USERINFO_SET_IMPRESSION = "/v1_6/userInfo/set/impression" + SUFFIX;

    public static final String URL_V1_6_USERINFO_ADDIN = "/v1_6/userInfo/addIn" + SUFFIX;

    public static final String URL_V1_6_GOSSIP_LIST = "/v1_6/gossip/list" + SUFFIX;

    public static final String URL_V1_6_PUSH_SETTING_SET = "/v1_6/pushSetting/set" + SUFFIX;

    /**
     * Named V1_6 but resolves to "/v1_11/setting/list.uu", whereas the setter just above uses
     * "/v1_6/pushSetting/set.uu".
     */
    public static final String URL_V1_6_PUSH_SETTING_LIST = "/v1_11/setting/list" + SUFFIX;

    public static final String URL_V1_6_TAG_MY_PASTE_LIST = "/v1_6/tag/my/paste/list" + SUFFIX;

    public static final String URL_V1_6_TAG_PASTING = "/v1_6/tag/pasting" + SUFFIX;

    public static final String URL_V1_6_TAG_REMOVE = "/v1_6/tag/remove" + SUFFIX;

    /** 1.7 */
    public static final String URL_V1_7_SUPERMM_LIST = "/v1_11/listSuperMM" + SUFFIX;

    public static final String URL_V1_7_SUPERMM_SUBSCRIBE = "/v1_7/superMM/subscribe" + SUFFIX;

    public static final String URL_V1_7_SUPERMM_DEMAND_GET = "/v1_7/superMM/demand/get" + SUFFIX;

    public static final String URL_V1_7_ROLE_CHANGE = "/v1_7/role/change" + SUFFIX;

    public static final String URL_V1_7_CHATUSER_LIST = "/v1_7/chatUser/list" + SUFFIX;

    public static final String URL_V1_7_SUPERMM_DEMAND_SET = "/v1_7/superMM/demand/set" + SUFFIX;

    public static final String URL_V1_7_SUPERMM_COMMENT = "/v1_7/superMM/comment" + SUFFIX;

    public static final String URL_V1_7_SUPERMM_DETAIL = "/v1_7/superMM/detail" + SUFFIX;

    public static final String URL_V1_7_SCORE_INFO = "/v1_7/score/info" + SUFFIX;

    public static final String URL_V1_7_SCOREANDMONEY_INFO = "/v1_7/scoreAndMoney/info" + SUFFIX;

    /** 1.8 */
    public static final String URL_V1_8_WX_IMPRESSION_REQUEST = "/v1_8/wx/impression/request" + SUFFIX;

    public static final String URL_V1_8_WX_AUTHENTICATE_REQUEST = "/v1_8/wx/authenticate/request" + SUFFIX;

    public static final String URL_V1_8_BESIDE_LIST = "/v1_8/beside/list" + SUFFIX;

    public static final String URL_V1_8_ACTIVITY_FLAG = "/v1_8/activity/flag" + SUFFIX;

    public static final String URL_V1_8_WX_IMPRESSION_LIST = "/v1_8/wx/impression/list" + SUFFIX;

    public static final String URL_V1_8_WX_IMPRESSION_DELETE = "/v1_8/wx/impression/delete" + SUFFIX;

    public static final String URL_V1_8_BLACKLIST_DISLIKE = "/v1_8/blacklist/dislike" + SUFFIX;

    public static final String URL_V1_8_BLACKLIST_CHAT_STOP = "/v1_8/blacklist/chat/stop" + SUFFIX;

    public static final String URL_V1_8_BLACKLIST_CHAT_CANCEL = "/v1_8/blacklist/chat/cancel" + SUFFIX;

    public static final String URL_V1_8_BLACKLIST_LIST = "/v1_8/blacklist/list" + SUFFIX;

    public static final String URL_V1_8_PER_SERVICE_V_MONEY = "/v1_8/perService/vMoney" + SUFFIX;

    /**
     * Listed among the 1.8 entries, yet resolves to "/v1_11/setCommendFlag.uu".
     */
    public static final String URL_V1_11_SET_RECOMMEND_FLAG = "/v1_11/setCommendFlag" + SUFFIX;

    /** 1.10 */
    //提交联系人列表
    public static final String URL_V1_10_CONTACT_STEP_UPLOAD = "/v1_10/contact/step/upload" + SUFFIX;

    //判断老用户(true)还是新用户(false)
    public static final String URL_V1_10_GUEST_INFO = "/v1_10/guestInfo" + SUFFIX;

    //系统推荐语接口
    public static final String URL_V1_10_GUEST_TAG_GROUP_SYS = "/v1_10/guest/tag/group/sys" + SUFFIX;

    //上传标签接口
    public static final String URL_V1_10_GUEST_TAG_PASTE = "/v1_10/guest/tag/paste" + SUFFIX;

    //获取要推荐标签接口
    public static final String URL_V1_10_GUEST_TAG_LIST = "/v1_10/guest/tag/list" + SUFFIX;

    /**
     * Guest paths from here put "/v1_10/guest/" in front of a shape also used by signed-in paths;
     * this one is "/v1_10/guest/photo/upload.uu" where URL_PHOTO_UPLOAD is "/photo/upload.uu".
     */
    public static final String URL_V1_10_GUEST_PHOTO_UPLOAD = "/v1_10/guest/photo/upload" + SUFFIX;

    /**
     * Resolves to "/v1_10/guest/info/set/baseInfo.uu", ending in info/set/baseInfo where
     * URL_V1_6_USERINFO_SET_BASEINFO ends in userInfo/set/baseInfo.
     */
    public static final String URL_V1_10_GUEST_INFO_SET_BASE_INFO = "/v1_10/guest/info/set/baseInfo" + SUFFIX;

    public static final String URL_V1_10_GUEST_INFO_SET_DEMAND_INFO = "/v1_10/guest/info/set/demandInfo" + SUFFIX;

    public static final String URL_V1_10_GUEST_INFO_SET_DETAIL_INFO = "/v1_10/guest/info/set/detailInfo" + SUFFIX;

    public static final String URL_V1_10_GUEST_INFO_SET_IMPRESSION = "/v1_10/guest/info/set/impression" + SUFFIX;

    public static final String URL_V1_10_GUEST_VIEW_OPTION_ANSWER = "/v1_10/guest/viewOption/answer" + SUFFIX;

    /** 1.10 */
    public static final String URL_V1_10_GUEST_VIEW_OPTION_RANDOM = "/v1_10/guest/viewOption/random" + SUFFIX;

    /**
     * The guest viewOption list, random and answer paths match the "/v1_6/viewOption/" ones in
     * their last segment.
     */
    public static final String URL_V1_10_GUEST_VIEW_OPTION_LIST = "/v1_10/guest/viewOption/list" + SUFFIX;

    /**
     * Resolves to "/v1_10/guest/ScoreInfo.uu", with one capitalised segment rather than the
     * score/info pair of URL_V1_7_SCORE_INFO.
     */
    public static final String URL_V1_10_GUEST_SCORE_INFO = "/v1_10/guest/ScoreInfo" + SUFFIX;

    //判断能否注册
    public static final String URL_V1_10_GUEST_BEAUTY_PHOTO = "/v1_10/guest/beautyPhoto" + SUFFIX;
    //判断能否录入通讯录
    public static final String URL_V1_10_PHONE_SECRET_GET = "/v1_10/phoneSecret/get" + SUFFIX;

    //上传用户头像
    public static final String URL_V1_10_GUEST_AVATAR_UPLOAD = "/v1_10/guest/avatar/upload" + SUFFIX;

    //临时访客页推荐接口
    public static final String URL_V1_10_RECOMMEND = "/v1_10/recommend" + SUFFIX;

    //上传注册信息
    public static final String URL_V1_12_REG = "/v1_12/reg" + SUFFIX;

    /*************** 1.13 *************************/

    public static final String URL_V1_13_LIST_SYS_GOSSIP_TYPE = "/v1_13/ListSysGossipType" + SUFFIX;

    /**
     * The 1.13 gossip paths mostly use one capitalised segment such as ListSysGossipByType;
     * "/v1_13/wx/gossip/share.uu" just below keeps the lower-case, slash-separated style.
     */
    public static final String URL_V1_13_LIST_SYS_GOSSIP_BY_TYPE = "/v1_13/ListSysGossipByType" + SUFFIX;

    public static final String URL_V1_13_WX_GOSSIP_SHARE = "/v1_13/wx/gossip/share" + SUFFIX;

    public static final String URL_V1_13_GOSSIP_DETAIL = "/v1_13/GossipDetail" + SUFFIX;

    public static final String URL_V1_13_GOSSIP_REPLY = "/v1_13/GossipReply" + SUFFIX;

    public static final String URL_V1_13_GOSSIP_ASK_ALSO = "/v1_13/GossipAskAlso" + SUFFIX;

    public static final String URL_V1_13_LIST_GOSSIP_Q_A = "/v1_13/ListGossipQA" + SUFFIX;

    public static final String URL_V1_13_HIDDEN_GOSSIP = "/v1_13/HiddenGossip" + SUFFIX;

    public static final String URL_V1_13_GOSSIP_ADD = "/v1_13/GossipAdd" + SUFFIX;

    //获取用户未打分人类列表
    public static final String URL_V1_15_LIST_NOT_SCORED_USER_FOR_GUEST = "/" + "v1_15/listNotScoredUserForGuest" +
            SUFFIX;

    /**
     * Resolves to "/v1_13/ListTopicUser.uu", even though it is placed among the v1_15 scoring
     * entries.
     */
    public static final String URL_V1_13_LIST_TOPIC_USER = "/v1_13/ListTopicUser" + SUFFIX;

    // 上传访客头像打分
    public static final String URL_V1_15_GUEST_AVATAR_SCORE_APPROVE = "/" + "v1_15/GuestAvatarScoreApprove" +
            SUFFIX;

    //获取当前我的打分人类列表（新）
    public static final String URL_V1_15_LIST_NOT_SCORED_USER_FOR_ME = "/"+"v1_15/listNotScoredUserForMe"+SUFFIX;

    //用户头像提交
    public static final String URL_V1_15_USER_AVATAR_SCORE_APPROVE = "/"+
            "v1_15/UserAvatarScoreApprove"+SUFFIX;

    /**
     * The four v1_14 recommendation paths form two pairs, list and refresh. Each pair has a
     * signed-in form and a guest form that puts Guest at the front of the segment, as in
     * "/v1_14/GuestListNewRecommend.uu".
     */
    public static final String URL_V1_14_LIST_NEW_RECOMMEND = "/v1_14/ListNewRecommend" + SUFFIX;

    public static final String URL_V1_14_GUEST_LIST_NEW_RECOMMEND = "/v1_14/GuestListNewRecommend" + SUFFIX;

    public static final String URL_V1_14_GUEST_REFRESH_NEW_RECOMMEND = "/v1_14/GuestRefreshNewRecommend" + SUFFIX;

    public static final String URL_V1_14_REFRESH_NEW_RECOMMEND = "/v1_14/RefreshNewRecommend" + SUFFIX;

    // 获取我的打分信息
    public static final String URL_V1_15_SCORE_INFO = "/v1_15/score/info" + SUFFIX;

    //获取用户打分详细
    public static final String URL_V1_15_USER_INFO_SINGLE_VIEW = "/v1_15/userInfo/single/view" + SUFFIX;

    /**
     * Resolves to "/v1_15/MsgMain.uu", a single capitalised segment, whereas URL_V1_10_MSG_LIST
     * further down uses "/v1_10/msg/list.uu".
     */
    public static final String URL_V1_15_MSG_MAIN = "/v1_15/MsgMain" + SUFFIX;

    //获取用户基本信息
    public static final String URL_V1_10_USER_INFO_SINGLE_MYSELF = "/v1_14/userInfo/single/myself" + SUFFIX;

    //新用户注册流程时更改性别
    public static final String URL_V1_10_GUEST_REG_STEP_ROLE = "/v1_10/guest/reg/step/role" + SUFFIX;

    //新用户注册第三步，昵称年龄
    public static final String URL_V1_10_GUEST_REG_STEP_USER_INFO = "/v1_10/guest/reg/step/userInfo" + SUFFIX;

    //访客注册结束
    public static final String URL_V1_12_GUEST_REG_STEP_FINISH = "/v1_12/guest/reg/step/finish" + SUFFIX;

    //游客标签删除
    public static final String URL_V1_10_GUEST_TAG_DELETE = "/v1_10/guest/tag/del" + SUFFIX;

    //获得标签列表
    public static final String URL_V1_10_TAG_ME_LIST = "/v1_10/tag/me/list" + SUFFIX;

    //获得推荐列表
    public static final String URL_V1_10_RECOMMEND_LIST = "/v1_10/recommend/list" + SUFFIX;

    //获得印象主页数据
    public static final String URL_V1_10_MSG_LIST = "/v1_10/msg/list" + SUFFIX;

    //删除用户照片
    public static final String URL_V1_10_GUEST_PHOTO_DELETE = "/v1_10/guest/photo/delete" + SUFFIX;

    //获得标签详细信息
    public static final String URL_V1_10_GUEST_INFO_DETAIL = "/v1_10/guestInfo/detail" + SUFFIX;

    //印象墙新接口主推
    public static final String URL_V1_10_IMPRESSION_GET = "/v1_10/impression/get" + SUFFIX;

    //获得官求触可以显示的总分
    public static final String URL_V1_15_GET_MY_AVG_SCORE = "/v1_15/GetMyAvgScore"+SUFFIX;

    //获得官求触的打分明细
    public static final String URL_V1_15_GET_SCORE_I_GIVEN = "/v1_15/GetScoreIGived"+SUFFIX;

    //获取访问自己的访客列表
    public static final String URL_V1_15_VISITOR_LIST = "/v1_15/VisitorList"+SUFFIX;

    //获取Ta的印象（第一个页面）
    public static final String URL_V1_10_IMPRESSION_TA_LIST = "/v1_10/impression/ta/list"+SUFFIX;

    //访客登录
    public static final String URL_V1_10_LOGIN= "/v1_10/login"+SUFFIX;
}
