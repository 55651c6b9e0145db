/*
 * Tests the user's own page. Two rates of 80 and 90 must show as "85" in the avatar dialog.
 * Changing the avatar goes through a gallery pick and then a crop, after which the server row and
 * LocalDataHelper's avatar must hold the new image. Adding a photo goes through a gallery pick
 * alone and must add one server photo, one cached photo and one adapter item. pick and png stand
 * in for the gallery app and the image files.
 */
package com.alvenia.tea42.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.StubServer.m;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.ui.fragment.main.mine.MineHost;
import com.alvenia.tea42.ui.holder.user.home.UserHeaderHolder;
import com.alvenia.tea42.ui.holder.user.home.base.UserPhotoHolder;
import com.alvenia.tea42.util.LocalDataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** My own page — the looks score, a new avatar (gallery + crop) and a new photo (gallery) reach the server and the page. */
@RunWith(RobolectricTestRunner.class)
public class OwnUserPageTest {

    @Test
    public void avatarScoreNewAvatarAndNewPhoto() throws Exception {
        MineHost h = new MineHost("own-page", "13940000011", "OwnPage", 1);
        // The rating dialog must show 85, the mean of the two seeded scores: (80 + 90) / 2 = 85.
        AppHost.server().add("rate", m("uid", h.uid(), "fromUid", 5L, "score", 80L));
        AppHost.server().add("rate", m("uid", h.uid(), "fromUid", 6L, "score", 90L));
        UserActivity page = h.ownPage();
        Map<String, Object> me = AppHost.server().one("user", "uid", h.uid());
        // The avatar is read from the server row before the change and read again from the same
        // map afterwards to show that it changed.
        Object oldAvatar = me.get("imageVo_avatar");

        AppHost.tap(MineHost.holder(page.mRV, UserHeaderHolder.class).mAvatar);
        AppHost.settle();
        assertTrue(MineHost.texts(MineHost.dialog()).toString(), MineHost.texts(MineHost.dialog()).contains("85"));
        MineHost.click(MineHost.dialog(), "更换照片");
        assertTrue(MineHost.texts(MineHost.dialog()).contains("修改头像"));
        MineHost.click(MineHost.dialog(), "从手机相册获取");
        Intent crop = pick(page);
        // The crop intent names its output file through MediaStore.EXTRA_OUTPUT. A real PNG is
        // written there before the crop result is delivered, so the page has an image to take up.
        png(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK, new Intent());
        AppHost.settle();
        assertNotEquals(oldAvatar, me.get("imageVo_avatar"));
        // The cached avatar's big URL must equal the server's new imageVo_avatar big URL, so the
        // local copy follows the upload.
        assertEquals(((Map<?, ?>) me.get("imageVo_avatar")).get("big"), LocalDataHelper.getAvatar().getBig());

        UserPhotoHolder photos = MineHost.holder(page.mRV, UserPhotoHolder.class);
        // Adapter position 0 of the photo list is the item that opens the "添加照片" dialog.
        AppHost.tap(photos.mRV.findViewHolderForAdapterPosition(0).itemView);
        AppHost.settle();
        assertTrue(MineHost.texts(MineHost.dialog()).contains("添加照片"));
        MineHost.click(MineHost.dialog(), "从手机相册获取");
        pick(page);
        assertEquals(1, AppHost.server().find("photo", "uid", h.uid()).size());
        assertEquals(1, LocalDataHelper.getUser().userPhotoList.size());
        // With one stored photo the photo list must report two items.
        assertEquals(2, MineHost.holder(page.mRV, UserPhotoHolder.class).mRV.getAdapter().getItemCount());
    }

    /** Answers the gallery pick the page asked for with a picture file; returns what the page starts next. */
    private static Intent pick(UserActivity page) throws Exception {
        // The page must have asked for a result with ACTION_PICK. The reply carries a file URI of
        // a freshly written PNG as its data. After settling, the next plain started activity is
        // returned; for the avatar this is the crop intent.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File img = File.createTempFile("gallery", ".png");
        png(img);
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        AppHost.settle();
        return shadowOf(page).getNextStartedActivity();
    }

    /**
     * Writes a 40 × 40 ARGB_8888 bitmap as a PNG at quality 100 into f. Parent directories are
     * created first because the crop output path may point into a folder that does not exist yet.
     */
    private static void png(File f) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
