/*
 * Wraps either a category message (msgVo) or a chat conversation (emConversation) as one list
 * item, with type choosing which one supplies the item's time.
 */
package com.alvenia.tea42.model.vo.clientVo.message;

import com.easemob.chat.EMConversation;
import com.alvenia.domain.interactor.ITime;
import com.alvenia.tea42.model.vo.serverVo.v1_10.MsgVo;

/**
 * 消息系统内使用的消息VO
 * 包括消息分类消息和会话消息,用Type 以区分.
 */
public class MsgDecorVo implements ITime{

    // 消息分类消息
    public static final int TYPE_CATEGORY = 1;

    // 会话消息
    public static final int TYPE_CONVERSATION = 2;

    // 类型
    public int type;

    public int nextWindowType;
    public MsgVo msgVo;
    public int unread;
    public EMConversation emConversation;


    @Override
    public long getItemTime() {
        // Stays 0 when type matches neither constant or the chosen source or its last message is
        // null, so under MessageItemComparator such items sort after ones with a later time.
        long time = 0;
        if (type == TYPE_CATEGORY) {
            if (msgVo != null) {
                time = msgVo.getTime();
            }
        } else if (type == TYPE_CONVERSATION) {
            if (emConversation != null) {
                if (emConversation.getLastMessage() != null) {
                    time = emConversation.getLastMessage().getMsgTime();
                }
            }
        }
        return time;
    }
}
