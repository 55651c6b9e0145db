/*
 * Starts older activities one by one from a table. For each it checks that the screen's key view
 * is shown and that no error-code toast appeared. Where a row names a text, it also checks that
 * the text shows. A second test drives FragmentHelper's guest, single and matchmaker tab sets on
 * one hosting screen and checks that each tab's fragment becomes visible. Both tests gather
 * failures in a list and assert it empty at the end, so one broken screen doesn't hide the rest.
 */
package com.alvenia.tea42.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.beside.guest.GuestBesideActivity;
import com.alvenia.tea42.ui.activity.common.SearchResultActivity;
import com.alvenia.tea42.ui.activity.friend.FriendInviteActivity;
import com.alvenia.tea42.ui.activity.line.guest.GuestLineActivity;
import com.alvenia.tea42.ui.activity.line.matchmaker.LineIndexActivity;
import com.alvenia.tea42.ui.activity.line.matchmaker.MmLineActivity;
import com.alvenia.tea42.ui.activity.line.single.SingleLineActivity;
import com.alvenia.tea42.ui.activity.login.FillDataActivity;
import com.alvenia.tea42.ui.activity.me.MyTagActivity;
import com.alvenia.tea42.ui.activity.recommend.matchmaker.MmRecommendActivity;
import com.alvenia.tea42.ui.activity.recommend.matchmaker.RecommendActivity;
import com.alvenia.tea42.ui.activity.recommend.matchmaker.RecommendContactActivity;
import com.alvenia.tea42.ui.activity.recommend.single.SingleRecommendActivity;
import com.alvenia.tea42.ui.activity.setting.sub.AccountActivity;
import com.alvenia.tea42.ui.activity.ta.matchmaker.MatchmakerTaActivity;
import com.alvenia.tea42.ui.activity.ta.matchmaker.TaSingleFriendActivity;
import com.alvenia.tea42.ui.activity.ta.single.SingleTaActivity;
import com.alvenia.tea42.ui.activity.uu.DatingActivity;
import com.alvenia.tea42.ui.activity.uu.RatePhotoActivity;
import com.alvenia.tea42.ui.fragment.contacts.ContactsFragment;
import com.alvenia.tea42.ui.fragment.contacts.guest.GuestContactFragment;
import com.alvenia.tea42.ui.fragment.main.message.MessageFragment;
import com.alvenia.tea42.ui.fragment.main.news.NewsFragment;
import com.alvenia.tea42.ui.fragment.me.MatchmakerMeFragment;
import com.alvenia.tea42.ui.fragment.me.SingleMeFragment;
import com.alvenia.tea42.ui.fragment.uu.UUFragment;
import com.alvenia.tea42.util.FragmentHelper;
import com.alvenia.tea42.util.LocalDataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The older screens with no current twin, each started by an Intent as the app starts it, show their layouts. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    /** The other user as the app's lists hand it to these screens. */
    private static User user(LoginResp login) {
        // Copies into a User the fields the screens read from a login, so the user can be passed
        // as an Intent extra.
        User user = new User();
        user.uid = login.getUid();
        user.role = login.getRole();
        user.sex = login.getGender();
        user.name = login.getName();
        user.imageVo_avatar = login.getImageVo_avatar();
        return user;
    }

    @Test
    public void eachOldScreenShowsItsLayout() {
        // Each registerAndStoreLogin overwrites the stored login, so OldMe, registered last, is
        // the user the app runs as.
        User single = user(AppHost.registerAndStoreLogin("13960000002", "OldSingle", 1));
        User matchmaker = user(AppHost.registerAndStoreLogin("13960000003", "OldMm", 2));
        AppHost.registerAndStoreLogin("13960000001", "OldMe", 1);
        // The friendship is stored both ways, so each user lists the other; the
        // TaSingleFriendActivity row expects OldSingle among the matchmaker's friends.
        AppHost.server().add("friend", StubServer.m("uid", matchmaker.uid, "friendId", single.uid, "relationShip", "同事"));
        AppHost.server().add("friend", StubServer.m("uid", single.uid, "friendId", matchmaker.uid, "relationShip", "同事"));
        AppHost host = new AppHost("old-screens");
        // Launching first resets the shared broadcast state and lets the app settle before any
        // screen from the table starts.
        host.launch();
        String key = User.class.getName();
        // Each row holds the activity class, the id of a view that must be shown, and the Intent
        // with its extras (null for an empty one). An optional fourth entry is a text that must be
        // among the shown texts. User extras go under the User class name.
        Object[][] table = {
                {GuestBesideActivity.class, R.id.tv_find, null},
                {GuestLineActivity.class, R.id.iv_photo_left, null},
                {LineIndexActivity.class, R.id.upt, new Intent().putExtra(key, single)},
                {MmLineActivity.class, R.id.sg, null},
                {SingleLineActivity.class, R.id.actionbar, null},
                {FillDataActivity.class, R.id.rl_header_container, new Intent().putExtra("register_type", 2)},
                {MyTagActivity.class, R.id.tc_my_tag_container, null},
                {SearchResultActivity.class, R.id.tv_filter, new Intent().putExtra("search_type", 4).putExtra("search_string", "Old").putExtra(key, matchmaker)},
                {FriendInviteActivity.class, R.id.tv_submit, null},
                {RecommendActivity.class, R.id.tv_all, new Intent().putExtra("uid", single.uid)},
                {RecommendContactActivity.class, R.id.tv_desc, new Intent().putExtra(key, single)},
                {MmRecommendActivity.class, R.id.actionbar, null},
                {SingleRecommendActivity.class, R.id.actionbar, null},
                {MatchmakerTaActivity.class, R.id.lv_content, new Intent().putExtra(key, matchmaker)},
                {TaSingleFriendActivity.class, R.id.gv_content, new Intent().putExtra(key, matchmaker), "OldSingle"},
                {SingleTaActivity.class, R.id.rv, new Intent().putExtra(key, single)},
                {DatingActivity.class, R.id.wv, null},
                {RatePhotoActivity.class, R.id.rpi, null},
                {AccountActivity.class, R.id.si_account, null},
        };
        List<String> failed = new ArrayList<>();
        for (Object[] row : table) {
            Intent intent = row[2] == null ? new Intent() : (Intent) row[2];
            Class<?> type = (Class<?>) row[0];
            try {
                // Cleared so that the toast read below can only come from this screen.
                ShadowToast.reset();
                // setClass points the intent at the row's activity; follow starts it and then any
                // activity it starts in turn.
                host.follow(intent.setClass(AppHost.app(), type));
                String toast = ShadowToast.getTextOfLatestToast();
                // Toasts that begin with error code are recorded as failures along with their
                // text.
                if (toast != null && toast.startsWith("error code")) {
                    failed.add(type.getSimpleName() + ": " + toast); // the stand-in server has no route for a request
                }
                // follow returns the last activity started, which may be another screen this one
                // opened, so the row's own activity is looked up instead.
                Activity shown = findScreen(host, type);
                View view = shown == null ? null : shown.findViewById((Integer) row[1]);
                List<String> texts = new ArrayList<>();
                if (view != null) AppHost.collectTexts(shown.getWindow().getDecorView(), texts);
                // Since && binds before ||, the text check applies only to rows that have a fourth
                // entry.
                if (view == null || !view.isShown() || row.length > 3 && !texts.contains(row[3])) {
                    failed.add(type.getSimpleName() + ": layout not shown " + texts);
                }
            } catch (RuntimeException e) {
                failed.add(type.getSimpleName() + ": " + e);
                e.printStackTrace();
            }
        }
        // Comparing with an empty list prints every failure in the assertion message.
        assertEquals(new ArrayList<String>(), failed);
    }

    private static Activity findScreen(AppHost host, Class<?> type) {
        // The search runs newest first, so a screen started twice is found as its latest instance.
        for (int i = host.screens.size() - 1; i >= 0; i--) {
            if (host.screens.get(i).get().getClass() == type) {
                return host.screens.get(i).get();
            }
        }
        return null;
    }

    /** FragmentHelper's three tab sets, hosted as the helper does: added to R.id.rl_content of a screen, switched by tab position. */
    @Test
    public void fragmentHelperTabsShowTheirViews() {
        AppHost.registerAndStoreLogin("13960000004", "OldTabs", 2);
        AppHost host = new AppHost("old-tabs");
        host.launch();
        // MmLineActivity only serves as the host screen, cast to BaseActivity so it can be handed
        // to FragmentHelper.
        BaseActivity screen = (BaseActivity) host.follow(new Intent(AppHost.app(), MmLineActivity.class));
        FragmentHelper helper = new FragmentHelper(screen);
        // Rows follow the modes 0 guest, 1 single and 2 matchmaker. Column tab - 1 holds the
        // fragment for that tab position, so tab 4 in single mode is ContactsFragment.
        Class<?>[][] tabs = {
                {NewsFragment.class, MessageFragment.class, UUFragment.class, GuestContactFragment.class, MatchmakerMeFragment.class},
                {NewsFragment.class, MessageFragment.class, UUFragment.class, ContactsFragment.class, SingleMeFragment.class},
                {NewsFragment.class, MessageFragment.class, UUFragment.class, ContactsFragment.class, MatchmakerMeFragment.class}};
        List<String> failed = new ArrayList<>();
        LocalDataHelper.getUser().status = 1;
        for (int mode = 0; mode < 3; mode++) {
            if (mode == 0) helper.initGuestMode(); else if (mode == 1) helper.initSingleMode(); else helper.initMatchmakerMode();
            for (int tab = 1; tab <= 5; tab++) {
                String name = tabs[mode][tab - 1].getSimpleName();
                try {
                    helper.switchFragment(tab);
                    // Settling lets the fragment transaction and any loads it starts finish before
                    // the check.
                    AppHost.settle();
                    // Each fragment is looked up by the full name of its class, used as its tag.
                    Fragment shown = screen.getSupportFragmentManager().findFragmentByTag(tabs[mode][tab - 1].getName());
                    // A tab counts as shown only if its fragment is found, reports itself visible,
                    // and its view is shown on screen.
                    if (shown == null || !shown.isVisible() || !shown.getView().isShown()) failed.add(name + " not shown");
                } catch (RuntimeException e) {
                    failed.add(name + ": " + e);
                    e.printStackTrace();
                }
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
