/*
 * Tests the integrity score on the user's own page. The photo scoring rule gives 5 per photo up to
 * 20, and the test gives the user two photos. The IKF bar must show "10". IntegrityActivity must
 * show the share of all server users the user beats, and its "如何提高诚信" link must open TaskActivity.
 * A second test adds a rule of type 18 and checks which axis of the chart it fills. Each rule is
 * removed in finally, so a failed assertion cannot leave it in the shared server.
 */
package com.alvenia.tea42.ui.activity.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.StubServer.m;

import android.app.Activity;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.mine.TaskActivity;
import com.alvenia.tea42.ui.fragment.main.mine.MineHost;
import com.alvenia.tea42.ui.fragment.user.integrity.IntegrityFragment;
import com.alvenia.tea42.ui.holder.user.home.UserIKFHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** My integrity — the score the rule table gives my photos, and how many users it beats, leading on to my tasks. */
@RunWith(RobolectricTestRunner.class)
public class IntegrityActivityTest {

    @Test
    public void scoreFromPhotosAndShareOfUsersBeaten() {
        // With perScore 5 and maxScore 20 a user earns 5 per photo, capped after 4 photos. So the
        // two photos added below give 2 × 5 = 10.
        Map<String, Object> rule = AppHost.server().add("scoreRule", m("type", 1, "perScore", 5, "maxScore", 20, "perMoney", 0));
        try {
            MineHost h = new MineHost("integrity", "13940000091", "HonestMe", 1, uid -> {
                AppHost.server().add("photo", m("uid", uid, "imageVo", m("big", "http://x/1.png")));
                AppHost.server().add("photo", m("uid", uid, "imageVo", m("big", "http://x/2.png")));
            });
            UserActivity page = h.ownPage();
            UserIKFHolder bar = MineHost.holder(page.mRV, UserIKFHolder.class);
            assertTrue(MineHost.texts(bar.itemView).toString(), MineHost.texts(bar.itemView).contains("10"));
            AppHost.tap(bar.itemView.findViewById(R.id.ll_integrity));
            Activity integrity = h.next();
            assertEquals(IntegrityActivity.class, integrity.getClass());
            // The expected percentage is recomputed from every user on the server, since other
            // tests add users too. A user counts as beaten when their scored photos, capped at 4,
            // are fewer than the user's 2.
            int below = 0, all = AppHost.server().all("user").size();
            for (Map<String, Object> u : AppHost.server().all("user")) {
                if (Math.min(4, AppHost.server().find("photo", "uid", u.get("uid")).size()) < 2) below++;
            }
            // Integer division rounds down. For example, 3 beaten out of 8 users gives 300 / 8 =
            // 37, so the screen must read "超越了全国37%的人".
            assertTrue(MineHost.texts(integrity).toString(), MineHost.texts(integrity).contains("超越了全国" + below * 100 / all + "%的人"));
            MineHost.click(integrity, "如何提高诚信");
            assertEquals(TaskActivity.class, h.next().getClass());
        } finally {
            AppHost.server().remove("scoreRule", "id", rule.get("id"));
        }
    }

    @Test
    public void friendCertificationScoreDrawnOnItsOwnAxis() {
        // Type 18 with perScore 5 turns the single wxImpression seeded below into a score of 5.
        Map<String, Object> rule = AppHost.server().add("scoreRule", m("type", 18, "perScore", 5, "maxScore", 20, "perMoney", 0));
        try {
            MineHost h = new MineHost("integrity-axes", "13940000092", "CertifiedMe", 1, uid -> AppHost.server().add("wxImpression", m("uid", uid)));
            UserActivity page = h.ownPage();
            AppHost.tap(MineHost.holder(page.mRV, UserIKFHolder.class).itemView.findViewById(R.id.ll_integrity));
            IntegrityActivity integrity = (IntegrityActivity) h.next();
            // The chart fragment is taken as the first fragment of the activity's support fragment
            // manager, and its view model values are compared exactly (delta 0).
            IntegrityFragment chart = (IntegrityFragment) integrity.getSupportFragmentManager().getFragments().get(0);
            // Axes: 资料完整, 亲友团, 机构认证, 好友认证 (friends' WeChat impressions), 账号绑定
            assertArrayEquals(new float[]{0, 0, 0, 5, 0}, chart.mIntegrityViewModel.values, 0f);
        } finally {
            AppHost.server().remove("scoreRule", "id", rule.get("id"));
        }
    }
}
