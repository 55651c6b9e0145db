/*
 * Exercises the photo album from two sides on one MineHost. First, the own album, seeded through
 * the host's callback with two photos, loses one after a confirmed delete, both on the stub server
 * and in the local user cache. Then another user's album, opened via UserActivity, sends a request
 * for more photos, which the server stores as a notify record.
 */
package com.alvenia.tea42.ui.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.StubServer.m;

import android.app.Activity;

import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.fragment.main.mine.MineHost;
import com.alvenia.tea42.util.LocalDataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The photo album — delete one of my photos; ask another single for more photos. */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    @Test
    public void deleteMyPhotoAndAskOthersForMore() {
        LoginResp ta = AppHost.registerAndStoreLogin("13940000052", "PhotoTa", 1);
        AppHost.server().add("photo", m("uid", ta.getUid(), "imageVo", m("big", "http://x/ta.png")));
        // The lambda receives the new user's uid and seeds two photos for it; ta's single photo
        // was added before.
        MineHost h = new MineHost("photo", "13940000051", "PhotoMe", 1, uid -> {
            AppHost.server().add("photo", m("uid", uid, "imageVo", m("big", "http://x/a.png")));
            AppHost.server().add("photo", m("uid", uid, "imageVo", m("big", "http://x/b.png")));
        });
        Activity album = h.row(h.ownPage().mRV, "形象照");
        // The pager label reads index over count: 1/2 for the two seeded photos, and 1/1 after the
        // delete.
        assertTrue(MineHost.texts(album).toString(), MineHost.texts(album).contains("1/2"));
        MineHost.click(album, "删除");
        MineHost.click(MineHost.dialog(), "确定");
        assertEquals(1, AppHost.server().find("photo", "uid", h.uid()).size());
        // The local user's photo list must shrink as well, not just the server rows.
        assertEquals(1, LocalDataHelper.getUser().userPhotoList.size());
        assertTrue(MineHost.texts(album).toString(), MineHost.texts(album).contains("1/1"));

        MineHost.forget();
        User user = new User();
        user.uid = ta.getUid();
        UserActivity.launch(h.main, user);
        Activity taAlbum = h.row(((UserActivity) h.next()).mRV, "形象照");
        MineHost.click(taAlbum, "请求更多");
        assertEquals("请求照片成功", MineHost.toast());
        // Exactly one notify row must go from this user to the other, with type 2.
        assertEquals(1, AppHost.server().find("notify", "uid", ta.getUid(), "fromUid", h.uid(), "type", 2).size());
    }
}
