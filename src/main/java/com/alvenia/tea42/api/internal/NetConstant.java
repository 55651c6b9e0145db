/*
 * Holds the server request paths the client uses, one public string constant per endpoint, plus a
 * private suffix. Each path is relative: it starts with a slash, ends in .uu and has no scheme,
 * host or query, so callers must join it to a base address before use. Most paths carry a version
 * segment such as /v1_17/, and that segment in the literal, not the version in the constant name,
 * is part of the value; several names give one version while the literal holds another. The class
 * has no mutable state and needs no particular call order.
 */
package com.alvenia.tea42.api.internal;

/**
 * Every field is a static final String set from a literal, which makes it a compile-time constant,
 * and the Java compiler copies that text into each class that reads it. After changing a value
 * here, recompile every class that uses it, or those classes keep the old path. The order of the
 * fields has no effect; the blank-line groups only gather related names.
 */
public class NetConstant {

    /**
     * Event log paths. The first name is spelled ENENTLOG; keep it as written, because renaming it
     * breaks every reference. The v2, v4 and v8 paths put the version after /eventLog/ rather than
     * at the front, so they do not follow the leading /vN_M/ pattern used lower down.
     */
    public static final String URL_ENENTLOG                             = "/eventLog.uu";
    public static final String URL_EVENT_LOG_V2_DISABLE                 = "/eventLog/v2/disable.uu";
    public static final String URL_EVENT_LOG_V4_DETAIL                  = "/eventLog/v4/detail.uu";
    public static final String URL_EVENT_LOG_V8_LIST                    = "/eventLog/v8/list.uu";

    /**
     * The heartbeat path has no version segment. Most LINES names below map to paths under
     * /lines/, but the match-make execute and accept entries do not.
     */
    public static final String URL_HEART_BEAT                           = "/heartbeat.uu";
    public static final String URL_LINES_SCORE_GETDETAIL                = "/lines/score/getDetail.uu";
    public static final String URL_LINES_MATCHMAKE_OFFLINE              = "/lines/matchMake/offLine.uu";
    public static final String URL_LINES_MATCHMAKE_PAGEDATA              = "/lines/matchMake/pageData.uu";
    /**
     * Unlike their neighbours, execute and accept sit under /v1_5/matchMake/ instead of
     * /lines/matchMake/. Offline and pageData differ from execute and accept in both prefix and
     * version, so changing one pair leaves the other unchanged.
     */
    public static final String URL_LINES_MATCHMAKE_EXECUTE              = "/v1_5/matchMake/execute.uu";
    public static final String URL_LINES_MATCHMAKE_ACCEPT               = "/v1_5/matchMake/accept.uu";
    /**
     * The lotLuck heartbeat list, add and delete paths share the /lines/lotLuck/heartbeat/ stem
     * and differ only in the last segment. The versioned lotLuck list is a separate constant at
     * /v1_5/lotLuck/list.uu.
     */
    public static final String URL_LINES_LOTLUCK_HEARTBEAT_LIST         = "/lines/lotLuck/heartbeat/list.uu";
    public static final String URL_LINES_LOTLUCK_HEARTBEAT_ADD          = "/lines/lotLuck/heartbeat/add.uu";
    public static final String URL_LINES_LOTLUCK_HEARTBEAT_DELETE       = "/lines/lotLuck/heartbeat/delete.uu";
    public static final String URL_LINES_RECOMMEND_WITHINVITE            = "/lines/recommend/withInvite.uu";
    /**
     * The name says REQUEST_MATCH but the path segment is pairMake, the same word used by the
     * ListPairMake and SimPairMake paths in the v1_17 group.
     */
    public static final String URL_LINES_REQUEST_MATCH                  = "/lines/pairMake/request.uu";
    /**
     * Setting an impression uses /lines/impression/set.uu, while the request list is one level
     * deeper under /lines/impression/request/.
     */
    public static final String URL_LINES_IMPRESSION_SET                   = "/lines/impression/set.uu";
    public static final String URL_LINES_REQUEST_IMPRS                  = "/lines/impression/request/list.uu";

    /**
     * These paths have no version segment, and their letter case is mixed, for example
     * /CollectionUser.uu beside /account/logout.uu. The literal is the whole value, so keep each
     * letter's case exactly as written.
     */
    public static final String URL_ACCOUNT_LOGOUT                       = "/account/logout.uu";
    /**
     * The FAVORITES names map to Collection paths. Adding is /CollectionUser.uu and showing is
     * /DisplayMyCollection.uu. Removing is the v1_19 delCollectioned constant further down, which
     * uses a different prefix style.
     */
    public static final String URL_ADD_USER_TO_FAVORITES                = "/CollectionUser.uu";
    public static final String URL_DISPLAY_TAG_BY_TAG_GROUP_ID          = "/DisplayTag/ByTagGroupId.uu";
    public static final String URL_DISPLAY_USER_TAG_GROUP               = "/display/UserTagGroup.uu";
    public static final String URL_DISPLAY_USERS_STORY                  = "/displayUsersStory.uu";
    public static final String URL_FRIEND_COMPLAINT                     = "/friend/complaint.uu";
    public static final String URL_FRIEND_INFO_LIST                     = "/friend/info/list.uu";
    public static final String URL_FRIEND_NEW_ADD                       = "/friend/new/add.uu";
    public static final String URL_FRIEND_NEW_LISTALL                   = "/friend/new/listAll.uu";
    public static final String URL_FRIEND_RELATION_INVITE               = "/friend/relation/invite.uu";
    /**
     * The three password reset paths share the /password/reset/ stem and differ only in their last
     * segment: authCode, execute and token.
     */
    public static final String URL_PASSWORD_RESET_AUTHCODE              = "/password/reset/authCode.uu";
    public static final String URL_PASSWORD_RESET_EXECUTE               = "/password/reset/execute.uu";
    public static final String URL_PASSWORD_RESET_TOKEN                 = "/password/reset/token.uu";
    /**
     * Avatar upload has its own path, separate from the general photo upload and delete. Guest
     * avatar and photo paths are separate constants under /v1_10/guest/.
     */
    public static final String URL_PHOTO_AVATAR_UPLOAD                  = "/photo/avatar/upload.uu";
    public static final String URL_PHOTO_DELETE                         = "/photo/delete.uu";
    public static final String URL_PHOTO_UPLOAD                         = "/photo/upload.uu";
    public static final String URL_PUSH_REGISTER                        = "/push/register.uu";
    public static final String URL_REG_AUTHCODE_GEN                     = "/reg/authCode/gen.uu";
    public static final String URL_REPORT_ILLEGAL_STORY                 = "/ReportIllegalStory.uu";
    public static final String URL_SET_MY_CHAT_REQUEST                  = "/SetMyChatRequest.uu";
    public static final String URL_SHOW_MY_FAVORITES                    = "/DisplayMyCollection.uu";
    public static final String URL_SINGLE_RES_LEVEL_TWO                 = "/singleResource/levelTwo.uu";
    public static final String URL_USERINFO_ME_DETAIL                   = "/userInfo/me/detail.uu";


    /**
     * Seven of the nine V2_2 paths start with /v2_2/. The hot topic list puts v2_2 after
     * /ListHotTopic/, and the operation list has no v2_2 segment.
     */
    public static final String URL_V2_2_RELEASE_STORY                   = "/v2_2/releaseStory.uu";
    public static final String URL_V2_2_LIST_HOT_TOPIC_LIST             = "/ListHotTopic/v2_2/list.uu";
    public static final String URL_V2_2_UNITED_SHOW_ME_MSG              = "/v2_2/unitedShowMeMsg.uu";
    public static final String URL_V2_2_HOT_AND_NEW_TOPIC_LIST          = "/v2_2/HotAndNewTopicList.uu";
    public static final String URL_V2_2_SEARCH_BY_ID_OR_NAME            = "/v2_2/SearchByIdOrName.uu";
    public static final String URL_V2_2_SEARCH_STORY_BY_TOPIC_ID        = "/v2_2/SearchStoryByTopicId.uu";
    public static final String URL_V2_2_DUIBA_URL                       = "/v2_2/CreateDuiBaAutologinUrl.uu";
    public static final String URL_V2_2_GOLD_DETAIL                     = "/v2_2/GoldDetail.uu";
    /**
     * The name carries both V2_2 and V7, but the path contains only the v7 segment, under
     * /OperationEvent/.
     */
    public static final String URL_V2_2_OPERATION_V7_LIST               = "/OperationEvent/v7/list.uu";


    /**
     * This login path has no version segment. The versioned login path is the separate
     * URL_V1_17_LOGIN constant.
     */
    public static final String URL_YWQQ_LOGIN                           = "/ywqq/login.uu";

    /**
     * Despite the V1_5 in its name, the path is /version/check.uu and has no version segment.
     */
    public static final String URL_V1_5_CHECK_UPDATE                    = "/version/check.uu";
    public static final String URL_V1_5_IMPRESSION_GET                  = "/v1_5/impression/get.uu";
    public static final String URL_V1_5_LOTLUCK_LIST                     = "/v1_5/lotLuck/list.uu";
    /**
     * The two UserLog category paths differ only in user versus me before /list.uu.
     */
    public static final String URL_V1_5_USERLOG_CATEGORY_LIST           = "/v1_5/UserLog/category/user/list.uu";
    public static final String URL_V1_5_USERLOG_CATEGORY_ME_LIST        = "/v1_5/UserLog/category/me/list.uu";
    public static final String URL_V1_5_USER_DETAILS                    = "/v1_5/user/details.uu";
    public static final String URL_V1_5_USER_FRIEND_SINGLE_RELATION_LIST  = "/v1_5/user/friend/single/relation/list.uu";
    public static final String URL_V1_5_WX_NONSINGLE                    = "/v1_5/wx/nonSingle.uu";
    public static final String URL_V1_5_WX_SHARE                        = "/v1_5/wx/share.uu";
    public static final String URL_V1_6_GOSSIP_LIST                     = "/v1_6/gossip/list.uu";
    /**
     * The name says V1_6 PUSH_SETTING_LIST, but the path is /v1_11/setting/list.uu, while the
     * matching set path on the next line stays at /v1_6/pushSetting/set.uu. The v1_19 and v1_22
     * setting list constants below are separate values with their own version segments.
     */
    public static final String URL_V1_6_PUSH_SETTING_LIST               = "/v1_11/setting/list.uu";
    public static final String URL_V1_6_PUSH_SETTING_SET                = "/v1_6/pushSetting/set.uu";
    /**
     * The myFriend forMe impression request and the taFriend forTa request two lines down differ
     * only in those two segments.
     */
    public static final String URL_V1_6_REQUEST_MYFRIEND_FORME_IMPRESSION        = "/v1_6/request/myFriend/forMe/impression.uu";
    public static final String URL_V1_6_REQUEST_PHOTO                   = "/v1_6/request/photo.uu";
    public static final String URL_V1_6_REQUEST_TAFRIEND_FORTA_IMPRESSION = "/v1_6/request/taFriend/forTa/impression.uu";
    public static final String URL_V1_6_REQUEST_USERINFO                 = "/v1_6/request/userInfo.uu";
    /**
     * Tag paste list, pasting and remove live under /v1_6/tag/. The guest forms are separate
     * constants under /v1_10/guest/tag/, where remove is spelled del.
     */
    public static final String URL_V1_6_TAG_MY_PASTE_LIST                = "/v1_6/tag/my/paste/list.uu";
    public static final String URL_V1_6_TAG_PASTING                      = "/v1_6/tag/pasting.uu";
    public static final String URL_V1_6_TAG_REMOVE                     = "/v1_6/tag/remove.uu";
    /**
     * Each of these four userInfo set paths, baseInfo, demandInfo, detailInfo and impression, has
     * a guest twin under /v1_10/guest/info/set/ with the same last segment.
     */
    public static final String URL_V1_6_USERINFO_SET_BASEINFO           = "/v1_6/userInfo/set/baseInfo.uu";
    public static final String URL_V1_6_USERINFO_SET_DEMANDINFO         = "/v1_6/userInfo/set/demandInfo.uu";
    public static final String URL_V1_6_USERINFO_SET_DETAILINFO         = "/v1_6/userInfo/set/detailInfo.uu";
    public static final String URL_V1_6_USERINFO_SET_IMPRESSION         = "/v1_6/userInfo/set/impression.uu";
    /**
     * The name says V1_6 USERINFO, but the path is /v1_8/single/view.uu and has no userInfo
     * segment. The v1_15 single view constant further down uses /v1_15/userInfo/single/view.uu.
     */
    public static final String URL_V1_6_USERINFO_SINGLE_VIEW            = "/v1_8/single/view.uu";
    public static final String URL_V1_6_USERINFO_VIEW_PROPERTY           = "/v1_6/userInfo/view/property.uu";
    /**
     * Three names spell VIEWIOTION, while the paths spell viewOption. Search by the path text when
     * tracing a request. The guest list, answer and random paths under /v1_10/guest/viewOption/
     * mirror these.
     */
    public static final String URL_V1_6_VIEWIOTION_LIST                  = "/v1_6/viewOption/list.uu";
    public static final String URL_V1_6_VIEWIOTION_RANDOM                 = "/v1_6/viewOption/random.uu";
    public static final String URL_V1_6_VIEWIOTION_TA_RANDOM             = "/v1_6/viewOption/ta/random.uu";
    public static final String URL_V1_6_VIEWOPTION_ANSWER               = "/v1_6/viewOption/answer.uu";
    /**
     * The name spells RAMDOM, while the path segments are force/random/view.
     */
    public static final String URL_V1_6_VIEWOPTION_FORCE_RAMDOM_VIEW = "/v1_6/viewOption/force/random/view.uu";
    public static final String URL_V1_6_VIEWOPTION_RETURNWITHCOMPARE_ANSWER   = "/v1_6/viewOption/returnWithCompare/answer.uu";
    public static final String URL_V1_6_VIEWOPTION_SAME_LIST             = "/v1_6/viewOption/same/list.uu";
    public static final String URL_V1_7_CHATUSER_LIST                   = "/v1_7/chatUser/list.uu";
    public static final String URL_V1_7_ROLE_CHANGE                     = "/v1_7/role/change.uu";
    public static final String URL_V1_7_SCOREANDMONEY_INFO              = "/v1_7/scoreAndMoney/info.uu";
    public static final String URL_V1_7_SCORE_INFO                      = "/v1_7/score/info.uu";
    public static final String URL_V1_7_SUPERMM_COMMENT                 = "/v1_7/superMM/comment.uu";
    public static final String URL_V1_7_SUPERMM_DEMAND_GET              = "/v1_7/superMM/demand/get.uu";
    public static final String URL_V1_7_SUPERMM_DEMAND_SET              = "/v1_7/superMM/demand/set.uu";
    public static final String URL_V1_7_SUPERMM_DETAIL                  = "/v1_7/superMM/detail.uu";
    public static final String URL_V1_7_SUPERMM_SUBSCRIBE               = "/v1_7/superMM/subscribe.uu";
    /**
     * The name says V1_7, but the path is /v1_11/listSuperMM.uu, outside the /v1_7/superMM/ stem
     * shared by the other superMM paths.
     */
    public static final String URL_V1_7_SUPERMM_LIST                    = "/v1_11/listSuperMM.uu";
    public static final String URL_V1_8_ACTIVITY_FLAG                    = "/v1_8/activity/flag.uu";
    public static final String URL_V1_8_BESIDE_LIST                      = "/v1_8/beside/list.uu";
    /**
     * Chat cancel and chat stop share /v1_8/blacklist/chat/. Dislike and list sit directly under
     * /v1_8/blacklist/.
     */
    public static final String URL_V1_8_BLACKLIST_CHAT_CANCEL           = "/v1_8/blacklist/chat/cancel.uu";
    public static final String URL_V1_8_BLACKLIST_CHAT_STOP            = "/v1_8/blacklist/chat/stop.uu";
    public static final String URL_V1_8_BLACKLIST_DISLIKE                = "/v1_8/blacklist/dislike.uu";
    public static final String URL_V1_8_BLACKLIST_LIST                  = "/v1_8/blacklist/list.uu";
    public static final String URL_V1_8_PER_SERVICE_V_MONEY              = "/v1_8/perService/vMoney.uu";
    public static final String URL_V1_8_WX_AUTHENTICATE_REQUEST          = "/v1_8/wx/authenticate/request.uu";
    public static final String URL_V1_8_WX_IMPRESSION_DELETE            = "/v1_8/wx/impression/delete.uu";
    public static final String URL_V1_8_WX_IMPRESSION_LIST              = "/v1_8/wx/impression/list.uu";
    public static final String URL_V1_8_WX_IMPRESSION_REQUEST           = "/v1_8/wx/impression/request.uu";
    /**
     * Most of these v2_1 paths are single PascalCase segments, except the userInfo addIn and wx
     * after-share paths.
     */
    public static final String URL_V2_1_GIVE_ENVELOPE                   = "/v2_1/GiveEnvelope.uu";
    public static final String URL_V2_1_LIST_INTEGRITY_CORE_DETAIL    = "/v2_1/ListIntegrityCoreDetail.uu";
    public static final String URL_V2_1_LIST_MY_UU_TASK                  = "/v2_1/ListMyUUTask.uu";
    public static final String URL_V2_1_USERINFO_ADDIN                  = "/v2_1/userInfo/addIn.uu";
    public static final String URL_V2_1_WX_AFTER_SHARE                  = "/v2_1/wx/after/share.uu";
    public static final String URL_V2_1_GET_NEW_USER_TEACH_LIST           = "/v2_1/GetNewUserTeachList.uu";
    public static final String URL_V2_1_USER_RANK                        = "/v2_1/UserRank.uu";
    public static final String URL_V1_10_RECOMMEND                      = "/v1_10/recommend.uu";
    /**
     * The name says V1_10, but the path is /v1_14/userInfo/single/myself.uu.
     */
    public static final String URL_V1_10_USER_INFO_SINGLE_MYSELF        = "/v1_14/userInfo/single/myself.uu";
    /**
     * Most guest paths sit under /v1_10/guest/. The guestInfo and guestInfo/detail paths run the
     * words together, and the contact upload is under /v1_10/contact/step/.
     */
    public static final String URL_V1_10_GUEST_INFO                     = "/v1_10/guestInfo.uu";
    public static final String URL_V1_10_RECOMMEND_LIST                   = "/v1_10/recommend/list.uu";
    public static final String URL_V1_10_GUEST_BEAUTY_PHOTO             = "/v1_10/guest/beautyPhoto.uu";
    public static final String URL_V1_10_GUEST_PHOTO_UPLOAD             = "/v1_10/guest/photo/upload.uu";
    /**
     * The guest registration step paths are userInfo and role under /v1_10/guest/reg/step/, plus a
     * finish path under /v1_12/guest/reg/step/.
     */
    public static final String URL_V1_10_GUEST_REG_STEP_USER_INFO         = "/v1_10/guest/reg/step/userInfo.uu";
    public static final String URL_V1_10_GUEST_AVATAR_UPLOAD            = "/v1_10/guest/avatar/upload.uu";
    public static final String URL_V1_10_GUEST_TAG_LIST                  = "/v1_10/guest/tag/list.uu";
    public static final String URL_V1_10_GUEST_TAG_GROUP_SYS             = "/v1_10/guest/tag/group/sys.uu";
    public static final String URL_V1_10_GUEST_INFO_SET_DETAIL_INFO     = "/v1_10/guest/info/set/detailInfo.uu";
    public static final String URL_V1_10_GUEST_INFO_SET_IMPRESSION      = "/v1_10/guest/info/set/impression.uu";
    public static final String URL_V1_10_GUEST_INFO_SET_BASE_INFO       = "/v1_10/guest/info/set/baseInfo.uu";
    public static final String URL_V1_10_GUEST_INFO_SET_DEMAND_INFO       = "/v1_10/guest/info/set/demandInfo.uu";
    public static final String URL_V1_10_GUEST_PHOTO_DELETE             = "/v1_10/guest/photo/delete.uu";
    public static final String URL_V1_10_GUEST_REG_STEP_ROLE             = "/v1_10/guest/reg/step/role.uu";
    /**
     * This path is /v1_10/guest/ScoreInfo.uu with a capital S. The member score info paths are
     * /v1_7/score/info.uu and /v1_15/score/info.uu.
     */
    public static final String URL_V1_10_GUEST_SCORE_INFO               = "/v1_10/guest/ScoreInfo.uu";
    public static final String URL_V1_10_CONTACT_STEP_UPLOAD             = "/v1_10/contact/step/upload.uu";
    public static final String URL_V1_10_GUEST_INFO_DETAIL               = "/v1_10/guestInfo/detail.uu";
    public static final String URL_V1_10_IMPRESSION_GET                   = "/v1_10/impression/get.uu";
    public static final String URL_V1_10_TAG_ME_LIST                    = "/v1_10/tag/me/list.uu";
    public static final String URL_V1_10_IMPRESSION_TA_LIST               = "/v1_10/impression/ta/list.uu";
    public static final String URL_V1_10_GUEST_TAG_PASTE                 = "/v1_10/guest/tag/paste.uu";
    /**
     * The name says DELETE, but the path segment is del.
     */
    public static final String URL_V1_10_GUEST_TAG_DELETE               = "/v1_10/guest/tag/del.uu";
    public static final String URL_V1_10_MSG_LIST                        = "/v1_10/msg/list.uu";
    public static final String URL_V1_10_PHONE_SECRET_GET               = "/v1_10/phoneSecret/get.uu";
    public static final String URL_V1_10_GUEST_VIEW_OPTION_LIST = "/v1_10/guest/viewOption/list.uu";
    public static final String URL_V1_10_GUEST_VIEW_OPTION_ANSWER       = "/v1_10/guest/viewOption/answer.uu";
    public static final String URL_V1_10_GUEST_VIEW_OPTION_RANDOM = "/v1_10/guest/viewOption/random.uu";
    /**
     * The name says RECOMMEND_FLAG, but the path segment is setCommendFlag.
     */
    public static final String URL_V1_11_SET_RECOMMEND_FLAG              = "/v1_11/setCommendFlag.uu";
    /**
     * The v1_12 and v1_17 registration paths are separate constants; the v1_12 guest finish step
     * sits on the next line.
     */
    public static final String URL_V1_12_REG                              = "/v1_12/reg.uu";
    public static final String URL_V1_12_GUEST_REG_STEP_FINISH           = "/v1_12/guest/reg/step/finish.uu";
    /**
     * The v1_13 gossip paths mostly use single PascalCase segments, except the wx share path.
     * Deleting gossip is the separate v1_23 DeleteGossip constant.
     */
    public static final String URL_V1_13_WX_GOSSIP_SHARE                 = "/v1_13/wx/gossip/share.uu";
    public static final String URL_V1_13_LIST_GOSSIP_Q_A               = "/v1_13/ListGossipQA.uu";
    public static final String URL_V1_13_LIST_TOPIC_USER                = "/v1_13/ListTopicUser.uu";
    public static final String URL_V1_13_LIST_SYS_GOSSIP_TYPE           = "/v1_13/ListSysGossipType.uu";
    public static final String URL_V1_13_LIST_SYS_GOSSIP_BY_TYPE        = "/v1_13/ListSysGossipByType.uu";
    public static final String URL_V1_13_GOSSIP_ADD                      = "/v1_13/GossipAdd.uu";
    public static final String URL_V1_13_GOSSIP_DETAIL                     = "/v1_13/GossipDetail.uu";
    public static final String URL_V1_13_GOSSIP_REPLY                    = "/v1_13/GossipReply.uu";
    public static final String URL_V1_13_GOSSIP_ASK_ALSO               = "/v1_13/GossipAskAlso.uu";
    public static final String URL_V1_13_HIDDEN_GOSSIP                  = "/v1_13/HiddenGossip.uu";
    /**
     * The v1_14 recommend paths come in pairs, a plain form and a Guest-prefixed form, for both
     * list and refresh.
     */
    public static final String URL_V1_14_LIST_NEW_RECOMMEND             = "/v1_14/ListNewRecommend.uu";
    public static final String URL_V1_14_GUEST_LIST_NEW_RECOMMEND        = "/v1_14/GuestListNewRecommend.uu";
    public static final String URL_V1_14_REFRESH_NEW_RECOMMEND        = "/v1_14/RefreshNewRecommend.uu";
    public static final String URL_V1_14_GUEST_REFRESH_NEW_RECOMMEND = "/v1_14/GuestRefreshNewRecommend.uu";
    public static final String URL_V1_15_USER_INFO_SINGLE_VIEW           = "/v1_15/userInfo/single/view.uu";
    /**
     * The not-scored list and avatar score approve paths also come in member and guest pairs. They
     * differ in the ForMe/ForGuest suffix and the User/Guest prefix.
     */
    public static final String URL_V1_15_LIST_NOT_SCORED_USER_FOR_ME   = "/v1_15/listNotScoredUserForMe.uu";
    public static final String URL_V1_15_LIST_NOT_SCORED_USER_FOR_GUEST   = "/v1_15/listNotScoredUserForGuest.uu";
    public static final String URL_V1_15_USER_AVATAR_SCORE_APPROVE        = "/v1_15/UserAvatarScoreApprove.uu";
    public static final String URL_V1_15_GUEST_AVATAR_SCORE_APPROVE        = "/v1_15/GuestAvatarScoreApprove.uu";
    /**
     * The name says GIVEN, but the path segment is spelled GetScoreIGived. Use the literal, not
     * the name, when matching requests.
     */
    public static final String URL_V1_15_GET_SCORE_I_GIVEN                = "/v1_15/GetScoreIGived.uu";
    public static final String URL_V1_15_SCORE_INFO                     = "/v1_15/score/info.uu";
    public static final String URL_V1_15_GET_MY_AVG_SCORE               = "/v1_15/GetMyAvgScore.uu";
    public static final String URL_V1_15_VISITOR_LIST                    = "/v1_15/VisitorList.uu";
    public static final String URL_V1_17_LOGIN                            = "/v1_17/login.uu";
    public static final String URL_V1_17_REG                            = "/v1_17/reg.uu";
    public static final String URL_V1_17_SEARCH_USER_BY_OPENID = "/v1_17/SearchUserByOpenId.uu";
    /**
     * The names say THIRD_PART, but both paths spell ThirdParty.
     */
    public static final String URL_V1_17_THIRD_PART_ACCOUNT_BIND        = "/v1_17/ThirdPartyAccountBind.uu";
    public static final String URL_V1_17_LIST_MY_THIRD_PART_ACCOUNT     = "/v1_17/ListMyThirdPartyAccount.uu";
    public static final String URL_V1_17_BIND_PHONE_NUMBER               = "/v1_17/BindPhoneNumber.uu";
    /**
     * The name says MATCHMAKER, but the path is SearchSingle4MakeMatcher. SimpleMakeMatchPage and
     * MyMakeMatchRecord below reorder their words the same way relative to their names.
     */
    public static final String URL_V1_17_SEARCH_SINGLE_4_MATCHMAKER    = "/v1_17/SearchSingle4MakeMatcher.uu";
    public static final String URL_V1_17_RECOMMEND_P2P                    = "/v1_17/RecommendP2P.uu";
    public static final String URL_V1_17_LIST_PAIR_MAKE                 = "/v1_17/ListPairMake.uu";
    public static final String URL_V1_17_SIMPLE_MATCH_MAKE_PAGE          = "/v1_17/SimpleMakeMatchPage.uu";
    public static final String URL_V1_17_LIST_RECOMMEND_P2P_4_ME       = "/v1_17/ListRecommendP2P4Me.uu";
    public static final String URL_V1_17_CAN_SHOW_MY_SELF                 = "/v1_17/CanShowMySelf.uu";
    public static final String URL_V1_17_MY_MATCHMAKING_RECORD = "/v1_17/MyMakeMatchRecord.uu";
    public static final String URL_V1_17_SIM_PAIR_MAKE                     = "/v1_17/SimPairMake.uu";
    /**
     * This path uses /v_1_19/ with an underscore after v, while the setting list on the next line
     * uses /v1_19/. The v1_20 names mix both prefixes as well, so copy the prefix exactly from an
     * existing literal.
     */
    public static final String URL_V1_19_REMOVE_USER_FROM_FAVORITES       = "/v_1_19/delCollectioned.uu";
    public static final String URL_V1_19_SETTING_LIST                     = "/v1_19/setting/list.uu";
    public static final String URL_V1_20_SHOW_IMPRESSION                  = "/v1_20/show/impression.uu";
    public static final String URL_V1_20_LIST_USER_TAG                    = "/v1_20/list/userTag.uu";
    /**
     * The comment, praise and CVSPHD paths use /v_1_20/, while show impression, user tag, MsgMain
     * and the friend list use /v1_20/.
     */
    public static final String URL_V1_20_ADD_COMMENT                    = "/v_1_20/add/comment.uu";
    public static final String URL_V1_20_ADD_PRAISE                     = "/v_1_20/add/praise.uu";
    public static final String URL_V1_20_DEL_COMMENT                    = "/v_1_20/del/comment.uu";
    public static final String URL_V1_20_DEL_PRAISE                     = "/v_1_20/del/praise.uu";
    public static final String URL_V1_20_DISPLAY_CVSPHD                 = "/v_1_20/display/CVSPHD.uu";
    public static final String URL_V1_20_MSG_MAIN                          = "/v1_20/MsgMain.uu";
    public static final String URL_V1_20_USER_ALL_FRIEND_LIST        = "/v1_20/user/all/friend/list.uu";
    /**
     * The name says MY_USER_DETAIL, but the path is VisitMeDetail. The other-user path adds a
     * Visit/ segment before OtherUserDetail.
     */
    public static final String URL_V1_21_MY_USER_DETAIL                     = "/v1_21/VisitMeDetail.uu";
    public static final String URL_V1_21_OTHER_USER_DETAIL               = "/v1_21/Visit/OtherUserDetail.uu";
    public static final String URL_V1_21_CREATE_INVITATION_CODE        = "/v1_21/create/InvitationCode.uu";
    public static final String URL_V1_21_LIST_USER_REPORT                = "/v1_21/ListUserReport.uu";
    public static final String URL_V1_21_DEL_REPORT                        = "/v1_21/delReport.uu";
    /**
     * The path spells CanIChatWithanother with a lowercase a; keep it exact.
     */
    public static final String URL_V1_22_CAN_I_CHAT_WITH_ANOTHER      = "/v1_22/CanIChatWithanother.uu";
    public static final String URL_V1_22_SETTING_LIST                     = "/v1_22/setting/list.uu";
    public static final String URL_V1_22_DISPLAY_SOCIAL_CIRCLE           = "/v1_22/display/socialCircle.uu";
    public static final String URL_V1_22_SWITCH_USER_SOCIAL_CIRCLE    = "/v1_22/Switch/user/SocialCircle.uu";
    /**
     * Reporting a user has this v1_23 path, while reporting a story uses the unversioned
     * /ReportIllegalStory.uu path.
     */
    public static final String URL_V1_23_REPORT_ILLEGAL_USER            = "/v1_23/ReportIllegalUser.uu";
    /**
     * The gold pay, gold package list, payment and product paths are single segments under
     * /v1_23/.
     */
    public static final String URL_V1_23_GOLD_PAY                        = "/v1_23/GoldPay.uu";
    public static final String URL_V1_23_LIST_GOLD_PACKAGE                = "/v1_23/ListGoldPackage.uu";
    public static final String URL_V1_23_PING_PLUS_PAY                    = "/v1_23/PingplusPay.uu";
    public static final String URL_V1_23_DELETE_GOSSIP                  = "/v1_23/DeleteGossip.uu";
    public static final String URL_V1_23_GET_UU_PRODUCT                = "/v1_23/GetUUProduct.uu";

    /**
     * This field is private, so nothing outside this class can read it. Changing it alters no path
     * above, because each literal spells out its own .uu ending.
     */
    private static final String SUFFIX                                  = ".uu";
}
