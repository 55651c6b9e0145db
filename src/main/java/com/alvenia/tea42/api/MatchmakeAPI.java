/*
 * Builds request descriptors for the matchmaking endpoints. Each static method packs its arguments
 * into a RequestItemAppender as named parts made by RequestParamsHelper.getStringBody. It then
 * returns a BaseRequest that pairs a server path with the type the response should be mapped to.
 * Nothing is sent and no state is kept, so callers execute the request and the methods can be
 * called in any order. Single-object replies pass one result class, while list replies pass the
 * element class name together with LinkedList.class. lineOffline also filters an address-book list
 * down to ticked contacts and flattens them into indexed form fields.
 */
package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.MatchScore;
import com.alvenia.domain.vo.serverVo.v_1.MakeMatchPageData;
import com.alvenia.domain.vo.serverVo.v_1_17.MakeMatchPageVO;
import com.alvenia.domain.vo.serverVo.v_1_17.MakeMatcherSearchSingleVo;
import com.alvenia.domain.vo.serverVo.v_1_17.PairMakeVO;
import com.alvenia.domain.vo.serverVo.v_1_17.SimPairMakeVO;
import com.alvenia.domain.vo.serverVo.v_1_17.param.MakeMatcherSearchParam;
import com.alvenia.domain.vo.serverVo.v_1_5.LotLuckListVOne5ResultVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_1.RewardResultVo;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;
import com.alvenia.tea42.model.clientVo.Contact;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;
import com.alvenia.tea42.util.MD5Util;
import com.alvenia.tea42.util.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MatchmakeAPI {

    /**
     * 查询配对多少分
     *
     * @param uidA 用户A
     * @param uidB 用户B
     */
    public static BaseRequest lineScore(long uidA, long uidB) {
        RequestItemAppender item = new RequestItemAppender();
        item.append("uidA", RequestParamsHelper.getStringBody(uidA));
        item.append("uidB", RequestParamsHelper.getStringBody(uidB));
        // Unlike lineExecute and lineAccept, which use the /v1_5/matchMake paths and map nothing
        // (Void), this call maps the score detail into a MatchScore.
        return new BaseRequest("/lines/score/getDetail.uu", item, MatchScore.class);
    }

    /**
     * 执行撮合
     *
     * @param singleIdA 用户A
     * @param singleIdB 用户B
     * @param comment   撮合评语
     */
    public static BaseRequest lineExecute(long singleIdA, long singleIdB, String comment) {
        RequestItemAppender item = new RequestItemAppender();
        item.append("singleIdA", RequestParamsHelper.getStringBody(singleIdA));
        item.append("singleIdB", RequestParamsHelper.getStringBody(singleIdB));
        item.append("comment", RequestParamsHelper.getStringBody(comment));
        // Void.class means no response body is mapped to an object; callers only learn whether the
        // call went through.
        return new BaseRequest("/v1_5/matchMake/execute.uu", item, Void.class);
    }

    /**
     * 接受配对
     *
     * @param eventLogId 事件ID
     * @param comment    评语
     */
    public static BaseRequest lineAccept(long eventLogId, String comment) {
        RequestItemAppender item = new RequestItemAppender();
        // The Java parameter is eventLogId but the wire key is eventId, so renaming the parameter
        // does not change what is sent.
        item.append("eventId", RequestParamsHelper.getStringBody(eventLogId));
        item.append("comment", RequestParamsHelper.getStringBody(comment));
        return new BaseRequest("/v1_5/matchMake/accept.uu", item, Void.class);
    }

    /**
     * 向通讯录中选中的联系人发送撮合邀请
     *
     * @param checkContactList 通讯录联系人，仅提交选中的
     * @param uid              邀请人ID
     */
    public static BaseRequest lineOffline(List<ContactSort> checkContactList, long uid) {
        RequestItemAppender item = new RequestItemAppender();

        // The first pass keeps only contacts whose isCheck() is true, so the indices below stay
        // contiguous. For example, with three entries where only the first and third are ticked,
        // the fields become contactInfoList[0] and contactInfoList[1], not [0] and [2].
        List<Contact> checkContactList2 = new ArrayList<>();
        // A null list throws NullPointerException at size(). An empty list, or one with nothing
        // ticked, adds no contact fields, but pmid, fromid and comment are still appended.
        for (int i = 0; i < checkContactList.size(); i++) {
            Contact contact = checkContactList.get(i).contact;
            if (contact.isCheck()) {
                checkContactList2.add(contact);
            }
        }

        for (int i = 0; i < checkContactList2.size(); i++) {
            Contact contact = checkContactList2.get(i);
            String phoneNumber = contact.getNumber();
            // The raw number feeds both PhoneNumberUtil.getSecretNumber and MD5Util.MD5Encode.
            // Only their outputs and the name are appended; the plain number never becomes a field
            // of its own.
            String phoneSecret = PhoneNumberUtil.getSecretNumber(phoneNumber);
            String name = contact.getName();
            // All three fields of one contact share the same index i in the
            // contactInfoList[i].field key form, which keeps phone, phoneSecret and name of one
            // person together.
            item.append("contactInfoList[" + i + "].phone", RequestParamsHelper.getStringBody(MD5Util.MD5Encode(phoneNumber)));
            item.append("contactInfoList[" + i + "].phoneSecret", RequestParamsHelper.getStringBody(phoneSecret));
            item.append("contactInfoList[" + i + "].name", RequestParamsHelper.getStringBody(name));
        }

        // pmid is fixed to 0 and comment to an empty string, so only fromid and the contact fields
        // depend on the caller.
        item.append("pmid", RequestParamsHelper.getStringBody(0));
        item.append("fromid", RequestParamsHelper.getStringBody(uid));
        item.append("comment", RequestParamsHelper.getStringBody(""));
        // Uses the list form of the constructor: String's class name plus LinkedList.class instead
        // of a single result class.
        return new BaseRequest("/lines/matchMake/offLine.uu", item, String.class.getName(), LinkedList.class);
    }

    /**
     * 查询撮合线详情
     */
    public static BaseRequest linePageData(long singleUserId, boolean clear) {
        RequestItemAppender item = new RequestItemAppender();
        item.append("singleUserId", RequestParamsHelper.getStringBody(singleUserId));
        // The boolean goes through the getStringBody overload for booleans, so it travels as text
        // like the ids.
        item.append("clear", RequestParamsHelper.getStringBody(clear));
        return new BaseRequest("/lines/matchMake/pageData.uu", item, MakeMatchPageData.class);
    }

    /**
     * 配对线列表
     */
    public static BaseRequest singleLineList() {
        // No parameters are needed, so the constructor without an appender is used; the reply is a
        // list of LotLuckListVOne5ResultVo.
        return new BaseRequest("/v1_5/lotLuck/list.uu", LotLuckListVOne5ResultVo.class.getName(), LinkedList.class);
    }



    public static BaseRequest getMatchmakePageData(
            boolean isVirtual,
            long virtualID,
            long singleUserId,
            int maketype,
            int currentPageNO,
            int defaultDisplayNO) {

        RequestItemAppender item = new RequestItemAppender();
        // virtualID is appended whatever isVirtual is, so the server always receives both.
        // currentPageNO and defaultDisplayNO form the paging pair passed through unchanged.
        item.append("isVirtual", RequestParamsHelper.getStringBody(isVirtual));
        item.append("virtualID", RequestParamsHelper.getStringBody(virtualID));

        item.append("singleUserId", RequestParamsHelper.getStringBody(singleUserId));
        item.append("maketype", RequestParamsHelper.getStringBody(maketype));
        item.append("currentPageNO", RequestParamsHelper.getStringBody(currentPageNO));
        item.append("defaultDisplayNO", RequestParamsHelper.getStringBody(defaultDisplayNO));
        return new BaseRequest("/v1_17/SimpleMakeMatchPage.uu", item, MakeMatchPageVO.class);
    }

    //发起撮合，申请配对
    public static BaseRequest matchMake(long singleIdA, long singleIdB, String comment2singleIdA, String comment2singleIdB) {

        // Sends two separate comments, one keyed to each user id, unlike lineExecute, which sends
        // a single comment. The reply is mapped into a RewardResultVo.
        RequestItemAppender item = new RequestItemAppender();
        item.append("singleIdA", RequestParamsHelper.getStringBody(singleIdA));
        item.append("singleIdB", RequestParamsHelper.getStringBody(singleIdB));
        item.append("comment2singleIdA", RequestParamsHelper.getStringBody(comment2singleIdA));
        item.append("comment2singleIdB", RequestParamsHelper.getStringBody(comment2singleIdB));
        return new BaseRequest("/v1_17/SimPairMake.uu", item, RewardResultVo.class);
    }

    public static BaseRequest listPairMake(String searchType, int currentPageNO, int defaultDisplayNO) {

        RequestItemAppender item = new RequestItemAppender();
        // searchType is passed through as given; no check on its value is made here.
        item.append("searchType", RequestParamsHelper.getStringBody(searchType));
        item.append("currentPageNO", RequestParamsHelper.getStringBody(currentPageNO));
        item.append("defaultDisplayNO", RequestParamsHelper.getStringBody(defaultDisplayNO));
        return new BaseRequest("/v1_17/ListPairMake.uu", item, PairMakeVO.class);
    }

    public static BaseRequest listMyMatchmakingHistory(int currentPageNO, int defaultDisplayNO) {

        RequestItemAppender item = new RequestItemAppender();
        item.append("currentPageNO", RequestParamsHelper.getStringBody(currentPageNO));
        item.append("defaultDisplayNO", RequestParamsHelper.getStringBody(defaultDisplayNO));
        return new BaseRequest("/v1_17/MyMakeMatchRecord.uu", item, SimPairMakeVO.class);
    }

    /**
     * 搜索单身用户（供撮合者筛选，分页）
     */
    public static BaseRequest filterSingleForMatchmaker(MakeMatcherSearchParam makeMatcherSearchParam) {

        // Every search field is flattened into a makeMatcherSearchParam.<field> key. The paging
        // values currentPageNO, hasNextPage and defaultDisplayNO travel inside the same object
        // rather than as top-level keys as in listPairMake. A null argument throws
        // NullPointerException at the first getter.
        RequestItemAppender item = new RequestItemAppender();
        item.append("makeMatcherSearchParam.sex", RequestParamsHelper.getStringBody(makeMatcherSearchParam.getSex()));
        item.append("makeMatcherSearchParam.ageLower", RequestParamsHelper.getStringBody(makeMatcherSearchParam.getAgeLower()));
        item.append("makeMatcherSearchParam.ageUpper", RequestParamsHelper.getStringBody(makeMatcherSearchParam.getAgeUpper()));
        item.append("makeMatcherSearchParam.livePlaceProvince", RequestParamsHelper.getStringBody(makeMatcherSearchParam.getLivePlaceProvince()));
        item.append("makeMatcherSearchParam.livePlaceCity", RequestParamsHelper.getStringBody(makeMatcherSearchParam.getLivePlaceCity()));
        item.append("makeMatcherSearchParam.heightLower", RequestParamsHelper.getStringBody(makeMatcherSearchParam.getHeightLower()));
        item.append("makeMatcherSearchParam.heightUpper", RequestParamsHelper.getStringBody(makeMatcherSearchParam.getHeightUpper()));
        item.append("makeMatcherSearchParam.degree", RequestParamsHelper.getStringBody(makeMatcherSearchParam.getDegree()));
        item.append("makeMatcherSearchParam.monthlyIncome", RequestParamsHelper.getStringBody(makeMatcherSearchParam.getMonthlyIncome()));
        item.append("makeMatcherSearchParam.headerScore", RequestParamsHelper.getStringBody(makeMatcherSearchParam.getHeaderScore()));
        item.append("makeMatcherSearchParam.integrityCore", RequestParamsHelper.getStringBody(makeMatcherSearchParam.getIntegrityCore()));
        item.append("makeMatcherSearchParam.currentPageNO", RequestParamsHelper.getStringBody(makeMatcherSearchParam.getCurrentPageNO()));
        item.append("makeMatcherSearchParam.hasNextPage", RequestParamsHelper.getStringBody(makeMatcherSearchParam.getHasNextPage()));
        item.append("makeMatcherSearchParam.defaultDisplayNO", RequestParamsHelper.getStringBody(makeMatcherSearchParam.getDefaultDisplayNO()));

        return new BaseRequest("/v1_17/SearchSingle4MakeMatcher.uu", item, MakeMatcherSearchSingleVo.class);
    }


}
