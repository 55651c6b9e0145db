/*
 * Checks binding a WeChat account from the account settings list. The first tap on the WeChat row
 * starts the WeChat entry screen. The test then plays that screen's part by sending its auth
 * broadcast, which makes the account screen bind the openid to the logged-in uid on the stub
 * server. A second tap on the bound row unbinds it. Both states are checked on the server table
 * and on the row's switch.
 */
package com.alvenia.tea42.ui.activity.mine.setting.sub;

import static com.alvenia.tea42.ui.activity.login.Steps.started;
import static com.alvenia.tea42.ui.activity.login.Steps.tap;
import static com.alvenia.tea42.ui.activity.login.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.alvenia.domain.vo.serverVo.v_1_17.param.ThirdPartyParam;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.login.Steps;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Binding and unbinding a WeChat account to the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class AccountConfigTest {

    /**
     * The WeChat row is taken as the third attached child (index 2) of the list, so the order of
     * the list rows must stay as it is.
     */
    private static View wechatRow(AccountConfigActivity a) {
        return ((RecyclerView) a.findViewById(R.id.rv)).getChildAt(2);
    }

    @Test
    public void wechatRowBindsThenUnbinds() {
        AppHost host = new AppHost("account");
        Steps.loggedIn(host, "13910000041", "Yan", 1);
        long uid = PreferencesUtil.getUid();
        AccountConfigActivity a = (AccountConfigActivity) Steps.open(host, AccountConfigActivity.class);
        // On an unbound row, the tap only starts WXEntryActivity; the binding is done by the
        // broadcast below.
        tap(wechatRow(a).findViewById(R.id.rl_wrapper));
        assertEquals(WXEntryActivity.class.getName(), started());
        // What the WeChat entry screen broadcasts once WeChat signed the user in.
        ThirdPartyParam param = new ThirdPartyParam();
        param.setOpenid("wx1391bind");
        param.setAccess_token("t1391");
        param.setThirdPartyType("2");
        param.setThirdPartyNickName("YanWx");
        LBDispatcher.instance().send(new Intent("com.alvenia.tea42.push.wx_auth_and_userinfo_get").putExtra(ThirdPartyParam.class.getName(), param));
        // Settling lets the screen handle the broadcast and finish its bind request before the
        // toast and the server row are checked.
        AppHost.settle();
        assertEquals("绑定成功", toast());
        // The third row stored for the openid must carry the logged-in uid. The server value is a
        // boxed Long, hence the cast through Long.
        assertEquals(uid, (long) (Long) AppHost.server().one("third", "openid", "wx1391bind").get("uid"));
        assertTrue(((SwitchCompat) wechatRow(a).findViewById(R.id.sw)).isChecked());

        // Tapping the bound row again unbinds: the third row is deleted and the switch is
        // unchecked.
        tap(wechatRow(a).findViewById(R.id.rl_wrapper));
        assertEquals("解绑成功", toast());
        assertNull(AppHost.server().one("third", "openid", "wx1391bind"));
        assertTrue(!((SwitchCompat) wechatRow(a).findViewById(R.id.sw)).isChecked());
    }
}
