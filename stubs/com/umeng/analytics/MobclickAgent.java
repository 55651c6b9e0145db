// Stand-in for the Umeng analytics agent (com.umeng.analytics; the Maven Central builds lack updateOnlineConfig and
// need an app key and the network). Nothing is collected or sent: these calls change nothing the user sees.
// A reported error only goes to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void updateOnlineConfig(Context context) {
    }

    public static void reportError(Context context, Throwable error) {
        Log.e("MobclickAgent", "reportError", error);
    }

    public static void onKillProcess(Context context) {
    }
}
