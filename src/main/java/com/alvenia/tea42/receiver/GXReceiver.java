/*
 * Dispatches push-service broadcasts on the integer "action" extra. Action 10001 carries a byte
 * payload, which is decoded with the platform default charset and, if it looks like a JSON object,
 * parsed into a NotifyMessage. Action 10002 carries the client id, which is handed to
 * AppAction.addPushToken. Any other action, or an intent with no extras, is ignored.
 */
package com.alvenia.tea42.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.alvenia.tea42.App;
import com.alvenia.tea42.action.AppAction;
import com.alvenia.tea42.model.clientVo.message.NotifyMessage;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.SysMessageUtil;

/**
 * 此类接受个推的消息和clientid
 */
public class GXReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            L.e("-----------------------个推----------------------------", "onReceive() action=" + bundle.getInt("action"));
            switch (bundle.getInt("action")) {

                case 10001:
                    // 获取透传内容
                    L.e("-----------------------个推----------------------------", "收到推送消息");

                    byte[] payload = bundle.getByteArray("payload");
                    L.e(this, "开始处理推送消息");

                    if (payload != null) {
                        String content = new String(payload);

                        L.e("-----------------------个推----------------------------", "消息体:" + content);
                        // Only payloads whose first character is '{' go to Gson, so plain-text
                        // pushes are skipped; leading whitespace also causes a skip.
                        if (content.startsWith("{")) {

                            Gson gson = new Gson();
                            NotifyMessage notifyMessage =
                                    gson.fromJson(content, NotifyMessage.class);
                            // The payload is handled here only while App.instance.running is
                            // false, that is, before MainActivity.loadData sets it or after
                            // MainActivity.onBackPressed clears it; while the main screen is
                            // running, this path drops the push.
                            if (!App.instance.running) {
                                SysMessageUtil.processMessage(context, notifyMessage);
                            }
                        }
                    }

                    break;

                case 10002:
                    // 获取ClientID(CID)并上传
                    String cid = bundle.getString("clientid");
                    // A missing "clientid" extra yields null, which is passed on unchecked.
                    AppAction.addPushToken(cid);
                    break;

                default:
                    break;
            }

        }
    }

}
