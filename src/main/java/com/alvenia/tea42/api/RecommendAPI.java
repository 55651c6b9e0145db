/*
 * Builds request descriptors for recommendation endpoints using RequestItemAppender parts and
 * BaseRequest paths. recommendOffline repeats the contact filtering of MatchmakeAPI.lineOffline
 * but posts to a different path and takes uid as a boxed Long. The four new-recommend calls send
 * no parameters, and recommend flattens a list of target ids into indexed toUidList[i] parts.
 */
package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.v1_10.RecommendP2PGroupItem;
import com.alvenia.domain.vo.serverVo.v_1_14.RecommendNewVO;
import com.alvenia.domain.vo.serverVo.v_1_17.RecommendP2PVo;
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

public class RecommendAPI {

    /**
     * 向通讯录中选中的联系人发送邀请
     *
     * @param checkContactList 通讯录联系人，仅提交选中的
     * @param uid              邀请人ID
     */
    public static BaseRequest recommendOffline(List<ContactSort> checkContactList, Long uid) {
        RequestItemAppender item = new RequestItemAppender();

        // Only ticked contacts are copied, so the indices stay gap-free. For example, entries
        // ticked as yes, no, yes become contactInfoList[0] and contactInfoList[1]. A null list
        // throws NullPointerException at size().
        List<Contact> checkContactList2 = new ArrayList<>();
        for (int i = 0; i < checkContactList.size(); i++) {
            Contact contact = checkContactList.get(i).contact;
            if (contact.isCheck()) {
                checkContactList2.add(contact);
            }
        }

        for (int i = 0; i < checkContactList2.size(); i++) {
            Contact contact = checkContactList2.get(i);
            String phoneNumber = contact.getNumber();
            // The plain number is not sent; only the MD5Util.MD5Encode output, the getSecretNumber
            // output and the name are appended per contact.
            String phoneSecret = PhoneNumberUtil.getSecretNumber(phoneNumber);
            String name = contact.getName();
            item.append("contactInfoList[" + i + "].phone", RequestParamsHelper.getStringBody(MD5Util.MD5Encode(phoneNumber)));
            item.append("contactInfoList[" + i + "].phoneSecret", RequestParamsHelper.getStringBody(phoneSecret));
            item.append("contactInfoList[" + i + "].name", RequestParamsHelper.getStringBody(name));
        }

        // pmid and comment are constants; fromid carries the inviter.
        item.append("pmid", RequestParamsHelper.getStringBody(0));
        item.append("fromid", RequestParamsHelper.getStringBody(uid));
        item.append("comment", RequestParamsHelper.getStringBody(""));
        // The reply is described as a LinkedList of String by class name.
        return new BaseRequest("/lines/recommend/withInvite.uu", item, String.class.getName(), LinkedList.class);
    }

    /**
     * 得到红娘推荐列表
     */
    public static BaseRequest getMatchmakerRecommendList() {
        // The reply is a list of RecommendP2PGroupItem, built with the constructor that takes no
        // appender.
        return new BaseRequest("/v1_10/recommend/list.uu", RecommendP2PGroupItem.class.getName(), LinkedList.class);
    }



    // 登录用户的新推荐列表
    public static BaseRequest listUserNewRecommend() {
        // The four new-recommend calls differ only in path, list versus refresh and logged-in
        // versus guest, and all map to RecommendNewVO.
        return new BaseRequest("/v1_14/ListNewRecommend.uu", RecommendNewVO.class);
    }

    // 登录用户刷新新推荐
    public static BaseRequest refreshUserNewRecommend() {
        return new BaseRequest("/v1_14/RefreshNewRecommend.uu", RecommendNewVO.class);
    }

    // 游客的新推荐列表
    public static BaseRequest listGuestNewRecommend() {
        return new BaseRequest("/v1_14/GuestListNewRecommend.uu", RecommendNewVO.class);
    }

    // 游客刷新新推荐
    public static BaseRequest refreshGuestNewRecommend() {
        return new BaseRequest("/v1_14/GuestRefreshNewRecommend.uu", RecommendNewVO.class);
    }

    // 我收到的推荐列表
    public static BaseRequest listRecommendP2PVO(int currentPageNO, int defaultDisplayNO) {

        RequestItemAppender item = new RequestItemAppender();
        // Paging values are sent as given; the reply maps into RecommendP2PVo.
        item.append("currentPageNO", RequestParamsHelper.getStringBody(currentPageNO));
        item.append("defaultDisplayNO", RequestParamsHelper.getStringBody(defaultDisplayNO));
        return new BaseRequest("/v1_17/ListRecommendP2P4Me.uu", item, RecommendP2PVo.class);
    }

    public static BaseRequest recommend(long uid, String comment, List<Long> toUidList) {

        RequestItemAppender item = new RequestItemAppender();
        item.append("uid", RequestParamsHelper.getStringBody(uid));
        item.append("comment", RequestParamsHelper.getStringBody(comment));
        // Each target id becomes toUidList[0], toUidList[1] and so on. An empty list sends only
        // uid and comment, and a null list throws NullPointerException at size().
        for (int i = 0; i < toUidList.size(); i++) {
            item.append("toUidList[" + i + "]", RequestParamsHelper.getStringBody(toUidList.get(i)));
        }
        return new BaseRequest("/v1_17/RecommendP2P.uu", item, Void.class);
    }

}
