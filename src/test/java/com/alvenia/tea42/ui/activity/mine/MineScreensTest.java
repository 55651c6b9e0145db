/*
 * Opens the screens reached from the rows of the mine tab and checks the screen that opens and
 * what it writes to the stub server. Each test runs on a MineHost, a logged-in account whose
 * server rows can be seeded by a callback given its uid. Rows are reached with h.row(label) or by
 * tapping an adapter holder, and started screens are followed with h.next(). Dialogs are answered
 * through Robolectric's shadows, each tap followed by AppHost.settle(). The private helpers read
 * the heart box slots, find a long-clickable descendant and flip a switch row.
 */
package com.alvenia.tea42.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.StubServer.m;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.MainActivity;
import com.alvenia.tea42.ui.fragment.main.news.NewsFragment;
import com.alvenia.tea42.model.clientVo.line.HeartBoxVo;
import com.alvenia.tea42.ui.widget.line.single.HeartBoxItem;
import com.alvenia.tea42.ui.activity.common.UUWebActivity;
import com.alvenia.tea42.ui.activity.consume.CreditActivity;
import com.alvenia.tea42.ui.activity.user.IntroduceActivity;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.fragment.main.mine.MineHost;
import com.alvenia.tea42.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The screens the rows of the mine tab open. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Test
    public void tasksShowProgressAndOpenTheirScreen() {
        // Task 3 is left undone, so it shows (0/1).
        AppHost.server().add("task", m("id", 3L, "taskType", 1, "taskName", "写自我介绍", "MaxCompleteNumber", 1, "creditType", 2, "integrityCore", 5));
        // Task 7 counts as done through the photo the MineHost callback seeds.
        AppHost.server().add("task", m("id", 7L, "taskType", 1, "taskName", "传照片", "MaxCompleteNumber", 1, "creditType", 1, "integrityCore", 5));
        // Task 9 may be done up to 20 times; the single rating below makes it show (1/20).
        AppHost.server().add("task", m("id", 9L, "taskType", 2, "taskName", "给头像打分", "MaxCompleteNumber", 20, "action", "rate", "loveValue", 1));
        // Task 10 is done by posting one story below, which makes it (1/1).
        AppHost.server().add("task", m("id", 10L, "taskType", 3, "taskName", "发布动态", "MaxCompleteNumber", 1, "action", "story", "gold", 1));
        AppHost.registerAndStoreLogin("13940000102", "TaskTa", 1); // someone to rate
        MineHost h = new MineHost("task", "13940000101", "TaskMe", 1,
                uid -> AppHost.server().add("photo", m("uid", uid, "imageVo", m("big", "http://x/1.png"))));
        MainActivity main = (MainActivity) h.main;
        // Fragment 1 of the main screen holds the discover list. It is scrolled to its last item
        // before "颜值打分" is clicked in it.
        View discover = main.mFragmentList.get(1).getView();
        android.support.v7.widget.RecyclerView rows = discover.findViewById(R.id.rv);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        MineHost.click(discover, "颜值打分");
        Activity rate = h.next();
        // A four-star tap counts one rating; the main looper is advanced two seconds to run work
        // posted with a delay after the tap.
        AppHost.tap(rate.findViewById(R.id.iv_star_4));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        AppHost.settle();
        rate.finish();
        // The news fragment's floating button opens the story editor; sending from its menu posts
        // the story and shows a dialog closed with "知道了".
        AppHost.tap(((NewsFragment) main.mFragmentList.get(0)).mFAB);
        Activity write = h.next();
        ((EditText) write.findViewById(R.id.et_content)).setText("a task story");
        shadowOf(write).clickMenuItem(R.id.i_send);
        AppHost.settle();
        MineHost.click(MineHost.dialog(), "知道了");
        Activity tasks = h.row("我的任务");
        List<String> texts = MineHost.texts(tasks);
        assertTrue(texts.toString(), texts.contains("写自我介绍") && texts.contains("(0/1)") && texts.contains("(1/1)") && texts.contains("(1/20)"));
        // A finished task's row, the view directly under the RecyclerView, must have no click
        // listener, while an unfinished one still opens its screen.
        for (String finished : new String[]{"传照片", "发布动态"}) {
            View done = MineHost.find(tasks, finished);
            while (!(done.getParent() instanceof android.support.v7.widget.RecyclerView)) done = (View) done.getParent();
            assertFalse(finished, done.hasOnClickListeners());
        }
        MineHost.click(tasks, "写自我介绍");
        assertEquals(IntroduceActivity.class, h.next().getClass());
    }

    @Test
    public void tutorialOpensItsPage() {
        // The id the stub gives the tutorial row must end the help URL the tap opens.
        Object id = AppHost.server().add("teach", m("title", "如何牵线")).get("id");
        MineHost h = new MineHost("teach", "13940000111", "TeachMe", 1);
        Activity teach = h.row("新手教学");
        MineHost.click(teach, "如何牵线");
        Intent web = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(UUWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/page/help/userTeach.jsp?teachId=" + id));
    }

    @Test
    public void favoritesListedOpenedAndRemoved() {
        LoginResp fav = AppHost.registerAndStoreLogin("13940000122", "FavTa", 1);
        MineHost h = new MineHost("fav", "13940000121", "FavMe", 1,
                uid -> AppHost.server().add("favorite", m("uid", uid, "taUid", fav.getUid(), "time", 1L)));
        // The favorites entry is the ll_favorite view inside the UserIndexDynamicHolder of the
        // mine list, not a list row of its own.
        AppHost.tap(MineHost.holder(h.mine().mRV, com.alvenia.tea42.ui.holder.user.index.UserIndexDynamicHolder.class).itemView.findViewById(R.id.ll_favorite));
        FavoritesActivity favorites = (FavoritesActivity) h.next();
        MineHost.click(favorites, "FavTa");
        assertEquals(UserActivity.class, h.next().getClass());
        // A long press on FavTa's row followed by "移除" must delete the favorite on the server and
        // drop the row from the screen.
        AppHost.reachable(MineHost.holder(favorites.mRV, "FavTa").itemView).performLongClick();
        AppHost.settle();
        MineHost.click(MineHost.dialog(), "移除");
        assertTrue(AppHost.server().find("favorite", "uid", h.uid()).isEmpty());
        assertFalse(MineHost.texts(favorites).contains("FavTa"));
    }

    @Test
    public void heartBoxShowsSlotsAndRemovesHeart() {
        LoginResp a = AppHost.registerAndStoreLogin("13940000132", "HeartA", 1);
        LoginResp b = AppHost.registerAndStoreLogin("13940000133", "HeartB", 1);
        MineHost h = new MineHost("heart", "13940000131", "HeartMe", 1, uid -> {
            for (LoginResp f : new LoginResp[]{a, b}) AppHost.server().add("friend", m("uid", uid, "friendId", f.getUid()));
            AppHost.server().add("heart", m("uid", uid, "taUid", a.getUid(), "place", 1L));
        });
        Activity box = h.row("心动格");
        // Worked case: the heart on HeartA at place 1 fills the first slot, then one open slot (2)
        // and three locked ones (1). After removal the first slot reopens, giving "2 2 1 1 1 ".
        assertEquals("HeartA 2 1 1 1 ", slots(box));
        View item = MineHost.find(box, "HeartA");
        while (!(item instanceof HeartBoxItem)) item = (View) item.getParent();
        // The HeartBoxItem may not take long clicks itself, so the search goes down to its first
        // descendant that does.
        AppHost.reachable(longClickable(item)).performLongClick();
        AppHost.settle();
        AppHost.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.settle();
        assertTrue(AppHost.server().find("heart", "uid", h.uid()).isEmpty());
        assertEquals("2 2 1 1 1 ", slots(box));
    }

    @Test
    public void matchesMadeForMeAndByMe() {
        LoginResp maker = AppHost.registerAndStoreLogin("13940000142", "MakerX", 2);
        LoginResp ta = AppHost.registerAndStoreLogin("13940000143", "PairTa", 1);
        MineHost h = new MineHost("matches", "13940000141", "PairMe", 1, uid -> {
            AppHost.server().add("friend", m("uid", uid, "friendId", maker.getUid(), "relationShip", "同学")); // 牵给我的 lists my friends' pairs
            AppHost.server().add("friend", m("uid", maker.getUid(), "friendId", uid, "relationShip", "同学"));
            AppHost.server().add("pair", m("a", uid, "b", ta.getUid(), "matchMaker", maker.getUid(), "comment2singleIdA", "you two fit", "createTime", 1L));
            AppHost.server().add("pair", m("a", maker.getUid(), "b", ta.getUid(), "matchMaker", uid, "createTime", 2L));
            // a love broker's pair (the second tab) and one by a user who is no friend (listed in neither tab)
            Object broker = AppHost.server().add("superMM", m("name", "PairBroker")).get("id");
            AppHost.server().add("pair", m("a", uid, "b", ta.getUid(), "superMMId", broker, "comment2singleIdA", "a broker's pick", "createTime", 3L));
            AppHost.server().add("pair", m("a", uid, "b", ta.getUid(), "matchMaker", ta.getUid(), "comment2singleIdA", "not a friend", "createTime", 4L));
        });
        Activity forMe = h.row("牵给我的");
        assertTrue(MineHost.texts(forMe).toString(), MineHost.texts(forMe).contains("PairTa"));
        assertTrue(MineHost.texts(forMe).toString(), MineHost.texts(forMe).contains("MakerX 牵线： you two fit"));
        assertTrue(MineHost.texts(forMe).toString(), MineHost.texts(forMe).contains("PairBroker 牵线： a broker's pick"));
        assertFalse(MineHost.texts(forMe).toString(), MineHost.texts(forMe).toString().contains("not a friend"));
        MineHost.click(forMe, "PairTa");
        assertEquals(UserActivity.class, h.next().getClass());
        Activity byMe = h.row("牵线记录");
        assertTrue(MineHost.texts(byMe).toString(), MineHost.texts(byMe).contains("将MakerX牵给了PairTa"));
    }

    @Test
    public void privacySwitchesAndIntegrityThreshold() {
        MineHost h = new MineHost("private", "13940000161", "PrivMe", 1);
        PrivateActivity privacy = (PrivateActivity) h.row("隐私");
        // The friend-verify switch must save zdjhyFlag both on the server, as the string "true",
        // and in this user's preferences.
        toggle(privacy.mFriendVerify);
        assertEquals("设置成功", MineHost.toast());
        assertEquals("true", AppHost.server().one("setting", "uid", h.uid(), "key", "zdjhyFlag").get("value"));
        assertTrue(PreferencesUtil.getBooleanByUser(h.uid(), "zdjhyFlag"));
        toggle(privacy.mAllowRecommend);
        assertEquals(true, AppHost.server().one("user", "uid", h.uid()).get("commendFlag"));
        AppHost.tap(privacy.mChatGossipCondition);
        AppHost.settle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker wheel = (NumberPicker) picker.findViewById(R.id.picker1);
        // Calls the wheel's change listener directly with its maximum value, as if scrolled to the
        // end. That entry's displayed label must then show on the privacy screen.
        shadowOf(AppHost.reachable(wheel)).getOnValueChangeListener().onValueChange(wheel, wheel.getValue(), wheel.getMaxValue());
        String label = wheel.getDisplayedValues()[wheel.getMaxValue()];
        AppHost.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.settle();
        assertTrue(MineHost.texts(privacy).toString(), MineHost.texts(privacy).contains(label));
        // The stored int is cast to long so that the boxed values compare equal with the server's
        // long chatScore.
        assertEquals((long) PreferencesUtil.getIntByUser(h.uid(), "settionField_chatLimit"), AppHost.server().one("user", "uid", h.uid()).get("chatScore"));
    }

    @Test
    public void mallOpensTheAutoLoginPage() {
        MineHost h = new MineHost("mall", "13940000171", "MallMe", 1);
        AppHost.tap(MineHost.holder(h.mine().mRV, "商城").itemView);
        AppHost.settle();
        Intent mall = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(CreditActivity.class.getName(), mall.getComponent().getClassName());
        // Expected URL: the stub's base URL, then /duiba/autologin with this uid and an empty
        // redirect.
        assertEquals(AppHost.server().baseUrl() + "/duiba/autologin?uid=" + h.uid() + "&redirect=", mall.getStringExtra("url"));
        assertEquals(CreditActivity.class, h.host.follow(mall).getClass());
    }

    /** The heart box slots: a hearted user's name, 2 for an open slot, 1 for a locked one. */
    private static String slots(Activity box) {
        // The adapter of lv_content holds one item per slot, plus any header rows.
        android.widget.ListAdapter a = ((android.widget.ListView) box.findViewById(R.id.lv_content)).getAdapter();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < a.getCount(); i++) {
            HeartBoxVo slot = (HeartBoxVo) a.getItem(i);
            if (slot == null) continue; // a header row
            // Appends the hearted user's name, or the slot's numeric status if no user is set,
            // each followed by a space, so the result always ends in a space.
            b.append(slot.getInterestedMateInfo() != null ? slot.getInterestedMateInfo().getName() : String.valueOf(slot.getStatus())).append(" ");
        }
        return b.toString();
    }

    /**
     * Depth-first search: returns v if it takes long clicks, else the first such descendant in
     * child order, else null.
     */
    private static View longClickable(View v) {
        if (v.isLongClickable()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = longClickable(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    /**
     * The switch is taken to be the row's last child; the settle lets the save request finish
     * before the toast and the server are checked.
     */
    private static void toggle(ViewGroup switchItem) {
        AppHost.tap(switchItem.getChildAt(switchItem.getChildCount() - 1));
        AppHost.settle();
    }
}
