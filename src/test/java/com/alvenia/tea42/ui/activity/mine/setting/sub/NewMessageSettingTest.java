/*
 * Checks that switching chat notices and vibration off is stored for the user and survives
 * reopening the screen, while the voice option keeps its default.
 */
package com.alvenia.tea42.ui.activity.mine.setting.sub;

import static com.alvenia.tea42.ui.activity.login.Steps.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.login.Steps;
import com.alvenia.tea42.util.PersonalOptionsUtil;
import com.alvenia.tea42.util.LocalDataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chat notification switches: a switched-off option is kept for the user and shown so next time. */
@RunWith(RobolectricTestRunner.class)
public class NewMessageSettingTest {

    /**
     * Each setting item is a ViewGroup whose child at index 1 is its SwitchCompat; taps go to the
     * switch itself.
     */
    private static SwitchCompat toggle(Activity a, int item) {
        return (SwitchCompat) ((ViewGroup) a.findViewById(item)).getChildAt(1);
    }

    @Test
    public void switchedOffNoticeAndVibrateStayOff() {
        AppHost host = new AppHost("message-setting");
        Steps.loggedIn(host, "13910000051", "Zhou", 1);
        // The options are keyed by LocalDataHelper's uuid, which is not PreferencesUtil's uid.
        long uuid = LocalDataHelper.getUUid();
        Activity a = Steps.open(host, NewMessageSettingActivity.class);
        assertTrue(toggle(a, R.id.si_new_message_notice).isChecked());
        tap(toggle(a, R.id.si_new_message_notice));
        tap(toggle(a, R.id.si_new_message_vibrate));
        assertFalse(PersonalOptionsUtil.getChatMessageNoticeStatus(uuid));
        assertFalse(PersonalOptionsUtil.getChatMessageVibrateStatus(uuid));
        // Only notice and vibration were tapped, so voice must stay on.
        assertTrue(PersonalOptionsUtil.getChatMessageVoiceStatus(uuid));
        // A freshly opened screen must read the switch states back from the stored options.
        a.finish();
        Activity again = Steps.open(host, NewMessageSettingActivity.class);
        assertFalse(toggle(again, R.id.si_new_message_notice).isChecked());
        assertFalse(toggle(again, R.id.si_new_message_vibrate).isChecked());
        assertTrue(toggle(again, R.id.si_new_message_voice).isChecked());
    }
}
