/*
 * Checks where a cold start through AppHost ends: on SplashActivity without a stored login, on
 * MainActivity once a login is stored, and on SplashActivity again when an already launched host
 * follows a view link that carries no id.
 */
package com.alvenia.tea42.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.ui.activity.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: App, then the launcher WelcomeActivity, then SplashActivity or MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withoutStoredLoginStartReachesSplash() {
        assertEquals(SplashActivity.class, new AppHost("start-splash").launch().getClass());
    }

    @Test
    public void withStoredLoginStartReachesMain() {
        // The login is stored before the host is built, so the start finds it and skips the
        // splash.
        AppHost.registerAndStoreLogin("13800000001", "Alice", 1);
        assertEquals(MainActivity.class, new AppHost("start-main").launch().getClass());
    }

    @Test
    public void linkWithoutIdStillStarts() {
        AppHost host = new AppHost("start-link");
        host.launch();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("uuapp://open"), AppHost.app(), WelcomeActivity.class);
        assertEquals(SplashActivity.class, host.follow(link).getClass());
    }
}
