/*
 * Builds the requests for topics, topic stories and the reward and enlist feature. The reward
 * feature follows one path: a MarriageStepTwoVo holds a VirtualUserReq plus up to four photo
 * paths, virtualUserAppender flattens it into "virtualUserReq."-prefixed items and picture parts,
 * and createVirtualUser or enlist wrap that appender in a request. Detail, history and listing
 * methods then read VirtualUserVo or RewardDetailVo results, and operateMarriageDetail changes the
 * state of one record. No method keeps state between calls.
 */
package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.version2.v_2_2.EventLogV4;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicVOInfo;
import com.alvenia.domain.vo.serverVo.version2.v_2_3.RewardDetailVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_3.VirtualUserReq;
import com.alvenia.domain.vo.serverVo.version2.v_2_3.VirtualUserVo;
import com.alvenia.domain.vo.serverVo.v_1_23.UUProductVO;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;
import com.alvenia.tea42.model.clientVo.discover.marriage.MarriageStepTwoVo;

import java.util.LinkedList;

public class DiscoverApi {

    /**
     * @deserializeType {@link com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicVOInfo}
     */
    public static BaseRequest listHotAndNewTopic() {
        // This takes no parameters and reads one TopicVOInfo; paging through a topic's stories is
        // done separately by listStoryByTopicId.
        return new BaseRequest("/v2_2/HotAndNewTopicList.uu", TopicVOInfo.class);
    }

    /**
     * @deserializeType {@link com.alvenia.domain.vo.serverVo.version2.v_2_2.EventLogV4}
     */
    public static BaseRequest listStoryByTopicId(long topicId, int currentPageNO, int pageSize) {
        // Paging is by page number: topicId, currentPageNO and pageSize are sent as given, with no
        // check that they are positive.
        RequestItemAppender paramsAppender = new RequestItemAppender();
        paramsAppender.append("topicId", RequestParamsHelper.getStringBody(topicId));
        paramsAppender.append("currentPageNO", RequestParamsHelper.getStringBody(currentPageNO));
        paramsAppender.append("pageSize", RequestParamsHelper.getStringBody(pageSize));

        return new BaseRequest("/v2_2/SearchStoryByTopicId.uu", paramsAppender, EventLogV4.class);
    }

    /**
     * 发布悬赏（征婚）：征婚人资料和四张形象照
     */
    public static BaseRequest createVirtualUser(MarriageStepTwoVo vo) {
        // The whole form comes from virtualUserAppender, so a field added to VirtualUserReq must
        // also be appended there to reach this endpoint.
        return new BaseRequest("/v2_3/CreateVirtualUser.uu", virtualUserAppender(vo), Void.class);
    }

    /**
     * 单身应征
     * @param virtualUserId 被应征的悬赏（虚拟用户）id
     */
    public static BaseRequest enlist(MarriageStepTwoVo vo, long virtualUserId) {
        // The same profile items are reused and the target virtualUserId is added after them, so
        // an enlistment carries a full profile plus the id of the reward it answers.
        RequestItemAppender appender = virtualUserAppender(vo);
        appender.append("virtualUserId", RequestParamsHelper.getStringBody(virtualUserId));
        return new BaseRequest("/v2_3/Enlist.uu", appender, Void.class);
    }

    /**
     * @deserializeType {@link RewardDetailVo}
     */
    public static BaseRequest enlistDetail(long virtualUserId) {
        RequestItemAppender appender = new RequestItemAppender();
        appender.append("virtualUserId", RequestParamsHelper.getStringBody(virtualUserId));
        return new BaseRequest("/v2_3/EnlistDetail.uu", appender, RewardDetailVo.class);
    }

    /**
     * @deserializeType {@link RewardDetailVo}
     */
    public static BaseRequest rewardDetail(long virtualUserId) {
        // Mirrors enlistDetail except for the endpoint path; both send one virtualUserId key and
        // read a RewardDetailVo.
        RequestItemAppender appender = new RequestItemAppender();
        appender.append("virtualUserId", RequestParamsHelper.getStringBody(virtualUserId));
        return new BaseRequest("/v2_3/RewardDetail.uu", appender, RewardDetailVo.class);
    }

    /**
     * 按用户id或手机号（只有一个不为null）查找已有的虚拟用户资料
     * @param type 2:征婚人  1：应征人
     * @deserializeType {@link VirtualUserVo}
     */
    public static BaseRequest findVirtualUser(String userId, String phoneNum, int type, long virtualUserId) {
        RequestItemAppender appender = new RequestItemAppender();
        // All four keys are always appended, including whichever of userId and phoneNum is null
        // and virtualUserId even when it is zero; how those values are handled is left to the
        // server.
        appender.append("userId", RequestParamsHelper.getStringBody(userId));
        appender.append("phoneNum", RequestParamsHelper.getStringBody(phoneNum));
        appender.append("type", RequestParamsHelper.getStringBody(type));
        appender.append("virtualUserId", RequestParamsHelper.getStringBody(virtualUserId));
        return new BaseRequest("/v2_3/FindVirtualUser.uu", appender, VirtualUserVo.class);
    }

    /**
     * @deserializeType List of {@link VirtualUserVo}
     */
    public static BaseRequest getMyEnlistHistory() {
        // The enlist and reward histories take no parameters, differ only in path and both read a
        // list of VirtualUserVo.
        return new BaseRequest("/v2_3/MyEnlistHistory.uu", VirtualUserVo.class.getName(), LinkedList.class);
    }

    /**
     * @deserializeType List of {@link VirtualUserVo}
     */
    public static BaseRequest getMyRewardHistory() {
        return new BaseRequest("/v2_3/MyRewardHistory.uu", VirtualUserVo.class.getName(), LinkedList.class);
    }

    /**
     * 悬赏广场，lashShowTime 为上一页最后一条的 createDate（0 为第一页）
     * @deserializeType List of {@link VirtualUserVo}
     */
    public static BaseRequest listAllReward(int pageSize, long lashShowTime, int sex) {
        // Unlike listStoryByTopicId, this page is located by a time cursor rather than a page
        // number, so each next-page call passes a new lashShowTime with the same pageSize and sex.
        RequestItemAppender appender = new RequestItemAppender();
        appender.append("pageSize", RequestParamsHelper.getStringBody(pageSize));
        appender.append("lashShowTime", RequestParamsHelper.getStringBody(lashShowTime));
        appender.append("sex", RequestParamsHelper.getStringBody(sex));
        return new BaseRequest("/v2_3/ListAllReward.uu", appender, VirtualUserVo.class.getName(), LinkedList.class);
    }

    /**
     * @deserializeType List of {@link UUProductVO}
     */
    public static BaseRequest listAllRewardProduct() {
        // Reads the reward products as a list of UUProductVO, the same type
        // ConsumeAPI.getUUProduct reads singly.
        return new BaseRequest("/v2_3/ListAllRewardProduct.uu", UUProductVO.class.getName(), LinkedList.class);
    }

    /**
     * @param operationType 0 婉拒，2 见面成功，3 申请退款（1 同意见面经 UUPaymentActivity 付款）
     * @param refundReason  退款理由，其余操作为 "" 或 null
     */
    public static BaseRequest operateMarriageDetail(long marriageRecordId, int operationType, String refundReason) {
        RequestItemAppender appender = new RequestItemAppender();
        appender.append("marriageRecordId", RequestParamsHelper.getStringBody(marriageRecordId));
        appender.append("operationType", RequestParamsHelper.getStringBody(operationType));
        // refundReason is appended for every operation type, so for types 0 and 2 the caller's ""
        // or null is passed straight to getStringBody.
        appender.append("refundReason", RequestParamsHelper.getStringBody(refundReason));
        return new BaseRequest("/v2_3/OperateMarriageDetail.uu", appender, Void.class);
    }

    /**
     * Null fields send nothing. A photo is sent only when a new local file was picked; otherwise
     * the one already on the virtual user is kept.
     */
    private static RequestItemAppender virtualUserAppender(MarriageStepTwoVo vo) {
        RequestItemAppender appender = new RequestItemAppender();
        // Every VirtualUserReq getter is read unconditionally, so vo and vo.virtualUserReq must be
        // non-null; all keys share the "virtualUserReq." prefix, the same dotted nested-field form
        // used for thirdPartyParam and topicSeachParamter in the other APIs.
        VirtualUserReq req = vo.virtualUserReq;
        appender.append("virtualUserReq.virtualUserId", RequestParamsHelper.getStringBody(req.getVirtualUserId()));
        appender.append("virtualUserReq.createUserId", RequestParamsHelper.getStringBody(req.getCreateUserId()));
        appender.append("virtualUserReq.targetUserId", RequestParamsHelper.getStringBody(req.getTargetUserId()));
        appender.append("virtualUserReq.targetUserPhoneNum", RequestParamsHelper.getStringBody(req.getTargetUserPhoneNum()));
        appender.append("virtualUserReq.name", RequestParamsHelper.getStringBody(req.getName()));
        appender.append("virtualUserReq.sex", RequestParamsHelper.getStringBody(req.getSex()));
        appender.append("virtualUserReq.birthday", RequestParamsHelper.getStringBody(req.getBirthday()));
        appender.append("virtualUserReq.constellation", RequestParamsHelper.getStringBody(req.getConstellation()));
        appender.append("virtualUserReq.height", RequestParamsHelper.getStringBody(req.getHeight()));
        appender.append("virtualUserReq.liveProvince", RequestParamsHelper.getStringBody(req.getLiveProvince()));
        appender.append("virtualUserReq.liveCity", RequestParamsHelper.getStringBody(req.getLiveCity()));
        appender.append("virtualUserReq.hometownProvince", RequestParamsHelper.getStringBody(req.getHometownProvince()));
        appender.append("virtualUserReq.hometownCity", RequestParamsHelper.getStringBody(req.getHometownCity()));
        appender.append("virtualUserReq.degree", RequestParamsHelper.getStringBody(req.getDegree()));
        appender.append("virtualUserReq.graduateSchool", RequestParamsHelper.getStringBody(req.getGraduateSchool()));
        appender.append("virtualUserReq.company", RequestParamsHelper.getStringBody(req.getCompany()));
        appender.append("virtualUserReq.monthlyIncome", RequestParamsHelper.getStringBody(req.getMonthlyIncome()));
        appender.append("virtualUserReq.selfIntroduce", RequestParamsHelper.getStringBody(req.getSelfIntroduce()));
        appender.append("virtualUserReq.idealPartner", RequestParamsHelper.getStringBody(req.getIdealPartner()));
        appender.append("virtualUserReq.rewardTitle", RequestParamsHelper.getStringBody(req.getRewardTitle()));
        appender.append("virtualUserReq.uuRewardProduct", RequestParamsHelper.getStringBody(req.getUuRewardProduct()));
        appender.append("virtualUserReq.duration", RequestParamsHelper.getStringBody(req.getDuration()));
        appender.append("virtualUserReq.createPhone", RequestParamsHelper.getStringBody(req.getCreatePhone()));
        appender.append("virtualUserReq.recommendReason", RequestParamsHelper.getStringBody(req.getRecommendReason()));
        // The two arrays are parallel: index i pairs file_i with the i-th picture key, so file_1
        // goes out as picOne and file_4 as picFour.
        String[] files = {vo.file_1, vo.file_2, vo.file_3, vo.file_4};
        String[] names = {"picOne", "picTwo", "picThree", "picFour"};
        for (int i = 0; i < files.length; i++) {
            // With file_2 null and the others set, only picOne, picThree and picFour are appended;
            // reordering either array would send photos under the wrong keys.
            if (files[i] != null) {
                // Photos are the only items in this class built with getFileBody instead of
                // getStringBody.
                appender.append(names[i], RequestParamsHelper.getFileBody(files[i]));
            }
        }
        return appender;
    }
}
