/*
 * Builds the requests for story events: disabling and reporting, praise and comments, user event
 * logs, event detail, social circles, operator actions and the filtered main feed. Each factory
 * creates a fresh RequestItemAppender, appends its keys in a fixed order and wraps it with the
 * endpoint path and a response class; several changing calls read a Long, while reads return their
 * own VO types. eventLog is the one method that branches: its optional keys depend on the
 * isUpdateTime flag and on whether a search filter is given.
 */
package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.v_1_20.CommentVo;
import com.alvenia.domain.vo.serverVo.v_1_20.EventLogDetailVo;
import com.alvenia.domain.vo.serverVo.v_1_22.SocialCircleVo;
import com.alvenia.domain.vo.serverVo.v_1_22.SwitchsocialCircleResult;
import com.alvenia.domain.vo.serverVo.v_1_5.EventLogVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicSeachParamter;
import com.alvenia.domain.vo.serverVo.version2.v_2_3.EventLogV5;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;

public class EventAPI {

    public static BaseRequest disableEvent(long eventID) {
        RequestItemAppender paramItemAppender = new RequestItemAppender();
        // The parameter is named eventID but the wire key is eventId, the key shared by the
        // praise, comment and detail calls.
        paramItemAppender.append("eventId", RequestParamsHelper.getStringBody(eventID));

        return new BaseRequest("/eventLog/v2/disable.uu", paramItemAppender, Long.class);
    }

    public static BaseRequest reportEvent(long userStoryLogID, int type) {
        RequestItemAppender paramItemAppender = new RequestItemAppender();
        // Reporting targets a story log id rather than an eventId, and the reply type is Void.
        paramItemAppender.append("userStoryLogID", RequestParamsHelper.getStringBody(userStoryLogID));
        paramItemAppender.append("type", RequestParamsHelper.getStringBody(type));

        return new BaseRequest("/ReportIllegalStory.uu", paramItemAppender, Void.class);
    }

    public static BaseRequest addPraise(long eventID, boolean hotFlag) {
        RequestItemAppender paramItemAppender = new RequestItemAppender();
        paramItemAppender.append("eventId", RequestParamsHelper.getStringBody(eventID));
        // The boolean hotFlag is passed to getStringBody like the numeric values; delPraise sends
        // only the eventId and no hotFlag.
        paramItemAppender.append("hotFlag", RequestParamsHelper.getStringBody(hotFlag));

        return new BaseRequest("/v_1_20/add/praise.uu", paramItemAppender, Long.class);
    }

    public static BaseRequest delPraise(long eventID) {
        RequestItemAppender paramItemAppender = new RequestItemAppender();
        paramItemAppender.append("eventId", RequestParamsHelper.getStringBody(eventID));

        return new BaseRequest("/v_1_20/del/praise.uu", paramItemAppender, Long.class);
    }

    public static BaseRequest addComment(long eventID, String replyContent, long acceptReplyUid, boolean hotFlag) {
        RequestItemAppender paramItemAppender = new RequestItemAppender();
        paramItemAppender.append("eventId", RequestParamsHelper.getStringBody(eventID));
        // replyContent is sent under the key commentContent; acceptReplyUid and hotFlag are always
        // sent, and the created comment is read back as a CommentVo.
        paramItemAppender.append("commentContent", RequestParamsHelper.getStringBody(replyContent));
        paramItemAppender.append("acceptReplyUid", RequestParamsHelper.getStringBody(acceptReplyUid));
        paramItemAppender.append("hotFlag", RequestParamsHelper.getStringBody(hotFlag));

        return new BaseRequest("/v_1_20/add/comment.uu", paramItemAppender, CommentVo.class);
    }

    public static BaseRequest delComment(long commentID) {
        RequestItemAppender paramItemAppender = new RequestItemAppender();
        // Deletion is by comment id alone, without the id of the event the comment belongs to.
        paramItemAppender.append("commentId", RequestParamsHelper.getStringBody(commentID));

        return new BaseRequest("/v_1_20/del/comment.uu", paramItemAppender, Long.class);
    }

    /**
     * My own system event log, a page of pageSize entries older than maxTime.
     */
    public static BaseRequest myEventLogList(long maxTime, int pageSize) {
        // Both log lists read a single EventLogVo per page rather than using the
        // element-name-plus-LinkedList list form.
        RequestItemAppender paramItemAppender = new RequestItemAppender();
        paramItemAppender.append("maxTime", RequestParamsHelper.getStringBody(maxTime));
        paramItemAppender.append("pageSize", RequestParamsHelper.getStringBody(pageSize));

        return new BaseRequest("/v1_5/UserLog/category/me/list.uu", paramItemAppender, EventLogVo.class);
    }

    /**
     * The same page of another user's system event log.
     */
    public static BaseRequest userEventLogList(long uid, long maxTime, int pageSize) {
        // Differs from myEventLogList only by the added uid key and the user path, so the two key
        // sets should be kept in step when either changes.
        RequestItemAppender paramItemAppender = new RequestItemAppender();
        paramItemAppender.append("uid", RequestParamsHelper.getStringBody(uid));
        paramItemAppender.append("maxTime", RequestParamsHelper.getStringBody(maxTime));
        paramItemAppender.append("pageSize", RequestParamsHelper.getStringBody(pageSize));

        return new BaseRequest("/v1_5/UserLog/category/user/list.uu", paramItemAppender, EventLogVo.class);
    }

    public static BaseRequest getEventDetail(long eventId) {
        RequestItemAppender paramItemAppender = new RequestItemAppender();
        paramItemAppender.append("eventId", RequestParamsHelper.getStringBody(eventId));

        // Detail uses the v4 path and reads an EventLogDetailVo, while the feed in eventLog uses
        // v8 and EventLogV5, so detail and list shapes are separate types.
        return new BaseRequest("/eventLog/v4/detail.uu", paramItemAppender, EventLogDetailVo.class);
    }

    public static BaseRequest displayCircleByType(int type, int currentPageNO, int pageSize) {

        RequestItemAppender paramItemAppender = new RequestItemAppender();
        // type is sent under the key socialCircleType, with page-number paging as in the topic
        // story list.
        paramItemAppender.append("socialCircleType", RequestParamsHelper.getStringBody(type));
        paramItemAppender.append("currentPageNO", RequestParamsHelper.getStringBody(currentPageNO));
        paramItemAppender.append("pageSize", RequestParamsHelper.getStringBody(pageSize));

        return new BaseRequest("/v1_22/display/socialCircle.uu", paramItemAppender, SocialCircleVo.class);
    }

    public static BaseRequest switchCircle(long socialCircleId) {

        RequestItemAppender paramItemAppender = new RequestItemAppender();
        // Switching needs only the circle id, and the result is read as a
        // SwitchsocialCircleResult.
        paramItemAppender.append("socialCircleId", RequestParamsHelper.getStringBody(socialCircleId));

        return new BaseRequest("/v1_22/Switch/user/SocialCircle.uu", paramItemAppender, SwitchsocialCircleResult.class);
    }

    public static BaseRequest operateNews(int operationType, long eventId, int topTime) {
        RequestItemAppender paramItemAppender = new RequestItemAppender();
        // All three keys are sent for every operationType, with topTime passed as given.
        paramItemAppender.append("operationType", RequestParamsHelper.getStringBody(operationType));
        paramItemAppender.append("eventId", RequestParamsHelper.getStringBody(eventId));
        paramItemAppender.append("topTime", RequestParamsHelper.getStringBody(topTime));

        return new BaseRequest("/OperationEvent/v7/list.uu", paramItemAppender, Long.class);
    }

    public static BaseRequest eventLog(int pageSize, int isUpdateTime, int type, long lastShowTime, TopicSeachParamter seachParamter){

        RequestItemAppender paramItemAppender = new RequestItemAppender();

        // Key names differ from parameter names: type goes out as searchType and lastShowTime as
        // lashShowTime, the same cursor key DiscoverApi.listAllReward uses.
        paramItemAppender.append("pageSize", RequestParamsHelper.getStringBody(pageSize));
        paramItemAppender.append("searchType", RequestParamsHelper.getStringBody(type));
        paramItemAppender.append("lashShowTime", RequestParamsHelper.getStringBody(lastShowTime));
        // isUpdateTimes is appended only when isUpdateTime is exactly 1; 0, 2 or any other value
        // omits the key.
        if (isUpdateTime == 1) {
            paramItemAppender.append("isUpdateTimes", RequestParamsHelper.getStringBody(isUpdateTime));
        }

        // A null filter sends no topicSeachParamter keys; otherwise all eleven getters are sent
        // together, so a partly filled filter still sends every key.
        if(seachParamter != null) {
            paramItemAppender.append("topicSeachParamter.sex", RequestParamsHelper.getStringBody(seachParamter.getSex()));
            paramItemAppender.append("topicSeachParamter.role", RequestParamsHelper.getStringBody(seachParamter.getRole()));
            paramItemAppender.append("topicSeachParamter.ageUpper", RequestParamsHelper.getStringBody(seachParamter.getAgeUpper()));
            paramItemAppender.append("topicSeachParamter.ageLower", RequestParamsHelper.getStringBody(seachParamter.getAgeLower()));
            paramItemAppender.append("topicSeachParamter.liveProvince", RequestParamsHelper.getStringBody(seachParamter.getLiveProvince()));
            paramItemAppender.append("topicSeachParamter.heightLower", RequestParamsHelper.getStringBody(seachParamter.getHeightLower()));
            paramItemAppender.append("topicSeachParamter.heightUpper", RequestParamsHelper.getStringBody(seachParamter.getHeightUpper()));
            paramItemAppender.append("topicSeachParamter.degree", RequestParamsHelper.getStringBody(seachParamter.getDegree()));
            paramItemAppender.append("topicSeachParamter.monthlyIncome", RequestParamsHelper.getStringBody(seachParamter.getMonthlyIncome()));
            paramItemAppender.append("topicSeachParamter.headerScore", RequestParamsHelper.getStringBody(seachParamter.getHeaderScore()));
            paramItemAppender.append("topicSeachParamter.integrityCore", RequestParamsHelper.getStringBody(seachParamter.getIntegrityCore()));
        }

        return new BaseRequest("/eventLog/v8/list.uu", paramItemAppender, EventLogV5.class);

    }

}
