/*
 * Checks the friend list shown for another user. The user's page links to it through the
 * R.id.ll_friend row, and it lists each friend with the label given when befriending. The top
 * menu's all-option then leaves PalsMM and drops PalsSingle. The two friends are made with 1 and
 * 2, the same value the subject has for one of them.
 */
package com.alvenia.tea42.ui.activity.ta.matchmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alvenia.tea42.AppHost;

import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.activity.user.UserPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A user's friends, reached from the friend count on the user's page, filtered by role. */
@RunWith(RobolectricTestRunner.class)
public class OthersFriendActivityTest {

    @Test
    public void listsTaFriendsAndFiltersNonSingles() {
        long single = UserPages.account("PalsSingle", 1);
        long mm = UserPages.account("PalsMM", 2);
        long ta = UserPages.account("PalsTa", 1);
        // The strings passed to befriend ("同学", "同事") are the labels the friends list must show
        // next to each name.
        UserPages.befriend(ta, single, "同学");
        UserPages.befriend(ta, mm, "同事");
        UserPages p = UserPages.start("pals", 1);
        UserActivity page = p.open(ta);
        UserPages.frames();
        UserPages.clickId(page.mRV, R.id.ll_friend);
        Activity friends = p.next();
        assertEquals(OthersFriendActivity.class, friends.getClass());
        UserPages.frames();
        assertTrue(UserPages.texts(friends).containsAll(List.of("PalsSingle", "同学", "PalsMM", "同事")));
        // Clicking "好友" opens a popup window. The filter entry is then clicked inside the latest
        // popup's content view, not inside the activity.
        UserPages.click(friends, "好友");
        UserPages.clickId(shadowOf(AppHost.app()).getLatestPopupWindow().getContentView(), R.id.linear_top_menu_all);
        UserPages.frames();
        // After the filter, the friend made with 2 stays in the list and the one made with 1 is
        // gone.
        assertTrue(UserPages.texts(friends).contains("PalsMM"));
        assertFalse(UserPages.texts(friends).contains("PalsSingle"));
    }
}
