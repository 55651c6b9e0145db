/*
 * Runs two accounts, each in its own AppHost, against the stub server's IM relay and checks what
 * each side's screens show. Waits go through Inbox.until, which keeps settling until a condition
 * holds or 15 seconds pass, because IM work runs on other threads. The @After hook calls
 * Inbox.close(), which destroys every screen the test's hosts opened and logs the IM session out
 * before the next test starts.
 */
package com.alvenia.tea42.ui.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** One-to-one chat, the message list and the chat notification: a text goes from one account to another through the IM relay. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @After
    public void close() {
        Inbox.close();
    }


    @Test
    public void textSentInChatShowsInReceiversMessageListAndNotification() {
        LoginResp bob = Inbox.account("BobChat", 1);
        LoginResp ann = Inbox.account("AnnChat", 1);
        AppHost annHost = Inbox.host("chat-ann");
        Activity main = Inbox.launchAs(annHost, ann);
        // The chat opens only after the stub server holds an imSession row keyed by "uu_" plus
        // Ann's uuid.
        Inbox.until("IM login of Ann", () -> AppHost.server().one("imSession", "user", "uu_" + ann.getUuid()) != null);

        IntentUtil.startChatActivity(main, "uu_" + bob.getUuid(), null);
        Activity chat = Inbox.next(annHost);
        // The chat screen must show Bob's name although only his "uu_" id was passed to it.
        assertTrue(Inbox.texts(chat).contains("BobChat"));
        ((EditText) chat.findViewById(R.id.et_content)).setText("hello Bob, tea at five?");
        AppHost.tap(chat.findViewById(R.id.tv_send_tag));
        // The text counts as sent once an imMail row addressed to Bob exists; only then is the
        // sent bubble checked.
        Inbox.until("the relay holds the text for Bob", () -> AppHost.server().one("imMail", "to", "uu_" + bob.getUuid()) != null);
        assertTrue(Inbox.texts(chat).contains("hello Bob, tea at five?"));

        // Bob runs in a second host; launchAs stores his uid and token as the login, so the app
        // acts as Bob from here on.
        Activity bobMain = Inbox.launchAs(Inbox.host("chat-bob"), bob);
        Inbox.until("Ann's conversation in Bob's message list", () -> Inbox.texts(bobMain).contains("AnnChat"));
        assertTrue(Inbox.texts(bobMain).contains("hello Bob, tea at five?"));

        NotificationManager nm = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by tag "chat" and id 17. Its ticker must carry the text,
        // and its tap intent must open ChatActivity on Ann's id, so a tap answers the sender.
        Notification n = shadowOf(nm).getNotification("chat", 17);
        assertNotNull(n);
        assertEquals("hello Bob, tea at five?", String.valueOf(n.tickerText));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("uu_" + ann.getUuid(), tap.getStringExtra("chat_user_id"));
    }

    @Test
    public void chatWithABlockedUserIsNotSent() {
        LoginResp bob = Inbox.account("BobBlocked", 1);
        LoginResp ann = Inbox.account("AnnBlocks", 1);
        // Ann blocks Bob on the server before her app starts; the wait then checks that
        // LocalDataHelper reports Bob as blocked.
        Inbox.as(ann, () -> UserAPI.stopChat(bob.getUid()));
        AppHost host = Inbox.host("chat-blocked");
        Activity main = Inbox.launchAs(host, ann);
        Inbox.until("IM login and black list", () -> LocalDataHelper.isChatBlockUser(bob.getUuid()));
        IntentUtil.startChatActivity(main, "uu_" + bob.getUuid(), null);
        Activity chat = Inbox.next(host);
        ((EditText) chat.findViewById(R.id.et_content)).setText("are you there?");
        AppHost.tap(chat.findViewById(R.id.tv_send_tag));
        AppHost.settle();
        // A blocked send must show a dialog containing "消息已经被阻断" and leave no imMail addressed to
        // Bob.
        assertTrue(Inbox.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("消息已经被阻断"));
        assertNull(AppHost.server().one("imMail", "to", "uu_" + bob.getUuid()));
    }
}
