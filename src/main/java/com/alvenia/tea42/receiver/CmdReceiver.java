/*
 * Handles an IM pass-through command broadcast. It takes the EMMessage parcel from the intent and
 * logs its command action. It then parses the message's "pushInfo" string attribute as JSON into a
 * NotifyMessage and hands that to SysMessageUtil.processMessage.
 */
package com.alvenia.tea42.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.google.gson.Gson;
import com.alvenia.tea42.model.clientVo.message.NotifyMessage;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.SysMessageUtil;

public class CmdReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        L.a("--------------------------IM--------------------------", "接受到消息透传");
        intent.getStringExtra("msgid");
        EMMessage message = intent.getParcelableExtra("message");
        // The cast requires the broadcast to carry a command-type message body; any other body
        // type throws a ClassCastException here.
        CmdMessageBody cmdMsgBody = (CmdMessageBody) message.getBody();
        String aciton = cmdMsgBody.action;

        L.a("--------------------------IM--------------------------", aciton);

        Gson gson = new Gson();
        try {
            NotifyMessage notifyMessage =
                gson.fromJson(message.getStringAttribute("pushInfo"),
                    NotifyMessage.class);

            SysMessageUtil.processMessage(context, notifyMessage);
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
    }
}
