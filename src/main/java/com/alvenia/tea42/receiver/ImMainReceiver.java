/*
 * Handles the broadcast for a new IM chat message. It looks the message up by its msgid, filters
 * out system messages, refreshes friend and chat-user state, and may post a chat notification.
 * Every path ends in abortBroadcast, so this ordered broadcast stops here. A message that
 * EMChatManager does not know, or one from the system sender, ends the work early.
 */
package com.alvenia.tea42.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.alvenia.domain.vo.serverVo.v_1_7.ChatUserVo;
import com.alvenia.tea42.action.ChatAction;
import com.alvenia.tea42.action.FriendAction;
import com.alvenia.tea42.util.ImUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PersonalOptionsUtil;

public class ImMainReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String msgId = intent.getStringExtra("msgid");
        EMMessage message = EMChatManager.getInstance().getMessage(msgId);

        L.a("msgId",msgId);

        if (message == null) {
            abortBroadcast();
            return;
        }

        if (isSysMessage(message)) {
            abortBroadcast();
            return;
        }

        // A commandType of 1 reloads the friend list; 0 or any other value does nothing here.
        int cmd = ImUtil.getAttribute(message, "commandType");

        if (cmd != 0) {
            if (cmd == 1) {
                FriendAction.updateFriendList();
            }
        }

        // If the sender is not cached in memory, ChatAction.getChatUser is asked for that user's
        // profile.
        ChatUserVo chatUserVo = ImUtil.findChatUserVoInMem(message.getFrom());

        if (chatUserVo == null){
            ChatAction.getChatUser(message.getFrom());
        }

        // The recent-chat list is told to update on every non-system message that reaches this
        // point.
        LBDispatcher.instance().send("com.alvenia.tea42.action.recent_chat_user_update", null);

        String receiveId = message.getTo();
        String myId = LocalDataHelper.getImId();

        // A notification is posted only when the message is addressed to this user's own IM id and
        // the user's chat-notice option is on.
        if (receiveId.equals(myId) && PersonalOptionsUtil.getChatMessageNoticeStatus(LocalDataHelper.getUUid())) {
            Notifier.notifyChat(context, message.getFrom(),ImUtil.getMsgContent(message));
        }

        abortBroadcast();
    }

    /**
     * Treats messages from the fixed sender id "msg1gossip" as system messages and, as a side
     * effect, asks the message fragment to refresh; onReceive aborts the broadcast when this
     * returns true.
     */
    private boolean isSysMessage(final EMMessage message) {
        boolean result = false;

        if (message.getFrom().equals("msg1gossip")) {
            result = true;
            LBDispatcher.instance().send("com.alvenia.tea42.action.message_fragment_refresh", null);
        }

        return result;
    }
}
