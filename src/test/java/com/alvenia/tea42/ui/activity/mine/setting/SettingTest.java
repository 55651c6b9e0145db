/*
 * Checks the settings screen reached from the Mine tab. One test makes sure that the screen shows
 * the logged-in uid and that every row starts its own sub-screen. The other makes sure that
 * logging out takes effect only after the confirm button of its dialog. Both log in first, because
 * the uid and the server token they check come from that login.
 */
package com.alvenia.tea42.ui.activity.mine.setting;

import static com.alvenia.tea42.ui.activity.login.Steps.answerDialog;
import static com.alvenia.tea42.ui.activity.login.Steps.next;
import static com.alvenia.tea42.ui.activity.login.Steps.started;
import static com.alvenia.tea42.ui.activity.login.Steps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.login.SplashActivity;
import com.alvenia.tea42.ui.activity.login.Steps;
import com.alvenia.tea42.ui.activity.mine.setting.sub.AboutActivity;
import com.alvenia.tea42.ui.activity.mine.setting.sub.AccountConfigActivity;
import com.alvenia.tea42.ui.activity.mine.setting.sub.NewMessageSettingActivity;
import com.alvenia.tea42.ui.activity.mine.setting.sub.RoleChangeActivity;
import com.alvenia.tea42.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The settings menu and logging out from it. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void mineTabSettingRowsOpenTheirScreens() {
        AppHost host = new AppHost("setting");
        Steps.tapMineRow(Steps.loggedIn(host, "13910000031", "Wen", 1), "设置");
        SettingActivity setting = (SettingActivity) next(host);
        // The uid is joined to "" so that it can be compared with the shown strings.
        assertTrue(Steps.texts(setting).contains("" + PreferencesUtil.getUid()));
        // started() reports the last started activity, so each row is tapped and checked in turn
        // from the same settings screen.
        tap(setting, R.id.ai_account);
        assertEquals(AccountConfigActivity.class.getName(), started());
        tap(setting, R.id.ai_notice);
        assertEquals(NewMessageSettingActivity.class.getName(), started());
        tap(setting, R.id.ai_help);
        assertEquals(RoleChangeActivity.class.getName(), started());
        tap(setting, R.id.ai_about);
        assertEquals(AboutActivity.class.getName(), started());
    }

    @Test
    public void logoutOnlyAfterConfirmEndsTheSession() {
        AppHost host = new AppHost("logout");
        Steps.loggedIn(host, "13910000032", "Xia", 1);
        long uid = PreferencesUtil.getUid();
        SettingActivity setting = (SettingActivity) Steps.open(host, SettingActivity.class);
        // The user row is fetched once before the dialogs and its token is read again after each
        // answer.
        Map<String, Object> user = AppHost.server().one("user", "uid", uid);
        tap(setting, R.id.tv_logout);
        // On cancel, no activity may start and the server token must still be set.
        answerDialog(setting, "取消");
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertNotNull(user.get("token"));
        tap(setting, R.id.tv_logout);
        // On confirm, the app returns to SplashActivity, the server token is cleared and the
        // stored uid falls back to -1.
        answerDialog(setting, "确定");
        assertEquals(SplashActivity.class, next(host).getClass());
        assertNull(user.get("token"));
        assertEquals(-1L, PreferencesUtil.getUid());
    }
}
