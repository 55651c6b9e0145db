/*
 * Builds request descriptions for the super matchmaker ("MMP") service, covering the matchmaker
 * list and details, applying for a service, reading and setting demands, leaving a rated comment
 * and reading the per-service price. Each static method fills a fresh RequestItemAppender with
 * text parts from getStringBody and wraps it, the endpoint path and the result type in a
 * BaseRequest without sending it. setDemand reads four flags from fixed positions of a list, so
 * callers must build that list in the order shown in its javadoc.
 */
package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.v_1_7.SubscribeDemand;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMDetailInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMatchMakerItemInfo;
import com.alvenia.domain.vo.serverVo.v_1_8.SubscribeVo;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.model.clientVo.mmp.ListCheckVo;

import java.util.LinkedList;
import java.util.List;

import static com.alvenia.tea42.api.internal.RequestParamsHelper.getStringBody;

public class MMPAPI {

    /**
     * 获取全部的MMP列表
     */
    public static BaseRequest listMMP(){
        // List result: the element class name is passed with LinkedList.class, and no parameters
        // are sent.
        return new BaseRequest("/v1_11/listSuperMM.uu", SuperMatchMakerItemInfo.class.getName(), LinkedList.class);
    }

    /**
     * 根据MMPID来获取到对应的详细信息
     * @param uid MMP的ID
     */
    public static BaseRequest MMPDetail(long uid){
        RequestItemAppender appender = new RequestItemAppender();
        // The key is spelled "superMMid" here but "superMMId" in applyService; each must match
        // exactly what its endpoint expects.
        appender.append("superMMid", getStringBody(uid));

        return new BaseRequest("/v1_7/superMM/detail.uu", appender, SuperMMDetailInfo.class);
    }

    /**
     * 提交向MMP申请的服务
     * @param superMMid MMP的id
     */
    public static BaseRequest applyService(long superMMid){
        RequestItemAppender appender = new RequestItemAppender();
        appender.append("superMMId", getStringBody(superMMid));

        return new BaseRequest("/v1_7/superMM/subscribe.uu", appender, SubscribeVo.class);
    }

    /**
     * 获得申请的需求信息
     * @param subscribeFid 申请编号
     */
    public static BaseRequest getDemand(long subscribeFid){
        RequestItemAppender appender = new RequestItemAppender();
        // The subscription number is sent under the key "sid" by getDemand, setDemand and
        // setComment alike.
        appender.append("sid", getStringBody(subscribeFid));

        return new BaseRequest("/v1_7/superMM/demand/get.uu", appender, SubscribeDemand.class);
    }

    /**
     * 提交需求信息
     * @param subscribeFid 申请编号
     * @param demand 自己需求
     * @param demandStatus 1、马上结婚的想法   2、婚史    3、购车状况    4、购房状况
     */
    public static BaseRequest setDemand(long subscribeFid, String demand, List<ListCheckVo> demandStatus){
        RequestItemAppender appender = new RequestItemAppender();
        appender.append("sid", getStringBody(subscribeFid));
        appender.append("comment", getStringBody(demand));
        // Reads indices 0 to 3 in a fixed order: index 0 sets the marriage-soon flag, 1 marriage
        // history, 2 car and 3 estate. A list with fewer than four entries throws
        // IndexOutOfBoundsException, a null list throws NullPointerException, and any entries past
        // index 3 are ignored.
        appender.append("demandMarriageASAPFlag", getStringBody(demandStatus.get(0).isCheck()));
        appender.append("demandMarriageHistoryFlag", getStringBody(demandStatus.get(1).isCheck()));
        appender.append("demandCarSituationFlag", getStringBody(demandStatus.get(2).isCheck()));
        appender.append("demandEstateFlag", getStringBody(demandStatus.get(3).isCheck()));

        return new BaseRequest("/v1_7/superMM/demand/set.uu", appender, Void.class);
    }


    /**
     * 服务的评论评分
     * @param subscribeFid 申请编号
     * @param comment 文字评论
     * @param serviceAttitude 服务态度
     * @param serviceQuality 质量
     * @param serviceSpeed 速度
     * @param isAnonymousComment 是否匿名
     */
    public static BaseRequest setComment(long subscribeFid, String comment, int serviceAttitude,
                                     int serviceQuality, int serviceSpeed, boolean isAnonymousComment){
        RequestItemAppender appender = new RequestItemAppender();
        appender.append("sid", getStringBody(subscribeFid));
        appender.append("comment", getStringBody(comment));
        appender.append("serviceAttitude", getStringBody(serviceAttitude));
        appender.append("serviceQuality", getStringBody(serviceQuality));
        // The serviceSpeed argument goes out under the key "responseSpeed", not "serviceSpeed".
        appender.append("responseSpeed", getStringBody(serviceSpeed));
        // The boolean is turned into a text part through getStringBody, the same way as the flags
        // in setDemand.
        appender.append("anonymousCommentFlag", getStringBody(isAnonymousComment));

        return new BaseRequest("/v1_7/superMM/comment.uu", appender, Void.class);
    }

    /**
     * 单次服务的金额
     */
    public static BaseRequest getPerServiceMoney(){
        // Takes no parameters and expects a single Integer amount as the result.
        return new BaseRequest("/v1_8/perService/vMoney.uu", Integer.class);
    }
}
