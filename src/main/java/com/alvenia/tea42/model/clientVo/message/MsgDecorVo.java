/*
 * Represents a list row that is either a category backed by a MsgVo or a conversation backed by an
 * EMConversation, as chosen by type. getItemTime reads the time from whichever source type
 * selects.
 */
package com.alvenia.tea42.model.clientVo.message;

import com.easemob.chat.EMConversation;
import com.alvenia.domain.interactor.ITime;
import com.alvenia.domain.vo.serverVo.v1_10.MsgVo;

public class MsgDecorVo implements ITime {
    public static final int TYPE_CATEGORY=1;
    public static final int TYPE_CONVERSATION=2;
    public MsgVo msgVo;
    public int type;
    public int unread;
    public int nextWindowType;
    public EMConversation emConversation;
    @Override
    public long getItemTime() {
        // The result stays 0 when type matches neither constant, or when the selected source or
        // the conversation's last message is null.
        long result=0l;
        if(type==TYPE_CATEGORY){
            if(msgVo!=null){
                result=msgVo.getTime();
            }
        }else if(type==TYPE_CONVERSATION){
            if(emConversation!=null&&emConversation.getLastMessage()!=null){
                result=emConversation.getLastMessage().getMsgTime();
            }
        }
        return result;
    }
}
