package com.alvenia.tea42.util;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.alvenia.domain.vo.serverVo.v_1_7.ChatMsg;

public class OldMsgImportUtil {
    public static void importOldMessage() {
    }

    /**
     * The sent and received builders differ only in order: msg.getCid() and
     * LocalDataHelper.getImId() swap places between the b() and a() calls.
     */
    private static EMMessage createSentTextMsg(ChatMsg msg){
        //我发出去的
        EMMessage emMsg = EMMessage.a(EMMessage.d_2.TXT);
        TextMessageBody txtBody = new TextMessageBody(msg.getMsg());
        emMsg.a(txtBody);
        emMsg.b(msg.getCid());
        emMsg.a(LocalDataHelper.getImId());
        emMsg.a(emMsg.c());
        return emMsg;
    }

    private static EMMessage createReceiveTextMsg(ChatMsg msg){
        //我收到的
        EMMessage emMsg = EMMessage.b(EMMessage.d_2.TXT);
        TextMessageBody txtBody = new TextMessageBody(msg.getMsg());
        emMsg.a(txtBody);
        emMsg.b(LocalDataHelper.getImId());
        emMsg.a(msg.getCid());
        emMsg.a(emMsg.c());
        return emMsg;
    }

}
