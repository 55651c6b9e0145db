/*
 * Tests confirming a profile field that another friend has already confirmed. The subject's height
 * is 170, and an approve row from a second friend already holds "170". The user opens the
 * subject's page, goes to the "资料" row and scrolls the info list to "身高". Clicking that row's
 * R.id.rl_global area opens InfoApproveActivity, where "认可" must write the user's own approve row.
 */
package com.alvenia.tea42.ui.activity.ta.single;

import static com.alvenia.tea42.ui.activity.user.UserPages.click;
import static com.alvenia.tea42.ui.activity.user.UserPages.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.user.UserPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** A friend confirms (认可) an info item another friend already confirmed, from the user's info page. */
@RunWith(RobolectricTestRunner.class)
public class InfoApproveActivityTest {

    @Test
    public void friendConfirmsHeight() {
        StubServer s = AppHost.server();
        long other = UserPages.account("ConfirmOther", 1);
        long ta = UserPages.account("ConfirmTa", 1, "height", 170L);
        long me = UserPages.account("confirmMe", 1);
        UserPages.befriend(me, ta, "同学");
        UserPages.befriend(other, ta, "同事");
        // The seeded approve row is the earlier confirmation. With it in place the approve screen
        // starts at one confirmer, and the user's click must raise the count to "2人" (1 seeded + 1
        // new).
        s.add("approve", StubServer.m("uid", ta, "property", "height", "value", "170", "fromUid", other));
        UserPages p = new UserPages("confirm", me);
        clickRow(p.open(ta).mRV, "资料");
        Activity info = p.next();
        // The height row may lie below the visible part of lv_content, so the list is scrolled to
        // it before the click.
        UserPages.scrollTo(info.findViewById(R.id.lv_content), "身高");
        click(info.findViewById(R.id.lv_content), "身高", R.id.rl_global);
        Activity approve = p.next();
        assertEquals(InfoApproveActivity.class, approve.getClass());
        click(approve, "认可");
        // String.valueOf lets the check pass whether the server stored the value as text or as a
        // number.
        assertEquals("170", String.valueOf(s.one("approve", "uid", ta, "property", "height", "fromUid", me).get("value")));
        assertTrue(UserPages.texts(approve).contains("2人"));
    }
}
