package com.alvenia.tea42.util;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.alvenia.domain.vo.serverVo.v_1_7.ChatMsg;

public class OldMsgImportUtil {
    public static void importOldMessage() {
    }

    /**
     * The sent and received builders differ only in order: msg.getCid() and
     * LocalDataHelper.getImId() swap places between the setReceipt() and setFrom() calls.
     */
    private static EMMessage createSentTextMsg(ChatMsg msg){
        //我发出去的
        EMMessage emMsg = EMMessage.createSendMessage(EMMessage.Type.TXT);
        TextMessageBody txtBody = new TextMessageBody(msg.getMsg());
        emMsg.addBody(txtBody);
        emMsg.setReceipt(msg.getCid());
        emMsg.setFrom(LocalDataHelper.getImId());
        emMsg.setMsgTime(emMsg.getMsgTime());
        return emMsg;
    }

    private static EMMessage createReceiveTextMsg(ChatMsg msg){
        //我收到的
        EMMessage emMsg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        TextMessageBody txtBody = new TextMessageBody(msg.getMsg());
        emMsg.addBody(txtBody);
        emMsg.setReceipt(LocalDataHelper.getImId());
        emMsg.setFrom(msg.getCid());
        emMsg.setMsgTime(emMsg.getMsgTime());
        return emMsg;
    }

}
