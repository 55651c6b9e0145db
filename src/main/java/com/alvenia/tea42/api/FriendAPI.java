/*
 * Builds the friend and relation requests: the full friend list, contact invitations, new-friend
 * listing and adding, relation lists, impressions, and block or report actions. Most list results
 * use the element-class-name plus LinkedList form, while actions read Void or a small VO.
 * inviteFriendOffline is the one method that transforms its input, hashing each selected contact's
 * number before it is sent.
 */
package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.NewFriendVo;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.userdata.FriendInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.UserRelationInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.ScoreMoneyVo;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;
import com.alvenia.tea42.model.clientVo.Contact;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.MD5Util;

import java.util.LinkedList;
import java.util.List;

public class FriendAPI {

    /**
     * get friend info list
     */
    public static BaseRequest friendInfoList(){
        RequestItemAppender requestItemAppender = new RequestItemAppender();
        // The four values are fixed strings, so every call asks for the same list and no argument
        // can change them.
        requestItemAppender.append("type", RequestParamsHelper.getStringBody("0"));
        requestItemAppender.append("sinceId", RequestParamsHelper.getStringBody("0"));
        requestItemAppender.append("maxId", RequestParamsHelper.getStringBody("0"));
        requestItemAppender.append("count", RequestParamsHelper.getStringBody("9999"));

        return new BaseRequest("/friend/info/list.uu", requestItemAppender, FriendInfo.class.getName(), LinkedList.class);
    }

    /**
     * invite selected contacts, sending their phone numbers as MD5 hashes
     */
    public static BaseRequest inviteFriendOffline(List<ContactSort> selectedList) {
        RequestItemAppender paramItemAppender = new RequestItemAppender();
        // Keys are indexed by list position, so two contacts give phoneEncodeList[0] and
        // phoneEncodeList[1]; an empty list sends no items, and a null list, element or contact
        // throws NullPointerException before any request is built.
        for (int i = 0; i < selectedList.size(); i++) {
            Contact contact = selectedList.get(i).contact;
            String cotactInfo = contact.getNumber();
            // The number is appended only as MD5Util.MD5Encode output, never in plain form.
            paramItemAppender.append("phoneEncodeList[" + i + "]", RequestParamsHelper.getStringBody(MD5Util.MD5Encode(cotactInfo)));
            L.e("uume_debug", "phone index = " + i);
        }

        return new BaseRequest("/friend/relation/invite.uu", paramItemAppender, Void.class);
    }

    /**
     * friend list for impression
     */
    public static BaseRequest friendList4Impression(){
        return new BaseRequest("/lines/impression/request/list.uu",
                ShortUserInfo.class.getName(),
                LinkedList.class);
    }

    public static BaseRequest allNewFriends(){
        return new BaseRequest("/friend/new/listAll.uu",
                NewFriendVo.class.getName(),
                LinkedList.class);
    }

    public static BaseRequest addNewFriend(long uid, String relationShip){
        RequestItemAppender paramItemAppender = new RequestItemAppender();
        // uid is sent under the key friendId together with the relationShip text, and the reply is
        // read as a ScoreMoneyVo.
        paramItemAppender.append("friendId", RequestParamsHelper.getStringBody(uid));
        paramItemAppender.append("relationShip", RequestParamsHelper.getStringBody(relationShip));

        return new BaseRequest("/friend/new/add.uu", paramItemAppender, ScoreMoneyVo.class);
    }

    public static BaseRequest singleFriendList(long uid){
        RequestItemAppender paramItemAppender = new RequestItemAppender();
        paramItemAppender.append("uid", RequestParamsHelper.getStringBody(uid));

        return new BaseRequest("/v1_5/user/friend/single/relation/list.uu", paramItemAppender,
                UserRelationInfo.class.getName(),
                LinkedList.class);
    }

    public static BaseRequest getImpression4Friend(long uid) {
        RequestItemAppender paramItemAppender = new RequestItemAppender();
        paramItemAppender.append("uid", RequestParamsHelper.getStringBody(uid));

        // The impression comes back as a plain String rather than a VO.
        return new BaseRequest("/v1_10/impression/get.uu", paramItemAppender, String.class);
    }

    public static BaseRequest listOthersFriend(long others) {
        RequestItemAppender paramItemAppender = new RequestItemAppender();
        // Like singleFriendList, this sends one uid and reads a list of UserRelationInfo; the two
        // differ only in path.
        paramItemAppender.append("uid", RequestParamsHelper.getStringBody(others));

        return new BaseRequest("/v1_20/user/all/friend/list.uu", paramItemAppender,
                UserRelationInfo.class.getName(),
                LinkedList.class);
    }

    /**
     * @type: 1,拉黑  2,解除黑名单 3,举报
     */
    public static BaseRequest complaint(long taId, int type, String content, int reportType) {
        RequestItemAppender paramItemAppender = new RequestItemAppender();
        paramItemAppender.append("userId", RequestParamsHelper.getStringBody(taId));
        paramItemAppender.append("type", RequestParamsHelper.getStringBody(type));

        // Only types other than 1 and 2 carry content and reportType: type 3 sends all four keys,
        // while type 1 or 2 sends just userId and type and ignores the content and reportType
        // arguments.
        if(type != 1 && type != 2) {
            paramItemAppender.append("content", RequestParamsHelper.getStringBody(content));
            paramItemAppender.append("reportType", RequestParamsHelper.getStringBody(reportType));
        }

        return new BaseRequest("/friend/complaint.uu", paramItemAppender, Void.class);
    }

    public static BaseRequest cancelComplaint(long taId) {
        RequestItemAppender paramItemAppender = new RequestItemAppender();
        // The target id goes under the key taId here, whereas complaint sends the same id as
        // userId.
        paramItemAppender.append("taId", RequestParamsHelper.getStringBody(taId));

        return new BaseRequest("/v1_21/delReport.uu", paramItemAppender, Void.class);
    }

}
