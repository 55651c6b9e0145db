/*
 * Covers the login paths from the splash screen, each run on its own AppHost. Accounts are first
 * made on the stub server with account(), which clears the stored uid so the app starts logged
 * out. The Steps helpers type into fields, tap views and read toasts, and next() follows whatever
 * the last tap started, so the order of taps and next calls follows the order of screens. Outcomes
 * are checked by the next screen's class, by PreferencesUtil.getUid() for the stored session, and
 * by server records such as the reset password's hash.
 */
package com.alvenia.tea42.ui.activity.login;

import static com.alvenia.tea42.ui.activity.login.Steps.next;
import static com.alvenia.tea42.ui.activity.login.Steps.tap;
import static com.alvenia.tea42.ui.activity.login.Steps.toast;
import static com.alvenia.tea42.ui.activity.login.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.MainActivity;
import com.alvenia.tea42.ui.dialog.ProgressDialog;
import com.alvenia.tea42.util.MD5Util;
import com.alvenia.tea42.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in from the splash screen: password, forgotten password, Weibo, institution account. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** An account on the server, with no login stored on the phone. */
    private static long account(String phone, String name) {
        long uid = AppHost.registerAndStoreLogin(phone, name, 1).getUid();
        // registerAndStoreLogin leaves the user logged in; -1 undoes that, and the wrong-password
        // test expects this same -1 after a failed login.
        PreferencesUtil.setUid(-1L);
        return uid;
    }

    /**
     * Goes from splash to the login screen, fills both fields and taps login. It returns the login
     * screen so callers can check whether it finished.
     */
    private static Activity login(AppHost host, String account, String password) {
        Activity splash = Steps.launch(host);
        tap(splash, R.id.tv_login);
        Activity login = next(host);
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        tap(login, R.id.tv_login);
        return login;
    }

    @Test
    public void passwordLoginOpensMainAndStoresSession() {
        long uid = account("13910000001", "Lan");
        AppHost host = new AppHost("login");
        Activity login = login(host, "13910000001", "secret");
        // Success finishes the login screen, opens MainActivity and stores the account's uid as
        // the session.
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class, next(host).getClass());
        assertEquals(uid, PreferencesUtil.getUid());
    }

    @Test
    public void wrongPasswordOrEmptyInputStaysOnLogin() {
        account("13910000002", "Mei");
        AppHost host = new AppHost("login-wrong");
        Activity login = login(host, "13910000002", "wrong1");
        assertEquals("账号或密码错误", toast());
        assertEquals(-1L, PreferencesUtil.getUid());
        // A password of only spaces is treated as empty and gets its own toast, different from the
        // wrong-password one.
        type(login, R.id.et_password, "  ");
        tap(login, R.id.tv_login);
        assertEquals("账号或密码不能为空", toast());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        account("13910000003", "Ning");
        AppHost host = new AppHost("reset");
        Activity splash = Steps.launch(host);
        tap(splash, R.id.tv_login);
        tap(next(host), R.id.tv_forget);
        Activity forget = next(host);
        type(forget, R.id.et_account, "13910000003");
        tap(forget, R.id.tv_get_code);
        // A code was requested but not typed, so submit must be refused with a toast and leave no
        // progress dialog.
        tap(forget, R.id.tv_submit);
        assertEquals("请输入正确的手机号码和验证码", toast());
        assertNull(progress(forget));
        // The code comes from the sms record the stub server kept for this phone, the value a user
        // would receive by SMS.
        type(forget, R.id.et_code, String.valueOf(AppHost.server().one("sms", "phone", "13910000003").get("code")));
        tap(forget, R.id.tv_submit);
        Activity reset = next(host);
        assertEquals(ResetPasswordActivity.class, reset.getClass());
        // Submitting with no new password is refused the same way.
        tap(reset, R.id.tv_submit);
        assertEquals("请输入密码", toast());
        assertNull(progress(reset));
        type(reset, R.id.et_password, "newpass1");
        tap(reset, R.id.tv_submit);
        assertEquals(SplashActivity.class, next(host).getClass());
        // The stored password is the MD5 of the new one, and the user is found by the MD5 of the
        // phone.
        assertEquals(MD5Util.MD5Encode("newpass1"),
                AppHost.server().one("user", "phoneEncode", MD5Util.MD5Encode("13910000003")).get("password"));
    }

    /** The progress dialog a screen shows while it waits, or null once it is hidden. */
    private static Object progress(Activity a) {
        // Settling first means a dialog dismissed after the tap is already gone when the fragment
        // tag is looked up.
        AppHost.settle();
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(ProgressDialog.class.getName());
    }

    /** Taps 微博 on the splash screen and waits for the screen the sign-in leads to (Weibo answers on its own thread). */
    private static Activity weibo(AppHost host, String uid, String name) {
        // The Weibo sign-in takes its identity from these properties; the calling test clears them
        // in its finally block.
        System.setProperty("tea42.weibo.uid", uid);
        System.setProperty("tea42.weibo.token", "wb-token-" + uid);
        System.setProperty("tea42.weibo.name", name);
        System.setProperty("tea42.weibo.gender", "f");
        tap(Steps.launch(host), R.id.iv_login_weibo);
        // Weibo answers on another thread, so the main looper is idled until an activity start is
        // recorded or 15 seconds pass. If nothing started, next() fails.
        long end = System.currentTimeMillis() + 15_000;
        while (org.robolectric.Shadows.shadowOf(AppHost.app()).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            AppHost.settle();
        }
        return next(host);
    }

    @Test
    public void weiboSignInFillsTheNewAccountFormOrLogsIn() {
        try {
            AppHost host = new AppHost("weibo-new");
            Activity newAccount = weibo(host, "5550001", "WbNick");
            assertEquals(NewAccountActivity.class, newAccount.getClass());
            assertTrue(Steps.texts(newAccount).toString(), Steps.withText(newAccount, "WbNick") != null);
            // Gender f ends up as sex 2 in the locally stored new-account form.
            assertEquals(2, com.alvenia.tea42.util.LocalDataHelper.getNewAccountVo().sex);
            Steps.close(host);

            long uid = account("13910000005", "Wen");
            // This third record links openid 5550002 to the account, so this sign-in logs straight
            // in and does not open the form.
            AppHost.server().add("third", server.StubServer.m("uid", uid, "openid", "5550002", "thirdPartyType", 3L, "thirdPartyNickName", "WenWb"));
            host = new AppHost("weibo-login");
            assertEquals(MainActivity.class, weibo(host, "5550002", "WenWb").getClass());
            assertEquals(uid, PreferencesUtil.getUid());
        } finally {
            // Cleared even after a failure, so the properties do not carry over into later tests
            // in the same JVM.
            for (String k : new String[]{"uid", "token", "name", "gender"}) {
                System.clearProperty("tea42.weibo." + k);
            }
        }
    }

    @Test
    public void institutionLoginShowsGuideFirstThenMain() {
        account("13910000004", "Ou");
        AppHost host = new AppHost("ywqq");
        tap(Steps.launch(host), R.id.iv_login_ywqq);
        Activity ywqq = next(host);
        type(ywqq, R.id.et_account, "13910000004");
        type(ywqq, R.id.et_password, "secret");
        tap(ywqq, R.id.tv_login);
        // The first institution login of an account leads to the guide.
        assertEquals(GuideActivity.class, next(host).getClass());
        Steps.close(host);
        // Clearing the uid makes the next launch start logged out, so the institution login has to
        // run again.
        PreferencesUtil.setUid(-1L);
        host = new AppHost("ywqq-again");
        tap(Steps.launch(host), R.id.iv_login_ywqq);
        ywqq = next(host);
        type(ywqq, R.id.et_account, "13910000004");
        type(ywqq, R.id.et_password, "secret");
        tap(ywqq, R.id.tv_login);
        // The second institution login of the same account skips the guide.
        assertEquals(MainActivity.class, next(host).getClass());
    }
}
