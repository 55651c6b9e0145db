/*
 * Checks switching roles on RoleChangeActivity, with the dialog confirmed each time. The first
 * switch changes the role on the server and locally and restarts MainActivity. A second switch
 * right after it is refused with a lock toast, and neither the role nor the screen changes.
 */
package com.alvenia.tea42.ui.activity.mine.setting.sub;

import static com.alvenia.tea42.ui.activity.login.Steps.answerDialog;
import static com.alvenia.tea42.ui.activity.login.Steps.next;
import static com.alvenia.tea42.ui.activity.login.Steps.tap;
import static com.alvenia.tea42.ui.activity.login.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.MainActivity;
import com.alvenia.tea42.ui.activity.login.Steps;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Switching a single to matchmaker: the app restarts in the new role, and a second switch is locked for 7 days. */
@RunWith(RobolectricTestRunner.class)
public class RoleChangeTest {

    @Test
    public void singleBecomesMatchmakerThenIsLocked() {
        AppHost host = new AppHost("role");
        Steps.loggedIn(host, "13910000061", "Bai", 1);
        long uid = PreferencesUtil.getUid();
        RoleChangeActivity a = (RoleChangeActivity) Steps.open(host, RoleChangeActivity.class);
        // The screen offers "媒人特权" before the switch and "单身特权" after it, so the texts also show
        // which role is current.
        assertTrue(Steps.texts(a).contains("媒人特权"));
        tap(a, R.id.tv_change);
        answerDialog(a, "确定");
        // After a successful switch, the server stores the role as the Long 2, and the local role
        // reads back as the int 2 once MainActivity is restarted.
        assertEquals("身份切换成功", toast());
        assertEquals(2L, AppHost.server().one("user", "uid", uid).get("role"));
        assertEquals(MainActivity.class, next(host).getClass());
        assertEquals(2, LocalDataHelper.getRole());

        RoleChangeActivity again = (RoleChangeActivity) Steps.open(host, RoleChangeActivity.class);
        assertTrue(Steps.texts(again).contains("单身特权"));
        tap(again, R.id.tv_change);
        answerDialog(again, "确定");
        // The refused switch leaves the server role at 2 and starts no activity.
        assertEquals("身份切换锁定，还需要7天才能切换", toast());
        assertEquals(2L, AppHost.server().one("user", "uid", uid).get("role"));
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }
}
