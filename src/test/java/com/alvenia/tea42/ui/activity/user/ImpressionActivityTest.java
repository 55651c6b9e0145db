/*
 * Tests the impressions screen on the user's own page. MineHost's setup callback seeds a two-way
 * friendship with a registered pal, a friend impression from the pal and a WeChat impression. The
 * test then checks that both impressions are listed. It asks the pal to write one, which must
 * toast and store a notify of type 5. It also deletes the WeChat impression from the edit screen
 * and checks that it leaves both the server and the list.
 */
package com.alvenia.tea42.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.StubServer.m;

import android.app.Activity;

import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.friend.RequestFriendImpressionActivity;
import com.alvenia.tea42.ui.activity.user.me.MyImpressionEditActivity;
import com.alvenia.tea42.ui.fragment.main.mine.MineHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My impressions — friends' and WeChat impressions shown, a friend asked to write one, a WeChat one deleted. */
@RunWith(RobolectricTestRunner.class)
public class ImpressionActivityTest {

    @Test
    public void showAskFriendAndDeleteWeChatImpression() {
        LoginResp pal = AppHost.registerAndStoreLogin("13940000072", "ImprPal", 1);
        // The lambda receives the new user's uid and runs as part of the MineHost setup, so the
        // friend and impression rows are there before the own page is opened.
        MineHost h = new MineHost("impression", "13940000071", "ImprMe", 1, uid -> {
            // Friendship is stored as two friend rows, one in each direction.
            AppHost.server().add("friend", m("uid", uid, "friendId", pal.getUid()));
            AppHost.server().add("friend", m("uid", pal.getUid(), "friendId", uid));
            AppHost.server().add("impression", m("uid", uid, "fromUid", pal.getUid(), "impression", "kind and calm"));
            AppHost.server().add("wxImpression", m("uid", uid, "impression", "wx words", "name", "WxPal"));
        });
        Activity impressions = h.row(h.ownPage().mRV, "印象点评");
        assertEquals(ImpressionActivity.class, impressions.getClass());
        assertTrue(MineHost.texts(impressions).toString(), MineHost.texts(impressions).contains("kind and calm"));
        assertTrue(MineHost.texts(impressions).toString(), MineHost.texts(impressions).contains("wx words"));

        MineHost.click(impressions, "请好友撰写印象");
        Activity ask = h.next();
        assertEquals(RequestFriendImpressionActivity.class, ask.getClass());
        MineHost.click(ask, "请求印象");
        assertEquals("已发送请求", MineHost.toast());
        // Exactly one notify is expected. A second click or a duplicate write would make the size
        // 2 and fail this check.
        assertEquals(1, AppHost.server().find("notify", "uid", pal.getUid(), "fromUid", h.uid(), "type", 5).size());

        MineHost.click(impressions, "编辑");
        Activity edit = h.next();
        assertEquals(MyImpressionEditActivity.class, edit.getClass());
        AppHost.tap(edit.findViewById(R.id.tv_delete));
        AppHost.settle();
        assertTrue(AppHost.server().find("wxImpression", "uid", h.uid()).isEmpty());
        // The last screen in host.screens, the edit screen, is driven through pause, stop and
        // destroy, with a settle afterwards. Only after that must the impressions list, still the
        // same activity object, stop showing the deleted entry.
        h.host.screens.get(h.host.screens.size() - 1).pause().stop().destroy();
        AppHost.settle();
        assertTrue(MineHost.texts(impressions).toString(), !MineHost.texts(impressions).contains("wx words"));
    }
}
