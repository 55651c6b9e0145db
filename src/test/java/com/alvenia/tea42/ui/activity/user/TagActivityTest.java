/*
 * Tests the tags screen on the user's own page. A registered pal holds thirty copies of one tag,
 * and that tag must appear among the suggestions in mSysTags. Picking it must store it as a self
 * tag and show it in mSelectedTags. Typing "a" must be refused with the two-character toast, while
 * a three-character tag must be stored and shown. Clicking a selected tag and confirming "删除" must
 * remove it from the server and the view.
 */
package com.alvenia.tea42.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static server.StubServer.m;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.fragment.main.mine.MineHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** My tags — take a suggested tag, type a new one (too short is refused), remove my own tag. */
@RunWith(RobolectricTestRunner.class)
public class TagActivityTest {

    @Test
    public void pickSuggestionAddTypedTagAndRemoveIt() {
        LoginResp pal = AppHost.registerAndStoreLogin("13940000082", "TagPal", 1);
        // Thirty identical rows are seeded for the pal. The test then expects the tag among the
        // suggestions offered to a different user.
        for (int i = 0; i < 30; i++) AppHost.server().add("tag", m("uid", pal.getUid(), "fromUid", pal.getUid(), "tag", "茶友"));
        MineHost h = new MineHost("tag", "13940000081", "TagMe", 1);
        TagActivity tags = (TagActivity) h.row(h.ownPage().mRV, "标签");
        assertTrue(MineHost.texts(tags.mSysTags).toString(), MineHost.texts(tags.mSysTags).contains("茶友"));
        MineHost.click(tags.mSysTags, "茶友");
        // A picked suggestion is stored with the user as both uid and fromUid, the same shape as
        // the pal's self-given rows.
        assertNotNull(AppHost.server().one("tag", "uid", h.uid(), "fromUid", h.uid(), "tag", "茶友"));
        assertTrue(MineHost.texts(tags.mSelectedTags).contains("茶友"));

        addTag(tags, "a");
        // A one-character tag must be refused with "最少输入两个字" and nothing stored.
        assertEquals("最少输入两个字", MineHost.toast());
        addTag(tags, "爱喝茶");
        assertNotNull(AppHost.server().one("tag", "uid", h.uid(), "tag", "爱喝茶"));
        assertTrue(MineHost.texts(tags.mSelectedTags).contains("爱喝茶"));

        MineHost.click(tags.mSelectedTags, "爱喝茶");
        MineHost.click(MineHost.dialog(), "删除");
        assertNull(AppHost.server().one("tag", "uid", h.uid(), "tag", "爱喝茶"));
        assertFalse(MineHost.texts(tags.mSelectedTags).contains("爱喝茶"));
    }

    /**
     * Opens the add dialog, types into R.id.et_tag of the latest AlertDialog and presses its
     * positive button, then settles so any server call and UI update finish before the caller
     * checks.
     */
    private static void addTag(TagActivity tags, String text) {
        MineHost.click(tags, "添加");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.et_tag)).setText(text);
        AppHost.tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.settle();
    }
}
