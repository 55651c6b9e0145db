/*
 * Checks the mine tab for two roles. For role 1, two favorites and one story event are added after
 * the start and the tab reloads; each count must appear as the text right before its label, and
 * tapping my name opens UserActivity. For role 2, the tab shows the match-record row but not the
 * row for matches made for me.
 */
package com.alvenia.tea42.ui.fragment.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.StubServer.m;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.ui.activity.user.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The mine tab shows my name, number and the counts the server sums up, and role-dependent rows. */
@RunWith(RobolectricTestRunner.class)
public class MineIndexFragmentTest {

    @Test
    public void singleSeesCountsAndMatchRowsHeaderOpensOwnPage() {
        MineHost h = new MineHost("mine", "13940000001", "MineOne", 1);
        AppHost.server().add("favorite", m("uid", h.uid(), "taUid", 1L));
        AppHost.server().add("favorite", m("uid", h.uid(), "taUid", 2L));
        AppHost.server().add("event", m("kind", "story", "uid", h.uid(), "storyText", "x"));
        // The data was added after launch, so the tab is asked to reload; settle lets the reply be
        // applied before the texts are read.
        h.mine().unitedShowMeMsg();
        AppHost.settle();
        List<String> texts = MineHost.texts(h.mine().mRV);
        assertTrue(texts.toString(), texts.contains("MineOne"));
        assertTrue(texts.toString(), texts.contains("又又号：" + h.login.getUuid()));
        // Each count is the text just before its label: the one story event gives "1" before "动态",
        // and the two favorites give "2" before "关注".
        assertEquals(texts.toString(), "1", texts.get(texts.indexOf("动态") - 1));
        assertEquals(texts.toString(), "2", texts.get(texts.indexOf("关注") - 1));
        assertTrue(texts.contains("牵给我的"));
        MineHost.click(h.main, "MineOne");
        assertEquals(UserActivity.class, h.next().getClass());
    }

    @Test
    public void matchmakerHasNoMatchRows() {
        MineHost h = new MineHost("mine-mm", "13940000002", "MineTwo", 2);
        List<String> texts = MineHost.texts(h.mine().mRV);
        assertTrue(texts.toString(), texts.contains("牵线记录"));
        assertFalse(texts.toString(), texts.contains("牵给我的"));
    }
}
