/*
 * Tests writing text about a user. In the first test the user opens "自我介绍" from the own page. A
 * whitespace-only entry must be refused with a toast, and real text must be saved on the server,
 * in LocalDataHelper's cached user and end the screen. In the second test the user opens a
 * befriended pal's page. There the user writes an impression through "撰写印象", and it must be stored
 * with the user as fromUid and appear on the pal's impressions screen.
 */
package com.alvenia.tea42.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.StubServer.m;

import android.app.Activity;
import android.widget.EditText;

import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.fragment.main.mine.MineHost;
import com.alvenia.tea42.util.LocalDataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Writing my self-introduction from my own page (an empty one is refused), and a friend's impression. */
@RunWith(RobolectricTestRunner.class)
public class IntroduceActivityTest {

    @Test
    public void selfIntroductionIsSavedAndEmptyRefused() {
        MineHost h = new MineHost("intro", "13940000041", "IntroOne", 1);
        Activity intro = h.row(h.ownPage().mRV, "自我介绍");
        assertEquals(IntroduceActivity.class, intro.getClass());
        EditText text = (EditText) intro.findViewById(R.id.impression);
        // Two spaces count as empty, so the refusal covers blank text and not only a zero-length
        // string.
        text.setText("  ");
        MineHost.click(intro, "完成");
        assertEquals("自我介绍不能为空", MineHost.toast());
        text.setText("I like tea and long walks");
        MineHost.click(intro, "完成");
        // The saved text is checked in two places, the server's user row and
        // LocalDataHelper.getUser(), so the server write and the local cache must both happen.
        assertEquals("I like tea and long walks", AppHost.server().one("user", "uid", h.uid()).get("selfIntroduce"));
        assertEquals("I like tea and long walks", LocalDataHelper.getUser().selfIntroduce);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void friendsImpressionIsWrittenAndShown() {
        LoginResp pal = AppHost.registerAndStoreLogin("13940000042", "IntroPal", 1);
        MineHost h = new MineHost("intro-friend", "13940000043", "IntroTwo", 1, uid -> {
            AppHost.server().add("friend", m("uid", uid, "friendId", pal.getUid()));
            AppHost.server().add("friend", m("uid", pal.getUid(), "friendId", uid));
        });
        MineHost.forget();
        // A User with only uid set is enough for UserActivity.launch to open the pal's page.
        User user = new User();
        user.uid = pal.getUid();
        UserActivity.launch(h.main, user);
        Activity impressions = h.row(((UserActivity) h.next()).mRV, "印象点评");
        MineHost.click(impressions, "撰写印象");
        Activity write = h.next();
        ((EditText) write.findViewById(R.id.impression)).setText("honest and warm");
        MineHost.click(write, "完成");
        assertEquals("评价成功", MineHost.toast());
        assertEquals("honest and warm", AppHost.server().one("impression", "uid", pal.getUid(), "fromUid", h.uid()).get("impression"));
        // The impressions screen opened before writing must show the new text once the write
        // screen completes, without being reopened.
        assertTrue(MineHost.texts(impressions).toString(), MineHost.texts(impressions).contains("honest and warm"));
    }
}
