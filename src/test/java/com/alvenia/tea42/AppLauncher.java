package com.alvenia.tea42;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the app under Robolectric as its host, against the stand-in server, and prints
 * each screen it reaches; PNGs go to target/screens/launch. Not named *Test, so `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        new AppHost("launch").launch();
    }
}
