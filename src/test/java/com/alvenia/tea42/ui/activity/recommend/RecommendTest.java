/*
 * Checks recommending one user, called TA here, from TA's page. Each test opens TA's page as the
 * recommending user and taps the share item, which opens a share sheet. One entry is then picked
 * from the sheet. The friend path ends in a server row that holds the comment. The contact path
 * goes through an SMS intent and stores the hashed phone number. The WeChat path only starts
 * WXEntryActivity with the share data.
 */
package com.alvenia.tea42.ui.activity.recommend;

import static com.alvenia.tea42.ui.activity.user.UserPages.account;
import static com.alvenia.tea42.ui.activity.user.UserPages.befriend;
import static com.alvenia.tea42.ui.activity.user.UserPages.click;
import static com.alvenia.tea42.ui.activity.user.UserPages.clickId;
import static com.alvenia.tea42.ui.activity.user.UserPages.pick;
import static com.alvenia.tea42.ui.activity.user.UserPages.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.activity.user.UserPages;
import com.alvenia.tea42.util.MD5Util;
import com.alvenia.tea42.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Recommending a single from the single's page (toolbar share, "推荐至") to friends, contacts or WeChat. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {
    /**
     * One stub server reference, shared by all tests for their lookups.
     */
    private static final StubServer SERVER = AppHost.server();

    /**
     * Returns TA's page after the share item is clicked; settle lets the sheet appear before pick
     * chooses an entry.
     */
    private static UserActivity shareSheet(UserPages p, long ta) {
        UserActivity page = p.open(ta);
        shadowOf(page).clickMenuItem(R.id.i_share);
        AppHost.settle();
        return page;
    }

    @Test
    public void recommendToFriendWithComment() {
        long friend = account("RecommendFriend", 1);
        long ta = account("RecommendTa", 1);
        long me = account("recommendToFriendMe", 2);
        // The friendship is set up before UserPages is created for the recommending user, so the
        // friend can be picked from the list.
        befriend(me, friend, "同学");
        UserPages p = new UserPages("recommendToFriend", me);
        shareSheet(p, ta);
        pick("又又好友");
        Activity rec = p.next();
        assertEquals(RecommendToUUFriendActivity.class, rec.getClass());
        UserPages.frames();
        click(rec, "RecommendFriend");
        clickId(rec.getWindow().getDecorView(), R.id.tv_sure);
        // The comment input opens in a popup window, which is fetched as the latest popup from the
        // shadow application.
        View input = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(R.id.et_content)).setText("TA人很好");
        clickId(input, R.id.iv_submit);
        assertEquals("推荐成功", toast());
        // The row is matched on recommender (fromUid), TA (uid) and receiver (toUid), and must
        // hold the typed comment.
        assertEquals("TA人很好", SERVER.one("recommend", "fromUid", me, "uid", ta, "toUid", friend).get("comment"));
    }

    @Test
    public void recommendToContactBySms() {
        long ta = account("RecommendSmsTa", 1);
        UserPages p = UserPages.start("recommendSms", 2);
        // The contact is put on the device before the sheet opens, so the contact list can show
        // it.
        UserPages.contacts("推荐联系人", "13950000888");
        shareSheet(p, ta);
        pick("通讯录好友");
        Activity rec = p.next();
        assertEquals(RecommendToContactActivity.class, rec.getClass());
        UserPages.frames();
        click(rec, "推荐联系人");
        clickId(rec.getWindow().getDecorView(), R.id.tv_sure);
        // Confirming starts an SMS intent for result addressed to the contact. Only after
        // RESULT_OK is fed back and the app settles is the recommendation stored.
        Intent sms = shadowOf(rec).getNextStartedActivityForResult().intent;
        assertEquals("smsto:13950000888;", sms.getDataString());
        shadowOf(rec).receiveResult(sms, Activity.RESULT_OK, null);
        AppHost.settle();
        // Here TA is stored under fromid and the phone only as its MD5 under phoneEncode, so the
        // lookup hashes the same number.
        assertNotNull(SERVER.one("recommend", "fromUid", p.me, "fromid", ta, "phoneEncode", MD5Util.MD5Encode("13950000888")));
    }

    @Test
    public void recommendToWeChatOpensShareWithLink() {
        long ta = account("RecommendWxTa", 1);
        UserPages p = UserPages.start("recommendWx", 2);
        shareSheet(p, ta);
        pick("微信好友");
        Intent wx = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), wx.getComponent().getClassName());
        // The intent carries scene 0 and a WXVo whose title names TA and whose link ends with TA's
        // uid.
        assertEquals(0, wx.getIntExtra("scene", -1));
        WXVo vo = (WXVo) wx.getSerializableExtra("wxvo");
        assertTrue(vo.getTitle().contains("RecommendWxTa"));
        assertTrue(vo.getLink().endsWith("uid=" + ta));
    }
}
