/*
 * Shows six dialog fragments, each built by its static factory, on a bare FragmentActivity and
 * idles so that all six are attached. The activity is then recreated as a rotation would recreate
 * it. Afterwards the new activity's fragment manager must hold no fragments: every dialog that the
 * system rebuilt without its factory data must close instead of crashing or staying shown.
 */
package com.alvenia.tea42.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.model.clientVo.SimpleInfoVo;
import com.alvenia.tea42.model.clientVo.user.InfoRequireCheckVo;
import com.alvenia.tea42.util.SimpleInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

/** Dialogs whose data only their factory sets close when the system recreates them (a rotation) instead of crashing. */
@RunWith(RobolectricTestRunner.class)
public class DialogRecreateTest {

    @Test
    public void dialogsCloseWhenRecreatedOnRotation() {
        // setup takes the activity through create, start and resume, so dialogs can be shown on
        // it.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager fm = screen.get().getSupportFragmentManager();
        ShowDialogHelper.showAnyway(SimpleInfoEditDialog.getInstance(SimpleInfoUtil.getSimpleInfoVo(SimpleInfoVo.TYPE_TITLE, "title"), null), fm);
        ShowDialogHelper.showAnyway(SimpleInfoSingleSelectDialog.getInstance(SimpleInfoUtil.getSimpleInfoVo(SimpleInfoVo.TYPE_REWARD_TIME, null), null, null), fm);
        ShowDialogHelper.showAnyway(InfoRequireCheckDialog.newInstance(Collections.singletonList(new InfoRequireCheckVo(InfoRequireCheckVo.AVATAR, false))), fm);
        ShowDialogHelper.showAnyway(ListDialog.newInstance("list", new String[]{"one"}, null), fm);
        ShowDialogHelper.showAnyway(SimpleViewDialog.newInstance("view", "ok", null, new TextView(screen.get()), null), fm);
        ShowDialogHelper.showAnyway(RatePhotoDialog.newInstance(new ShortUserInfo(), 3, null), fm);
        // Idling the main looper runs any pending fragment transactions, so the count of six below
        // covers every dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, fm.getFragments().size());

        // recreate builds a new activity instance, so screen.get() afterwards returns the new one,
        // whose manager is checked below.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Comparing against an empty list, rather than a size, puts any leftover fragments into
        // the failure message.
        assertEquals(new ArrayList<>(), screen.get().getSupportFragmentManager().getFragments());
    }
}
