/*
 * Walks new accounts from the splash screen through NewAccountActivity, the phone-binding screen
 * and the guide pages, then checks what the stub server stored. register() answers the form rows
 * through their pickers and checks that submit is refused until an avatar exists. It supplies the
 * avatar by answering the gallery and crop requests itself, then checks that a wrong SMS code is
 * refused before it types the right one. Third-party paths reach the same form prefilled, WeChat
 * through a local broadcast of the sign-in result. throughGuide jumps to the last guide page and
 * taps its submit to reach MainActivity.
 */
package com.alvenia.tea42.ui.activity.login;

import static com.alvenia.tea42.ui.activity.login.Steps.next;
import static com.alvenia.tea42.ui.activity.login.Steps.tap;
import static com.alvenia.tea42.ui.activity.login.Steps.toast;
import static com.alvenia.tea42.ui.activity.login.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alvenia.domain.vo.serverVo.v_1_17.param.ThirdPartyParam;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.model.clientVo.account.NewAccountVo;
import com.alvenia.tea42.ui.activity.MainActivity;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.MD5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** New accounts: by phone from 注册, by a third-party sign-in, then the guide pages. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** Answers a row of the new-account list through its picker; text goes into a text picker. */
    private static void row(Activity a, int position, String text) {
        // Rows are tapped by child position, so the row must be among the list's laid-out
        // children. Each tap opens an AlertDialog whose positive button accepts the value.
        tap(((ListView) a.findViewById(R.id.lv_content)).getChildAt(position));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Null keeps the picker's own choice, for rows that take no typed text.
        if (text != null) {
            ((EditText) d.findViewById(R.id.et_content)).setText(text);
        }
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static Intent startedForResult(Activity a) {
        // startActivityForResult is also recorded as a plain start on the application's shadow.
        // filterEquals compares action, data, type, component and categories, not extras. When the
        // next plain start is the same intent it is taken off too, so a later next() does not open
        // the gallery or crop screen.
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        Intent plain = shadowOf(AppHost.app()).peekNextStartedActivity();
        if (plain != null && plain.filterEquals(intent)) {
            shadowOf(AppHost.app()).getNextStartedActivity();
        }
        return intent;
    }

    /** Avatar from the gallery, cropped: the way the screen asks the gallery and crop apps. */
    private static void pickAvatar(FragmentActivity a) throws Exception {
        tap(a, R.id.iv_avatar);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                ListView choices = ((DialogFragment) f).getDialog().findViewById(R.id.lv_content);
                // Position 1 is turned into a child index by subtracting the first visible
                // position, so the second choice in adapter order is tapped; the ACTION_PICK check
                // below confirms it leads to the gallery.
                AppHost.tap(choices.getChildAt(1 - choices.getFirstVisiblePosition()));
            }
        }
        AppHost.settle();
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A real 40 by 40 PNG, so the uri returned as the gallery result points at an image
            // that can be decoded.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent gallery = startedForResult(a);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = startedForResult(a);
        // The crop request names its output file in EXTRA_OUTPUT; copying the picked image there
        // does the crop app's part before RESULT_OK is returned.
        File out = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        java.nio.file.Files.copy(picked.toPath(), out.toPath());
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // If no avatar was stored, the latest toast is the failure message.
        assertNotNull(toast(), com.alvenia.tea42.util.LocalDataHelper.getNewAccountVo().avatar);
    }

    /** Basic data, avatar and phone binding; returns the screen after registration. */
    private static Activity register(AppHost host, Activity newAccount, String name, String phone) throws Exception {
        return register(host, newAccount, name, phone, null);
    }

    /** The same, with an invitation code typed into the bind screen's 邀请码 field. */
    private static Activity register(AppHost host, Activity newAccount, String name, String phone, String ecode) throws Exception {
        // A null name keeps the name a third-party sign-in already put into row 0.
        if (name != null) {
            row(newAccount, 0, name);
        }
        row(newAccount, 1, null);
        row(newAccount, 2, null);
        row(newAccount, 3, null);
        tap(newAccount, R.id.tv_submit);
        // The first submit has no avatar yet and must be refused.
        assertEquals("请完善资料", toast());
        pickAvatar((FragmentActivity) newAccount);
        tap(newAccount, R.id.tv_submit);
        // The second submit must start the bind screen; if it does not, the message shows the
        // toast and the screen's texts.
        assertNotNull(toast() + " " + Steps.texts(newAccount), shadowOf(AppHost.app()).peekNextStartedActivity());
        Activity bind = next(host);
        type(bind, R.id.et_account, phone);
        tap(bind, R.id.tv_get_code);
        String code = String.valueOf(AppHost.server().one("sms", "phone", phone).get("code"));
        // The typed code is one higher than the real one, wrapped to four digits: 0999 gives 1000
        // and 9999 gives 0000, so it differs from any real code from 0 to 9999.
        type(bind, R.id.et_code, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        type(bind, R.id.et_password, "secret1");
        if (ecode != null) {
            type(bind, R.id.et_enterprise_code, ecode);
        }
        tap(bind, R.id.tv_submit);
        assertEquals("验证码错误", toast());
        // The wrong code must not create a user for this phone.
        assertNull(AppHost.server().one("user", "phoneEncode", MD5Util.MD5Encode(phone)));
        type(bind, R.id.et_code, code);
        tap(bind, R.id.tv_submit);
        // The right code completes registration, and the screen it opens is returned.
        return next(host);
    }

    /** Leaves the guide pages by the submit of the last page: the main screen. */
    private static Activity throughGuide(AppHost host, Activity guide) {
        ViewPager pager = guide.findViewById(R.id.vp_content);
        // Item 3 is the last guide page; jumping there without animation lets settle lay it out at
        // once.
        pager.setCurrentItem(3, false);
        AppHost.settle();
        // The pager keeps several pages as children, so each one is checked and only a visible
        // submit is tapped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View submit = pager.getChildAt(i).findViewById(R.id.tv_submit);
            if (submit.getVisibility() == View.VISIBLE) {
                tap(submit);
            }
        }
        return next(host);
    }

    @Test
    public void registerWithEnterpriseInvitationCodeShowsTheGoldDialog() throws Exception {
        // An enterprise whose code GOLDCORP carries 50 money; typing that code while binding must
        // credit the new user.
        AppHost.server().add("enterprise", server.StubServer.m("code", "GOLDCORP", "name", "赠金企业", "money", 50L));
        AppHost host = new AppHost("register-ecode");
        tap(Steps.launch(host), R.id.tv_register);
        MainActivity main = (MainActivity) throughGuide(host, register(host, next(host), "Qiu", "13910000014", "GOLDCORP"));
        // The gold dialog is a dialog fragment shown over the main screen after the guide.
        View dialog = Steps.dialogRoot(main);
        assertNotNull(Steps.withText(dialog, "注册成功"));
        assertNotNull(Steps.withText(dialog, "您已获得50个金币，“单身”身份时可以兑换一次“恋爱经纪人”服务。"));
        assertEquals(50L, AppHost.server().one("user", "phoneEncode", MD5Util.MD5Encode("13910000014")).get("money"));
        // Dismissing the dialog leaves the main screen clean for whatever runs next.
        Steps.answerDialog(main, "知道了");
    }

    @Test
    public void registerByPhoneEndsInGuideThenMain() throws Exception {
        AppHost host = new AppHost("register");
        tap(Steps.launch(host), R.id.tv_register);
        Activity guide = register(host, next(host), "Qin", "13910000011");
        assertEquals(GuideActivity.class, guide.getClass());
        Map<String, Object> user = AppHost.server().one("user", "phoneEncode", MD5Util.MD5Encode("13910000011"));
        assertEquals("Qin", user.get("name"));
        assertEquals(MD5Util.MD5Encode("secret1"), user.get("password"));
        // The stored user keeps the row-0 name, the MD5 of the bind password secret1, and an
        // avatar from pickAvatar.
        assertNotNull(user.get("imageVo_avatar"));
        assertEquals(MainActivity.class, throughGuide(host, guide).getClass());
    }

    @Test
    public void wechatSignInRegistersNewUserThenLogsIn() throws Exception {
        AppHost host = new AppHost("wechat-new");
        tap(Steps.launch(host), R.id.iv_login_weixin);
        // The WeChat button only starts WXEntryActivity; started() takes that intent off, so
        // next() later does not open it.
        assertEquals("com.alvenia.tea42.wxapi.WXEntryActivity", Steps.started());
        sendWechatResult("wx1391a", "WeiNick");
        Activity newAccount = next(host);
        assertEquals(NewAccountActivity.class, newAccount.getClass());
        assertNotNull(Steps.withText(newAccount, "WeiNick"));
        // The name is null, so the WeChat nickname stays in the form.
        assertEquals(GuideActivity.class, register(host, newAccount, null, "13910000012").getClass());
        Map<String, Object> third = AppHost.server().one("third", "openid", "wx1391a");
        // The third record must point at the uid of the user created with the WeChat nickname.
        assertEquals(AppHost.server().one("user", "name", "WeiNick").get("uid"), third.get("uid"));

        Steps.close(host);
        // Clears the stored session so the second run starts logged out.
        com.alvenia.tea42.util.PreferencesUtil.setUid(-1L);
        host = new AppHost("wechat-login");
        tap(Steps.launch(host), R.id.iv_login_weixin);
        assertEquals("com.alvenia.tea42.wxapi.WXEntryActivity", Steps.started());
        sendWechatResult("wx1391a", "WeiNick");
        // The openid now has a third record, so the same sign-in goes straight to the main screen.
        assertEquals(MainActivity.class, next(host).getClass());
    }

    /** What the WeChat entry screen broadcasts once WeChat has signed the user in. */
    private static void sendWechatResult(String openid, String nick) {
        // The sign-in result is sent under the class names of ThirdPartyParam and NewAccountVo,
        // with the nickname also set as the form's name and sex set to 2.
        ThirdPartyParam param = new ThirdPartyParam();
        param.setOpenid(openid);
        param.setAccess_token("token-" + openid);
        param.setThirdPartyType("2");
        param.setThirdPartyNickName(nick);
        NewAccountVo account = new NewAccountVo();
        account.name = nick;
        account.sex = 2;
        LBDispatcher.instance().send(new Intent("com.alvenia.tea42.push.wx_auth_and_userinfo_get")
                .putExtra(ThirdPartyParam.class.getName(), param).putExtra(NewAccountVo.class.getName(), account));
        // Settling lets the app's receiver act on the broadcast before the caller follows the next
        // screen.
        AppHost.settle();
    }
}
