/*
 * Opens rows of the discover tab the way a user does and checks the screen behind each against the
 * stub server. The open helper registers a user and calls go. go builds an AppHost named after
 * that uid and takes the second fragment of MainActivity. If the row's title is not in view, it
 * scrolls the list to the end; it then taps the row and follows the started activity. The fields
 * host and me carry the current host and user uid between these helpers and the assertions. The
 * friends helper and the recursive row search build data and find list rows.
 */
package com.alvenia.tea42.ui.activity.discover;

import static com.alvenia.tea42.ui.UiSteps.click;
import static com.alvenia.tea42.ui.UiSteps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.ui.UiSteps;
import com.alvenia.tea42.ui.activity.MainActivity;
import com.alvenia.tea42.ui.activity.common.SearchActivity;
import com.alvenia.tea42.ui.activity.common.UUWebActivity;
import com.alvenia.tea42.ui.activity.consume.UUPaymentActivity;
import com.alvenia.tea42.ui.activity.discover.beside.MmBesideActivity;
import com.alvenia.tea42.ui.activity.discover.single.SingleActivity;
import com.alvenia.tea42.ui.activity.user.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Tab 2 (发现): each row's screen, reached by tapping the row as the user does. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    /**
     * Replaced by each go call; next and host.top use the latest one.
     */
    private AppHost host;
    /**
     * Uid of the logged-in user, set by open, or directly by tests that need it before go.
     */
    private long me;

    /** Registers and logs in a single with the given phone, starts the app and taps the discover row with the title. */
    private Activity open(String phone, String row) {
        // substring(7) keeps the last four digits, so a phone ending 0602 yields DiscoverMe0602,
        // the name the singles test expects to be absent.
        me = UiSteps.register(phone, "DiscoverMe" + phone.substring(7), 1);
        return go(row);
    }

    private Activity go(String row) {
        host = new AppHost("discover-" + me);
        // Index 1 of the fragment list holds the discover tab.
        View discover = ((MainActivity) host.launch()).mFragmentList.get(1).getView();
        if (find(discover, row) == null) { // below the screen
            RecyclerView rows = (RecyclerView) discover.findViewById(R.id.rv);
            // Scrolling to the last item lays out the lower rows, and settle lets that finish
            // before the title is searched again.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            AppHost.settle();
        }
        click(discover, row);
        return next();
    }

    private Activity next() {
        // Turns the intent most recently started on the application into a running activity on the
        // current host.
        return host.follow(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    /** The first row of the first shown list that has rows. */
    private static View firstRow(View root) {
        View row = row(root);
        assertNotNull("no rows in " + UiSteps.texts(root), row);
        return row;
    }

    /**
     * Searches depth-first. A shown RecyclerView with children yields its first child; otherwise
     * the children are searched in order. Null comes back when no list has rows.
     */
    private static View row(View root) {
        if (root instanceof RecyclerView && root.isShown() && ((RecyclerView) root).getChildCount() > 0) {
            return ((RecyclerView) root).getChildAt(0);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = row(((ViewGroup) root).getChildAt(i));
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /**
     * Friendship is stored as two rows, one per direction.
     */
    private static void friends(long a, long b) {
        AppHost.server().add("friend", new LinkedHashMap<>(Map.of("uid", a, "friendId", b)));
        AppHost.server().add("friend", new LinkedHashMap<>(Map.of("uid", b, "friendId", a)));
    }

    @Test
    public void singlesListsSinglesAndOpensTheirPage() {
        // This user is registered with 2, the value the matchmaker test registers itself with.
        // Neither this user nor the viewer may appear among the singles.
        long mm = UiSteps.register("13920000601", "DiscoverMm601", 2);
        Activity singles = open("13920000602", "单身");
        View root = UiSteps.root(singles);
        assertNull(find(root, "DiscoverMm601"));
        assertNull(find(root, "DiscoverMe0602"));
        click(firstRow(root));
        assertEquals(UserActivity.class, next().getClass());
    }

    @Test
    public void singlesFilteredToWomenListOnlyWomen() {
        long woman = UiSteps.register("13920000681", "DiscoverWo681", 1);
        // Registration used 1, so the server record is changed to sex 2 directly.
        UiSteps.user(woman).put("sex", 2L);
        UiSteps.register("13920000682", "DiscoverMa682", 1);
        SingleActivity singles = (SingleActivity) open("13920000683", "单身");
        click(singles.findViewById(R.id.ll_filter));
        View filter = UiSteps.popup();
        click(filter, "性别");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        NumberPicker picker = (NumberPicker) dialog.getWindow().findViewById(R.id.picker1);
        // Picker index 2 is the women entry.
        assertEquals("女", picker.getDisplayedValues()[2]);
        picker.setValue(2);
        // NumberPicker.setValue does not notify its listener, so the change callback is invoked by
        // hand before confirming.
        shadowOf(AppHost.reachable(picker)).getOnValueChangeListener().onValueChange(picker, 0, 2);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        click(filter, "确定");
        View root = UiSteps.root(singles);
        assertNotNull(firstRow(root));
        // Every server user whose name appears on screen must have sex 2.
        for (Map<String, Object> user : AppHost.server().all("user")) {
            if (find(root, String.valueOf(user.get("name"))) != null) {
                assertEquals(String.valueOf(user.get("name")), 2L, user.get("sex"));
            }
        }
    }

    @Test
    public void searchFindsAUserByNameFromTheSinglesScreen() {
        UiSteps.register("13920000611", "DiscoverNeedle611", 1);
        SingleActivity singles = (SingleActivity) open("13920000612", "单身");
        shadowOf(singles).clickMenuItem(R.id.i_search);
        SearchActivity search = (SearchActivity) next();
        EditText input = (EditText) search.findViewById(R.id.et_content);
        assertEquals("搜索姓名或又又ID", input.getHint().toString());
        // Part of the name is enough to find the user.
        input.setText("Needle611");
        click(search.findViewById(R.id.rl_search));
        assertNotNull(find(UiSteps.root(search), "DiscoverNeedle611"));
    }

    @Test
    public void activitiesRowOpensTheDatingActivitiesPageWhosePayLinkOpensPayment() {
        open("13920000621", "活动");
        Activity web = host.top();
        assertEquals(UUWebActivity.class, web.getClass());
        // The page URL is the base API plus the date-activity list path, carrying the viewer's
        // uid.
        assertEquals(Config.getBaseApi() + "/page/dateActivity/dateActivityList.jsp?uid=" + me, web.getIntent().getStringExtra("url"));
        // the page's pay link opens the app's payment screen for that activity
        WebView page = (WebView) web.findViewById(R.id.wv);
        // payType 3 and dateActivityID 77 become productType 3 and the string product id 77 on the
        // payment intent.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "uuevent://payDateActivity?payType=3&dateActivityID=77");
        Intent pay = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(UUPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(3, pay.getIntExtra("productType", 0));
        assertEquals("77", pay.getStringExtra("productIdentifier"));
    }

    @Test
    public void rankingShowsRankedUsers() {
        Activity rank = open("13920000631", "排行榜");
        click(firstRow(UiSteps.root(rank)));
        View root = UiSteps.root(next());
        assertNotNull(find(root, "诚信排行"));
        assertNotNull(find(root, "帅哥榜"));
        // firstRow asserts that the ranking page lists at least one user.
        firstRow(root);
    }

    @Test
    public void ratingLooksStoresTheScoreForTheShownUserAndEarnsLove() {
        // the rating's rule: 1 love (爱心) a rating
        Map<String, Object> rule = AppHost.server().add("scoreRule", new LinkedHashMap<>(Map.of("action", "rate", "perLove", 1L, "perMoney", 0L)));
        try {
            UiSteps.register("13920000640", "DiscoverFace640", 1); // someone to rate, should no one else have an avatar yet
            Activity rate = open("13920000641", "颜值打分");
            click(rate.findViewById(R.id.iv_star_4));
            // Advances the main looper by two seconds, so delayed work after the star tap runs
            // before the server is read.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            AppHost.settle();
            // The fourth star must store one rate row with score 4 for a user other than the
            // rater, and the rater earns 1 love.
            List<Map<String, Object>> rates = AppHost.server().find("rate", "fromUid", me);
            assertEquals(1, rates.size());
            assertEquals(4L, ((Number) rates.get(0).get("score")).longValue());
            assertNotEquals(me, ((Number) rates.get(0).get("uid")).longValue());
            assertEquals(1L, UiSteps.user(me).get("love"));
            rate.finish(); // leaving the screen toasts what the ratings earned
            android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
            assertEquals("爱心 +1", ((android.widget.TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString());
        } finally {
            // Removes the one-love-per-rating rule, so later tests run without it.
            AppHost.server().remove("scoreRule", "id", rule.get("id"));
        }
    }

    @Test
    public void loveBrokerServiceIsAppliedForWithGold() {
        AppHost.server().add("superMM", new LinkedHashMap<>(Map.of("name", "DiscoverBroker", "nick", "DiscoverBroker", "introduction", "helps you meet")));
        Activity brokers = open("13920000651", "恋爱经纪人");
        click(UiSteps.row(find(UiSteps.root(brokers), "DiscoverBroker")), "查看");
        Activity broker = next();
        assertNotNull(find(UiSteps.root(broker), "DiscoverBroker"));
        click(UiSteps.root(broker), "申请服务");
        FragmentActivity apply = (FragmentActivity) next();
        click(apply.findViewById(R.id.tv_apply));
        click(UiSteps.dialog(apply), "确认");
        // With no gold set, the confirm fails and no subscribe row is created.
        assertNotNull(find(UiSteps.dialog(apply), "您的金币不足"));
        assertNull(AppHost.server().one("subscribe", "uid", me));

        UiSteps.user(me).put("money", 150L); // the user bought gold
        click(apply.findViewById(R.id.tv_apply));
        click(UiSteps.dialog(apply), "确认");
        assertNotNull(find(UiSteps.dialog(apply), "申请服务成功"));
        assertNotNull(AppHost.server().one("subscribe", "uid", me));
        // The balance goes from 150 to 50, so the service costs 100 gold.
        assertEquals(50L, ((Number) UiSteps.user(me).get("money")).longValue());
    }

    @Test
    public void besideListsSinglesAmongFriendsOfFriends() {
        long friend = UiSteps.register("13920000661", "DiscoverFr661", 2);
        long fof = UiSteps.register("13920000662", "DiscoverFof662", 1);
        // This user is registered here rather than through open, so the friendships exist before
        // go starts the app.
        me = UiSteps.register("13920000663", "DiscoverMe0663", 1);
        friends(me, friend);
        // The chain is me, friend, fof; only fof is two steps away.
        friends(friend, fof);
        Activity beside = go("身边");
        assertNotNull(UiSteps.texts(UiSteps.root(beside)), find(UiSteps.root(beside), "DiscoverFof662"));
    }

    @Test
    public void matchmakersBesideListsSinglesTheirFriendsKnow() {
        long friend = UiSteps.register("13920000671", "DiscoverFr671", 1);
        long fof = UiSteps.register("13920000672", "DiscoverFof672", 1);
        me = UiSteps.register("13920000673", "DiscoverMm673", 2);
        friends(me, friend);
        friends(friend, fof);
        View root = UiSteps.root(go("身边"));
        // For this user the screen is MmBesideActivity, which lists the friend of a friend but not
        // the direct friend.
        assertEquals(MmBesideActivity.class, host.top().getClass());
        assertNotNull(UiSteps.texts(root), find(root, "DiscoverFof672"));
        assertNull(find(root, "DiscoverFr671"));
    }
}
