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

import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.common.ShareToContactActivity;
import com.alvenia.tea42.ui.activity.message.Inbox;
import com.alvenia.tea42.ui.fragment.common.ContactSelectFragment;
import com.alvenia.tea42.util.IntentUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** O1 share to WeChat with the share reward, O2 Weibo/QQ, O3 SMS to phone contacts: all from About → 分享. */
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
        about.findViewById(R.id.ai_share).performClick();
        return about;
    }

    @Test
    public void wechatShareOfInvitationEarnsTheShareReward() {
        about("AnnWx");
        Inbox.pick("微信好友");
        Activity wx = Inbox.next(host);
        WXVo vo = (WXVo) wx.getIntent().getSerializableExtra("wxvo");
        assertTrue(vo.getLink(), vo.getLink().contains("/page/qrCode/Invitation.jsp?token=" + me.getUuid()));
        Inbox.until("the share reward", () -> AppHost.server().one("share", "uid", me.getUid()) != null);
        assertTrue(wx.isFinishing());
    }

    @Test
    public void qqAndWeiboShareTheInvitation() {
        Activity about = about("AnnQq");
        Inbox.pick("新浪微博");
        about.findViewById(R.id.ai_share).performClick();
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
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        about("AnnSms");
        Inbox.pick("通讯录好友");
        Activity pick = Inbox.next(host);
        assertTrue(pick instanceof ShareToContactActivity);
        Inbox.click(pick, "Tea Friend");
        pick.findViewById(R.id.tv_sure).performClick();
        Inbox.until("the SMS screen", () -> shadowOf(AppHost.app()).peekNextStartedActivity() != null);
        Intent sms = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13912345678;", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("Invitation.jsp?token=" + me.getUuid()));
    }
}
