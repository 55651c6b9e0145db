/*
 * Covers UUPaymentActivity, with one seeded product per test. The open helper logs in a fresh
 * user, sets the server balance and launches the screen for product type 2. Paying in gold needs a
 * chosen channel and a confirm dialog. It fails on a short balance; once topped up, it debits the
 * balance, marks the order paid and closes the screen. Paying by Alipay goes through
 * WXPayEntryActivity, whose result leaves the order unpaid and the screen open.
 */
package com.alvenia.tea42.ui.activity.consume;

import static com.alvenia.tea42.ui.activity.login.Steps.answerDialog;
import static com.alvenia.tea42.ui.activity.login.Steps.next;
import static com.alvenia.tea42.ui.activity.login.Steps.tap;
import static com.alvenia.tea42.ui.activity.login.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.StubServer.m;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.login.Steps;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

/** Paying for a product: with gold from the balance, or by Alipay through the payment screen, which stays unpaid here. */
@RunWith(RobolectricTestRunner.class)
public class UUPaymentTest {

    private static UUPaymentActivity open(AppHost host, String phone, String productId, long money) {
        // The name takes the phone's last two digits, so a phone ending in 91 gives Pay91.
        Steps.loggedIn(host, phone, "Pay" + phone.substring(9), 1);
        // The balance is set on the server record of the logged-in uid, after login.
        AppHost.server().one("user", "uid", PreferencesUtil.getUid()).put("money", money);
        // Type 2 must match the productType of the seeded product.
        UUPaymentActivity.launch(host.top(), 2, productId);
        return (UUPaymentActivity) next(host);
    }

    @Test
    public void goldPaysFromBalanceAfterConfirm() {
        AppHost.server().add("product", m("productType", 2L, "productIdentifier", "pay-act-1", "productName", "付费活动", "price", 200L));
        AppHost host = new AppHost("pay-gold");
        UUPaymentActivity pay = open(host, "13910000091", "pay-act-1", 10L);
        assertTrue(Steps.texts(pay).contains("订单：付费活动"));
        tap(pay, R.id.tv_pay);
        // Paying before a channel is chosen only raises this toast.
        assertEquals("请选择支付渠道", toast());
        Steps.tapRow((RecyclerView) pay.findViewById(R.id.rv), "金币");
        tap(pay, R.id.tv_pay);
        // A price of 200 is shown as 20 gold.
        assertNotNull(Steps.withText(Steps.dialogRoot(pay), "本次订单将消耗20金币"));
        answerDialog(pay, "支付");
        // A balance of 10 is below the 20 needed, so nothing is paid.
        assertEquals("金币不足", toast());
        AppHost.server().one("user", "uid", PreferencesUtil.getUid()).put("money", 50L);
        tap(pay, R.id.tv_pay);
        answerDialog(pay, "支付");
        // With 50 in the balance, the payment leaves 50 − 20 = 30.
        assertEquals("支付成功，剩余金币为：30", toast());
        Map<String, Object> user = AppHost.server().one("user", "uid", PreferencesUtil.getUid());
        assertEquals(30L, user.get("money"));
        assertEquals(true, AppHost.server().one("order", "uid", user.get("uid")).get("paid"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void alipayChargeStaysUnpaidAndScreenStays() {
        AppHost.server().add("product", m("productType", 2L, "productIdentifier", "pay-act-2", "productName", "付费活动2", "price", 300L));
        AppHost host = new AppHost("pay-alipay");
        UUPaymentActivity pay = open(host, "13910000092", "pay-act-2", 0L);
        Steps.tapRow((RecyclerView) pay.findViewById(R.id.rv), "支付宝");
        tap(pay, R.id.tv_pay);
        // The screen starts the payment for a result. The test builds and runs that target itself,
        // then hands its result code and intent back to the screen.
        ShadowActivity.IntentForResult started = shadowOf(pay).getNextStartedActivityForResult();
        shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity sdk = Robolectric.buildActivity(WXPayEntryActivity.class, started.intent).setup().get();
        shadowOf(pay).receiveResult(started.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        // The returned result produces the no-payment-app toast. The order exists with channel
        // alipay but stays unpaid, the balance stays 0 and the screen does not finish.
        assertEquals("没有当前选择的支付应用，请确认手机已经安装", toast());
        Map<String, Object> order = AppHost.server().one("order", "uid", PreferencesUtil.getUid());
        assertEquals("alipay", order.get("channel"));
        assertEquals(false, order.get("paid"));
        assertEquals(0L, AppHost.server().one("user", "uid", PreferencesUtil.getUid()).get("money"));
        assertTrue(!pay.isFinishing());
    }
}
