/*
 * Drives the edit of my own basic info end to end: MineHost logs in and starts the app, the info
 * screen is opened from my own page, and the edit image of the basic-info section opens
 * InfoModifyActivity. There the height wheel is moved and its listener fired by hand, the dialog
 * confirmed and the form submitted. The test then checks that the stub server's user record and
 * the locally stored user agree on the height, that the modify screen finishes, and that the
 * completeness figure in the success toast is also shown on the info screen.
 */
package com.alvenia.tea42.ui.activity.user.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.fragment.main.mine.MineHost;
import com.alvenia.tea42.util.LocalDataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** Edit my basic info from my info page — pick a height, submit; the server and my stored user get it. */
@RunWith(RobolectricTestRunner.class)
public class InfoModifyActivityTest {

    @Test
    public void pickHeightAndSubmitBasicInfo() {
        MineHost h = new MineHost("modify", "13940000031", "ModifyMe", 1);
        Activity info = h.row(h.ownPage().mRV, "资料");
        AppHost.tap(editButton((ListView) info.findViewById(R.id.lv_content), "基本资料"));
        Activity modify = h.next();
        assertEquals(InfoModifyActivity.class, modify.getClass());
        MineHost.click(modify, "身高");
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker wheel = (NumberPicker) picker.findViewById(R.id.picker1);
        int old = wheel.getValue();
        wheel.setValue(10);
        // NumberPicker.setValue does not notify the change listener, so the listener is fetched
        // through the shadow and called with the old and new values; the activity learns the new
        // height only through this call.
        org.robolectric.Shadows.shadowOf(AppHost.reachable(wheel)).getOnValueChangeListener().onValueChange(wheel, old, 10);
        AppHost.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.settle();
        MineHost.click(modify, "提交");
        // The record is read back from the stub server after submit; its height must be set and
        // equal the height of the locally stored user.
        Map<String, Object> me = AppHost.server().one("user", "uid", h.uid());
        assertNotNull(me.toString(), me.get("height"));
        assertEquals(((Number) me.get("height")).intValue(), LocalDataHelper.getUser().height);
        assertTrue(MineHost.toast(), MineHost.toast().startsWith("修改成功,当前资料完整度"));
        assertTrue(modify.isFinishing());
        // The percentage is whatever follows the fixed prefix, so a toast ending in "80%" gives
        // "80%", which must then appear among the info screen's texts.
        String percent = MineHost.toast().substring("修改成功,当前资料完整度".length());
        assertTrue(MineHost.texts(info).toString(), MineHost.texts(info).contains(percent));
    }

    /** The edit button of the info section whose title is given. */
    static View editButton(ListView list, String title) {
        // Only the list's current children are searched, so the section must already be laid out;
        // a section that is not a child fails with the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (MineHost.texts(item).contains(title)) return clickableImage(item);
        }
        throw new AssertionError("no section " + title);
    }

    /**
     * Depth-first search that returns the first ImageView with a click listener, or null when the
     * subtree holds none.
     */
    private static View clickableImage(View v) {
        if (v instanceof ImageView && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = clickableImage(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }
}
