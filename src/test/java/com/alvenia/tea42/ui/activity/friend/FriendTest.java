/*
 * Tests the friend screens against the shared stub server. Accounts and friend links are seeded
 * through the UserPages helpers or SERVER.add. A UserPages instance opens the main screen for one
 * user, each test starts a friend screen through FriendActivity.launch or IntentUtil, and p.next()
 * follows it. UserPages.frames() runs between opening a screen and reading its texts. Results are
 * checked on screen and in the server's friendReq, friend and invite records. Outward actions such
 * as the web page, WeChat and SMS are checked by reading the started intent, not by opening it.
 */
package com.alvenia.tea42.ui.activity.friend;

import static com.alvenia.tea42.ui.activity.user.UserPages.account;
import static com.alvenia.tea42.ui.activity.user.UserPages.befriend;
import static com.alvenia.tea42.ui.activity.user.UserPages.click;
import static com.alvenia.tea42.ui.activity.user.UserPages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.common.UUWebActivity;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.activity.user.UserPages;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.MD5Util;
import com.alvenia.tea42.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import server.StubServer;

/** The friend list, accepting a new friend with a relation, inviting by QR code/WeChat and by SMS to contacts. */
@RunWith(RobolectricTestRunner.class)
public class FriendTest {
    /**
     * This is the server AppHost.server() returns, so records added here are the app's backend
     * data and one() reads back what the app wrote.
     */
    private static final StubServer SERVER = AppHost.server();

    @Test
    public void friendListSortedByLetterOpensFriendPage() {
        long z = account("赵List", 1);
        // 安List is registered after 赵List, so the order checked below cannot come from the order
        // of creation.
        long a = account("安List", 1);
        long me = account("friendListMe", 1);
        befriend(me, z, "同学");
        befriend(me, a, "同事");
        UserPages p = new UserPages("friendList", me);
        FriendActivity.launch(p.main);
        Activity list = p.next();
        UserPages.frames();
        List<String> t = texts(list);
        // Each relation shows as its own text in parentheses, separate from the name.
        assertTrue(t.toString(), t.containsAll(List.of("安List", "(同事)", "赵List", "(同学)")));
        // 安 (an) must come before 赵 (zhao) when sorted by letter.
        assertTrue(t.indexOf("安List") < t.indexOf("赵List"));
        click(list, "安List");
        assertEquals("安List", ((UserActivity) p.next()).mToolbar.getTitle().toString());
    }

    @Test
    public void acceptRequestWithRelation() {
        long me = account("acceptMe", 1);
        long other = account("AcceptOther", 1);
        // A pending request from other, with relation 朋友, that has toStatus false and so waits for
        // me to accept it on the new-friends screen.
        SERVER.add("friendReq", StubServer.m("from", other, "to", me, "fromStatus", true, "toStatus", false, "fromRelation", "朋友"));
        UserPages p = new UserPages("accept", me);
        IntentUtil.startFriendNewActivity(p.main);
        Activity news = p.next();
        UserPages.frames();
        click(news, "通过验证");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The student radio button picks the relation that must be stored as 同学 in toRelation.
        AppHost.tap(d.findViewById(R.id.rb_student));
        AppHost.tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.settle();
        // Accepting writes my chosen relation onto the request and adds a friend row keyed by uid
        // me and friendId other.
        assertEquals("同学", SERVER.one("friendReq", "from", other, "to", me).get("toRelation"));
        assertNotNull(SERVER.one("friend", "uid", me, "friendId", other));
        UserPages.frames();
        assertTrue(texts(news).contains("已添加"));
    }

    @Test
    public void contactsMatchAsksThenUploadsAndFindsUsers() {
        String phone = UserPages.phone();
        // This registered user's phone goes into the device contacts, so its uid is the target the
        // match must find.
        long known = AppHost.registerAndStoreLogin(phone, "ContactKnown", 1).getUid();
        UserPages p = UserPages.start("contactMatch", 1);
        UserPages.contacts("通讯录熟人", phone);
        IntentUtil.startFriendNewActivity(p.main);
        Activity news = p.next();
        // fch is searched for the CompoundButton inside it, so the tap lands on the switch itself.
        AppHost.tap(switchIn(news.findViewById(R.id.fch)));
        AppHost.settle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The consent dialog's title is checked before its positive button is tapped, and that tap
        // is what starts the match.
        assertEquals(List.of("手机通讯录匹配"), List.of(shadowOf(d).getTitle().toString()));
        AppHost.tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.settle();
        // A contact whose phone belongs to a registered user ends in a friend request from me to
        // that user.
        assertNotNull(SERVER.one("friendReq", "from", p.me, "to", known));
    }

    /**
     * Depth-first search, children in order, for the first CompoundButton at or under v; null when
     * there is none. For a view that is not a ViewGroup the loop ends at once.
     */
    private static View switchIn(View v) {
        if (v instanceof CompoundButton) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = switchIn(((ViewGroup) v).getChildAt(i));
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void inviteShowsQrPageAndSharesToWeChat() {
        UserPages p = UserPages.start("inviteQr", 1);
        FriendActivity.launch(p.main);
        Activity friends = p.next();
        // The invite entry is an options menu item on the friend list.
        shadowOf(friends).clickMenuItem(R.id.i_friend_invite);
        Activity invite = p.next();
        assertEquals(FriendInviteIndexActivity.class, invite.getClass());
        UserPages.frames();
        click(invite, "我的邀请码");
        // The QR code is a web page, so the intent is read, not followed, and its url must carry
        // the user's invitationCode as token.
        Intent web = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(UUWebActivity.class.getName(), web.getComponent().getClassName());
        String token = (String) SERVER.one("user", "uid", p.me).get("invitationCode");
        assertTrue(web.getStringExtra("url").contains("/page/qrCode/Invitation.jsp?token=" + token));
        click(invite, "添加微信好友");
        Intent wx = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), wx.getComponent().getClassName());
        assertTrue(((WXVo) wx.getSerializableExtra("wxvo")).getTitle().contains("inviteQrMe"));
    }

    @Test
    public void inviteContactBySms() {
        UserPages p = UserPages.start("inviteSms", 1);
        UserPages.contacts("邀请联系人", "13950000777");
        IntentUtil.startFriendInviteIndexActivity(p.main);
        Activity invite = p.next();
        UserPages.frames();
        click(invite, "添加通讯录好友");
        Activity contacts = p.next();
        assertEquals(FriendInviteContactActivity.class, contacts.getClass());
        UserPages.frames();
        click(contacts, "邀请联系人");
        // tv_submit is looked up under the decor view. Sending is started for a result, so it is
        // read from the activity's shadow and not the application's.
        UserPages.clickId(contacts.getWindow().getDecorView(), R.id.tv_submit);
        Intent sms = shadowOf(contacts).getNextStartedActivityForResult().intent;
        assertEquals("smsto:13950000777;", sms.getDataString());
        // The server keeps the invited phone only as its MD5, so the lookup hashes the same
        // number.
        assertNotNull(SERVER.one("invite", "uid", p.me, "phoneEncode", MD5Util.MD5Encode("13950000777")));
    }
}
