/*
 * Builds the one chat-user lookup request, which sends a single id and reads a list of ChatUserVo.
 */
package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.v_1_7.ChatUserVo;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;

import java.util.LinkedList;

public class ChatAPI {
    /**
     * @hint notify that it deserialize to List<ChatUserVo>
     */
    public static BaseRequest chatUser(String cid){
        RequestItemAppender paramAppender = new RequestItemAppender();
        // The key uses indexed list syntax, so this single id fills position 0.
        paramAppender.append("idList[0]", RequestParamsHelper.getStringBody(cid));
        return new BaseRequest("/v1_7/chatUser/list.uu", paramAppender, ChatUserVo.class.getName(), LinkedList.class);
    }
}
