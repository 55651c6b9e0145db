/*
 * Builds a logged-in user through MineHost, whose setup callback fills only the school fields of
 * the server's user record. It then walks from the own page's 资料 row to InfoApproveByWxActivity.
 * The ask helper climbs from a title text to its FriendInfoApproveItem and taps that item's status
 * button. The colleague request must only toast and start nothing, while the classmate request
 * must start WXEntryActivity with an authenticate link for this uid.
 */
package com.alvenia.tea42.ui.activity.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.widget.friend.FriendInfoApproveItem;
import com.alvenia.tea42.ui.fragment.main.mine.MineHost;
import com.alvenia.tea42.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** From my info page, ask WeChat classmates to confirm my school; work info not filled in is refused. */
@RunWith(RobolectricTestRunner.class)
public class InfoApproveByWxActivityTest {

    @Test
    public void classmatesAskedByWeChatWorkRefusedUntilFilled() {
        MineHost h = new MineHost("approve-wx", "13940000181", "ApproveMe", 1, uid -> {
            Map<String, Object> me = AppHost.server().one("user", "uid", uid);
            // Only degree and graduateSchool are set and no work fields, which is why the
            // colleague request below is refused.
            me.put("degree", 4L);
            me.put("graduateSchool", "Tea University");
        });
        Activity info = h.row(h.ownPage().mRV, "资料");
        MineHost.click(info, "邀请好友认可资料");
        Activity approve = h.next();
        assertEquals(InfoApproveByWxActivity.class, approve.getClass());

        ask(approve, "请同事认证资料");
        assertEquals("您需要先完成自己的资料才能认证", MineHost.toast());
        // The refusal starts no share, so the queue is empty and the next intent read belongs to
        // the classmate request.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());

        ask(approve, "请同学认证资料");
        Intent share = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), share.getComponent().getClassName());
        WXVo vo = (WXVo) share.getSerializableExtra("wxvo");
        // The link ends with this user's uid and type=2, the value the classmate item puts in it.
        assertTrue(vo.getLink(), vo.getLink().endsWith("/page/authenticate.jsp?uid=" + h.uid() + "&type=2"));
    }

    /** Taps the status button of the item with the given title. */
    private static void ask(Activity approve, String title) {
        View item = MineHost.find(approve, title);
        while (!(item instanceof FriendInfoApproveItem)) item = (View) item.getParent();
        AppHost.tap(item.findViewById(R.id.tv_status));
        AppHost.settle();
    }
}
