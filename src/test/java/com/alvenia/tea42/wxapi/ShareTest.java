package com.alvenia.tea42.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.TextView;
import android.widget.Toast;

import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.common.ShareToContactActivity;
import com.alvenia.tea42.ui.activity.message.Inbox;
import com.alvenia.tea42.ui.activity.mine.gold.GoldActivity;
import com.alvenia.tea42.ui.fragment.common.ContactSelectFragment;
import com.alvenia.tea42.util.IntentUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.StubServer.m;

/** Sharing to WeChat with the share reward, to Weibo/QQ, and by SMS to phone contacts: all from About → 分享. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @After
    public void close() {
        Inbox.close();
    }

    private LoginResp me;
    private AppHost host;

    private Activity about(String name) {
        me = Inbox.account(name, 1);
        host = Inbox.host(name);
        Inbox.launchAs(host, me);
        IntentUtil.startAboutActivity(host.top());
        Activity about = Inbox.next(host);
        AppHost.tap(about.findViewById(R.id.ai_share));
        return about;
    }

    /** The lines of the score toast shown last (its content and tip; a toast's view is never attached here). */
    private static List<String> lastToast() {
        List<String> l = new ArrayList<>();
        Toast t = ShadowToast.getLatestToast();
        if (t != null && t.getView() != null && t.getView().findViewById(R.id.tv_content) != null) {
            for (int id : new int[]{R.id.tv_content, R.id.tv_tip}) {
                TextView v = t.getView().findViewById(id);
                if (v.getVisibility() == android.view.View.VISIBLE) l.add(v.getText().toString());
            }
        }
        return l;
    }

    private Activity shareToWechat(Activity about) {
        AppHost.tap(about.findViewById(R.id.ai_share));
        Inbox.pick("微信好友");
        return Inbox.next(host);
    }

    @Test
    public void wechatShareOfInvitationEarnsTheShareRewardOnceADay() {
        // the share's score rule (type 8 of the credit list): 2 integrity and 3 gold a share, counted once a day
        Map<String, Object> rule = AppHost.server().add("scoreRule", m("type", 8L, "perScore", 2L, "maxScore", 60L, "perMoney", 3L));
        try {
            Activity about = about("AnnWx");
            AppHost.server().one("user", "uid", me.getUid()).put("invitationCode", "AW" + me.getUid()); // her stored invitation code
            Inbox.pick("微信好友");
            Activity wx = Inbox.next(host);
            WXVo vo = (WXVo) wx.getIntent().getSerializableExtra("wxvo");
            assertTrue(vo.getLink(), vo.getLink().endsWith("/page/qrCode/Invitation.jsp?token=AW" + me.getUid()));
            Inbox.until("the share reward toast", () -> lastToast().contains("诚信 +2"));
            assertTrue(lastToast().toString(), lastToast().contains("额外获得 3 金币奖励"));
            assertTrue(wx.isFinishing());

            GoldActivity.launch(about);
            Activity gold = Inbox.next(host);
            assertEquals("3", ((TextView) gold.findViewById(R.id.tv_gold_value)).getText().toString());
            assertEquals(2, App.instance.localData.user.scoreMoneyVo.getScore());

            // the second share of the day earns nothing: no toast, the totals stay
            gold.finish();
            int toasts = ShadowToast.shownToastCount();
            Activity again = shareToWechat(about);
            Inbox.until("the second share", () -> again.isFinishing());
            AppHost.settle();
            assertEquals(toasts, ShadowToast.shownToastCount());
            assertEquals(2, App.instance.localData.user.scoreMoneyVo.getScore());
            assertEquals(3, App.instance.localData.user.scoreMoneyVo.getMoney());
            assertEquals(3L, AppHost.server().one("user", "uid", me.getUid()).get("money"));
        } finally {
            AppHost.server().remove("scoreRule", "id", rule.get("id"));
        }
    }

    @Test
    public void qqAndWeiboShareTheInvitation() {
        Activity about = about("AnnQq");
        Inbox.pick("新浪微博");
        AppHost.tap(about.findViewById(R.id.ai_share));
        Inbox.pick("QQ好友");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** The phone's contacts: one person with a mobile number. */
    public static class Contacts extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(ContactSelectFragment.PROJECTION);
            c.addRow(new Object[]{1, "Tea Friend", "13912345678", "", 0, 1});
            return c;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void smsShareSendsTheLinkToPickedContacts() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        about("AnnSms");
        Inbox.pick("通讯录好友");
        Activity pick = Inbox.next(host);
        assertTrue(pick instanceof ShareToContactActivity);
        Inbox.click(pick, "Tea Friend");
        AppHost.tap(pick.findViewById(R.id.tv_sure));
        Inbox.until("the SMS screen", () -> shadowOf(AppHost.app()).peekNextStartedActivity() != null);
        Intent sms = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13912345678;", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("Invitation.jsp?token=" + me.getUuid()));
    }
}
