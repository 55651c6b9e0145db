/*
 * Runs the gold screen from start to finish under Robolectric against the in-process stub server.
 * Each test writes rows through AppHost.server(), logs a user in, then moves between screens with
 * Steps and checks the shown texts and the activities that get started. The server rows are
 * written before the gold screen is opened. The first test follows a package tap into the payment
 * screen. The second checks the order of the gold history.
 */
package com.alvenia.tea42.ui.activity.mine.gold;

import static com.alvenia.tea42.ui.activity.login.Steps.next;
import static com.alvenia.tea42.ui.activity.login.Steps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.StubServer.m;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.consume.UUPaymentActivity;
import com.alvenia.tea42.ui.activity.login.Steps;
import com.alvenia.tea42.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Buying gold and the gold history, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class GoldTest {

    @Test
    public void goldScreenShowsBalanceAndPackagesAndOpensPayment() {
        AppHost host = new AppHost("gold");
        Map<String, Object> product = AppHost.server().add("product", m("productType", 1L, "productName", "金币套餐60", "price", 600L,
                "goldNum", 60L, "giveGoldNum", 6L));
        Steps.loggedIn(host, "13910000081", "Fan", 1);
        // The user row is looked up by the uid that login stored, so the balance can only be set
        // after Steps.loggedIn and before the Mine row is tapped; the screen is then expected to
        // show exactly "30".
        AppHost.server().one("user", "uid", PreferencesUtil.getUid()).put("money", 30L);
        Steps.tapMineRow((com.alvenia.tea42.ui.activity.MainActivity) host.top(), "金币");
        GoldActivity gold = (GoldActivity) next(host);
        List<String> texts = Steps.texts(gold);
        assertEquals("30", ((android.widget.TextView) gold.findViewById(R.id.tv_gold_value)).getText().toString());
        assertTrue(texts.toString(), texts.contains("金币套餐60") && texts.contains("赠送6"));
        RecyclerView rv = gold.findViewById(R.id.rv);
        // Only attached rows are visited through getChildCount, so the package has to be among the
        // rows laid out on screen; the tap goes to the price view inside the matching card, not to
        // the card itself.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Steps.withText(rv.getChildAt(i), "金币套餐60") != null) {
                tap(rv.getChildAt(i).findViewById(R.id.tv_price));
            }
        }
        Activity pay = next(host);
        assertEquals(UUPaymentActivity.class, pay.getClass());
        // The stored price 600 is expected as "费用：6.00元", so the payment screen shows the price
        // divided by 100 with two decimals.
        assertTrue(Steps.texts(pay).containsAll(List.of("订单：金币套餐60", "费用：6.00元", "支付宝", "微信")));
        assertTrue(!Steps.texts(pay).contains("金币"));
        // The server assigns the product id on add, so the expected value is read from the map
        // that add returned and compared as a string extra.
        assertEquals(String.valueOf(product.get("id")), pay.getIntent().getStringExtra("productIdentifier"));
    }

    @Test
    public void goldHistoryListsEntriesNewestFirst() {
        AppHost host = new AppHost("gold-history");
        Steps.loggedIn(host, "13910000082", "Gu", 1);
        long uid = PreferencesUtil.getUid();
        // The two log rows differ in createTime (1000 then 2000), so the -20 entry at 2000 must be
        // listed above the +50 entry at 1000.
        AppHost.server().add("moneyLog", m("userId", uid, "type", 2L, "money", 50, "showMsg", "注册奖励", "createTime", 1000L));
        AppHost.server().add("moneyLog", m("userId", uid, "type", 1L, "money", -20, "showMsg", "购买服务", "createTime", 2000L));
        GoldActivity gold = (GoldActivity) Steps.open(host, GoldActivity.class);
        tap(gold, R.id.ll_gold);
        Activity detail = next(host);
        List<String> texts = Steps.texts(detail);
        // The >= 0 check is needed because a missing "购买服务" would give indexOf -1, which would
        // also count as coming before "注册奖励".
        assertTrue(texts.toString(), texts.indexOf("购买服务") >= 0 && texts.indexOf("购买服务") < texts.indexOf("注册奖励"));
    }
}
