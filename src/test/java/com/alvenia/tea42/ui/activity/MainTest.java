/*
 * Starts the main screen as a registered user whose server settings hold commendFlag true. It then
 * checks that the flag reached that user's preferences and that the friend list got loaded. It
 * also checks that tapping tab labels switches tabs, and that a share broadcast leaves a share
 * record for today at the server.
 */
package com.alvenia.tea42.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static server.StubServer.m;

import com.alvenia.tea42.App;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.ui.activity.login.Steps;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** What the main screen does when it starts: loads the user's options and friends, switches tabs, rewards a share. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void startLoadsOptionsAndFriendsThenTabsAndShareReward() {
        long uid = AppHost.registerAndStoreLogin("13910000101", "Hua", 1).getUid();
        AppHost.server().add("setting", m("uid", uid, "key", "commendFlag", "value", "true"));
        AppHost host = new AppHost("main");
        MainActivity main = (MainActivity) Steps.launch(host);
        assertTrue(PreferencesUtil.getBooleanByUser(uid, "commendFlag"));
        assertNotNull(App.instance.localData.friendSortModelList);

        Steps.tapText(main.mTabBar, "我的");
        assertEquals(3, main.mViewPager.getCurrentItem());
        Steps.tapText(main.mTabBar, "发现");
        assertEquals(1, main.mViewPager.getCurrentItem());

        // Broadcast the way the app sends it; settling lets the reward request finish before the
        // server is read.
        LBDispatcher.instance().send("com.alvenia.tea42.action.score_get_by_share", null);
        AppHost.settle();
        assertNotNull(AppHost.server().one("share", "uid", uid, "day", LocalDate.now().toString()));
    }
}
