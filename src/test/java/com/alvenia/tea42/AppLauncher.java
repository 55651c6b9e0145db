package com.alvenia.tea42;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the app under Robolectric as its host, against the stand-in server, and prints
 * each screen it reaches; PNGs go to target/screens/launch. Not named *Test, so `mvn test` leaves it out.
 * With -Dtea42.launch.phone=NUMBER an account with that phone is registered at the stand-in server and stored as the
 * app's login first. The stand-in server starts with the seed of system data (stubs/server/seed.json, or the file
 * -Dtea42.stub.seed names).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        AppHost.seed = server.StubServer.DEFAULT_SEED;
        String phone = System.getProperty("tea42.launch.phone");
        if (phone != null) {
            AppHost.registerAndStoreLogin(phone, "Tea42 user", 1);
        }
        new AppHost("launch").launch();
    }
}
