/*
 * Exercises the about screen's rows against the stub server. The version row is checked twice:
 * first with no newer version, then with a newer one forced through a system property. The rating
 * and sharing rows are checked only by the intents they start. The feedback row is followed into
 * its screen and polled until the submitted text reaches the server.
 */
package com.alvenia.tea42.ui.activity.mine.setting.sub;

import static com.alvenia.tea42.ui.activity.login.Steps.answerDialog;
import static com.alvenia.tea42.ui.activity.login.Steps.next;
import static com.alvenia.tea42.ui.activity.login.Steps.tap;
import static com.alvenia.tea42.ui.activity.login.Steps.type;
import static com.alvenia.tea42.ui.activity.login.Steps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.login.Steps;
import com.alvenia.tea42.ui.dialog.SimpleDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The about screen: feedback, rating, sharing; and its version check. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void versionRowOffersNewerVersionInBrowser() {
        AppHost host = new AppHost("about-version");
        Steps.loggedIn(host, "13910000071", "Cai", 1);
        AboutActivity a = (AboutActivity) Steps.open(host, AboutActivity.class);
        tap(a, R.id.ai_version);
        // With no newer version there is only a toast, and no SimpleDialog is attached under its
        // simple class name as tag.
        assertEquals("已是最新版本", Steps.toast());
        assertNull(a.getSupportFragmentManager().findFragmentByTag(SimpleDialog.class.getSimpleName()));
        // The property makes the stub report version 99.0. It is cleared in finally so that a
        // failing tap cannot leave the newer version in place for later tests in the same JVM.
        System.setProperty("tea42.stub.version", "99.0");
        try {
            tap(a, R.id.ai_version);
        } finally {
            System.clearProperty("tea42.stub.version");
        }
        // The dialog names the new version, and confirming starts an ACTION_VIEW intent whose URL
        // ends in the apk file named after that version.
        assertNotNull(withText(Steps.dialogRoot(a), "新版本 99.0"));
        answerDialog(a, "确定");
        Intent browser = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/files/tea42-99.0.apk"));
    }

    @Test
    public void feedbackRatingAndSharing() throws Exception {
        AppHost host = new AppHost("about");
        Steps.loggedIn(host, "13910000072", "Dai", 1);
        AboutActivity a = (AboutActivity) Steps.open(host, AboutActivity.class);
        tap(a, R.id.ai_encourage);
        // The rating row opens a market URI built from the app's package.
        assertEquals("market://details?id=com.alvenia.tea42", shadowOf(AppHost.app()).getNextStartedActivity().getDataString());

        tap(a, R.id.ai_share);
        // Share opens a popup, and choosing "微信好友" starts WXEntryActivity.
        Steps.tapText(Steps.popupRoot(), "微信好友");
        Intent wx = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals("com.alvenia.tea42.wxapi.WXEntryActivity", wx.getComponent().getClassName());

        tap(a, R.id.ai_suggest);
        Activity suggest = next(host);
        type(suggest, R.id.suggestiong, "feedback 1391");
        tap(suggest, R.id.submit);
        // Feedback reaches the server asynchronously. The loop polls up to 50 times with 100 ms
        // sleeps, about 5 seconds, and settles the app between checks.
        for (int i = 0; i < 50 && AppHost.server().one("feedback", "content", "feedback 1391") == null; i++) {
            Thread.sleep(100);
            AppHost.settle();
        }
        assertNotNull(AppHost.server().one("feedback", "content", "feedback 1391"));
        // The typed feedback is still shown on the suggestion screen after it is submitted.
        assertTrue(Steps.texts(suggest).contains("feedback 1391"));
    }
}
