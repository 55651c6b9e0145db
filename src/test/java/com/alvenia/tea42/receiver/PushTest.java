/*
 * Runs two users against StubServer through Inbox. Ann's app is launched and waits for its IM
 * session, then a request made as Bob produces a notice. After the app is left, the notice arrives
 * as a system notification whose intent reopens the main screen on tab 3. While the app runs, the
 * notice shows as a row inside the app and no notification is posted.
 */
package com.alvenia.tea42.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.tea42.App;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.api.FriendAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.ui.activity.MainActivity;
import com.alvenia.tea42.ui.activity.message.Inbox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The push id and system notices (GXReceiver) after the app is left, and the same notices as IM command messages
 *  (CmdReceiver) while it runs: each from another user's request. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @After
    public void close() {
        // Runs after each test, whether it passes or fails.
        Inbox.close();
    }

    private static NotificationManager nm() {
        return (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void startRegistersPushIdAndNoticeAfterExitOpensMineTab() {
        LoginResp bob = Inbox.account("BobPush", 1);
        LoginResp ann = Inbox.account("AnnPush", 1);
        AppHost host = Inbox.host("push-ann");
        MainActivity main = (MainActivity) Inbox.launchAs(host, ann);
        // The push client id the app stored must equal the pushToken the server holds for Ann,
        // which shows the id was sent up.
        String cid = AppHost.app().getSharedPreferences("igexin", Context.MODE_PRIVATE).getString("clientid", null);
        assertEquals(cid, AppHost.server().one("user", "uid", ann.getUid()).get("pushToken"));
        Inbox.until("IM login", () -> AppHost.server().one("imSession", "user", "uu_" + ann.getUuid()) != null);

        // Two back presses leave the app, after which App.instance.running is false.
        main.onBackPressed();
        main.onBackPressed();
        assertFalse(App.instance.running);
        Inbox.as(bob, () -> FriendAPI.addNewFriend(ann.getUid(), "同学"));
        // Notices are posted under tag sys with id 11.
        Inbox.until("the system notice", () -> shadowOf(nm()).getNotification("sys", 11) != null);
        Notification n = shadowOf(nm()).getNotification("sys", 11);
        assertEquals("BobPush 和你成为了好友", String.valueOf(n.tickerText));

        // Starting the saved content intent through the host stands for tapping the notification.
        MainActivity opened = (MainActivity) host.follow(shadowOf(n.contentIntent).getSavedIntent());
        assertEquals(3, opened.mViewPager.getCurrentItem());
    }

    @Test
    public void visitWhileRunningComesAsCommandMessageAndShowsTheVisitorRow() {
        LoginResp bob = Inbox.account("BobCmd", 1);
        LoginResp ann = Inbox.account("AnnCmd", 1);
        Activity main = Inbox.launchAs(Inbox.host("cmd-ann"), ann);
        Inbox.until("IM login", () -> AppHost.server().one("imSession", "user", "uu_" + ann.getUuid()) != null);
        // The row is absent before the visit, so the later match shows the visit caused it.
        assertFalse(Inbox.texts(main).contains("BobCmd 看过你"));

        Inbox.as(bob, () -> UserAPI.otherUserDetail(ann.getUid())); // Bob opens Ann's page
        Inbox.until("the visitor row", () -> Inbox.texts(main).contains("BobCmd 看过你"));
        assertTrue(Inbox.texts(main).contains("最近来访"));
        assertTrue(App.instance.running);
        assertTrue(shadowOf(nm()).getAllNotifications().isEmpty()); // the push of the same notice is dropped while the app runs
    }
}
