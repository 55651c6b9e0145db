/*
 * Makes sure the chat profile for a user uuid is cached in memory. It requests the profile from
 * the server only when the in-memory lookup misses, then adds the first returned entry to that
 * cache.
 */
package com.alvenia.tea42.action;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_7.ChatUserVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.ChatAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ImUtil;
import com.alvenia.tea42.util.async.AppRestTask;

import java.util.List;

public class ChatAction {

    public static void getChatUser(String sourceUuid) {
        new AppRestTask() {
            protected ResultJson onDoingBackground(Object[] params) {
                ResultJson resultJson;
                // sourceUuid arrives as params[0], so a null uuid throws NullPointerException on
                // toString. On a cache hit no request is made, and a blank ResultJson is returned
                // in its place.
                if (ImUtil.findChatUserVoInMem(params[0].toString()) == null) {
                    BaseRequest baseRequest = ChatAPI.chatUser(params[0].toString());
                    resultJson = baseRequest.post();
                } else {
                    resultJson = new ResultJson();
                }
                return resultJson;
            }

            @SuppressWarnings("unchecked")
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // For the blank result from a cache hit, nothing is added unless its status reads
                // true.
                if (resultJson.getStatus()) {
                    List<ChatUserVo> chatUserVoList = (List<ChatUserVo>) resultJson.getContent();
                    // Only the first element is cached, and an empty or null list adds nothing.
                    if (!EmptyUtil.isEmpty(chatUserVoList)) {
                        ChatUserVo chatUserVo = chatUserVoList.get(0);
                        ImUtil.addChatUserVo(chatUserVo);
                    }
                }
            }
        }.exec(App.instance.restExecutor, sourceUuid);
    }
}
