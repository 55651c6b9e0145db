/*
 * Drives the in-app update from start to install. Two system properties make the start report a
 * newer version and a download URL. The welcome screen then shows the update dialog, and answering
 * it opens DownloadActivity. Tapping that screen's finish view starts an install intent for the
 * downloaded file.
 */
package com.alvenia.tea42.ui.activity.common;

import static com.alvenia.tea42.ui.activity.login.Steps.next;
import static com.alvenia.tea42.ui.activity.login.Steps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.WelcomeActivity;
import com.alvenia.tea42.ui.activity.login.Steps;
import com.alvenia.tea42.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;

/** Updating the app at start: the update prompt, the download of the new version and its install. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Test
    public void startPromptDownloadsAndInstallsNewVersion() {
        AppHost.registerAndStoreLogin("13910000111", "Jin", 1);
        // Any file the server serves stands for the new package.
        String url = (String) ((Map<?, ?>) AppHost.server().one("user", "uid", PreferencesUtil.getUid()).get("imageVo_avatar")).get("big");
        // The properties must be set before the host launches. The finally block clears them even
        // if the launch throws, so later tests start with no update offered.
        System.setProperty("tea42.stub.version", "99.0");
        System.setProperty("tea42.stub.updateUrl", url);
        AppHost host = new AppHost("update");
        FragmentActivity welcome;
        try {
            welcome = (FragmentActivity) Steps.launch(host);
        } finally {
            System.clearProperty("tea42.stub.version");
            System.clearProperty("tea42.stub.updateUrl");
        }
        assertEquals(WelcomeActivity.class, welcome.getClass());
        // The prompt's title carries the stubbed version, 99.0.
        assertNotNull(Steps.withText(Steps.dialogRoot(welcome), "新版本 99.0"));
        assertNotNull(Steps.withText(Steps.dialogRoot(welcome), "取消"));
        Steps.answerDialog(welcome, "立即更新");
        DownloadActivity download = (DownloadActivity) next(host);
        // The screen's texts serve as the failure message, so a failing run shows what the
        // download screen held; 100 % marks a finished download.
        assertTrue(Steps.texts(download).toString(), Steps.texts(download).containsAll(java.util.List.of("100 %", "立即体验")));
        tap(download, R.id.tv_finish);
        // The install request is the next activity started on the application. Its type is the
        // package-archive MIME type, and its data path must name a non-empty file.
        Intent install = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }
}
