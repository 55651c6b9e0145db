/*
 * Runs one-shot per-user events by keeping boolean flags in a SharedPreferences file named "uu"
 * plus the uid. These are separate files from the "phelps" files in PreferencesUtil. Each flag
 * defaults to true and is written false with a synchronous commit once it fires.
 */
package com.alvenia.tea42.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvenia.tea42.App;
import com.alvenia.tea42.push.PushBadgeManager;

public class NewFeatureUtil {
	private static final String SHOW_MYSELF = "show_myself";
	private static final String FIRST_LOGIN_BY_YWQQ = "first_login_by_ywqq";

	public static void showMyself() {
		// Runs only for role 1 while the flag is still true, and clears the flag after the send so
		// later calls for the same uid do nothing.
		if (LocalDataHelper.getRole()==1 && getBooleanByUser(LocalDataHelper.getUid(), SHOW_MYSELF, true)) {
			PushBadgeManager.showMyself.addAndGet(1);
			LBDispatcher.instance().send("com.alvenia.tea42.push.show_myself", null);
			setBooleanByUser(LocalDataHelper.getUid(), SHOW_MYSELF, false);
		}
	}

	public static boolean checkFirstLoginByYWQQ() {
		// True exactly once per uid: the first call reads the default true and stores false.
		if (getBooleanByUser(LocalDataHelper.getUid(), FIRST_LOGIN_BY_YWQQ, true)) {
			setBooleanByUser(LocalDataHelper.getUid(), FIRST_LOGIN_BY_YWQQ, false);
			return true;
		} else {
			return false;
		}
	}

	private static SharedPreferences getUserSP(long uid) {
		return App.instance.getSharedPreferences("uu" + uid, Context.MODE_PRIVATE);
	}

	public static boolean getBooleanByUser(long uid, String type, boolean defaultValue) {
		return getUserSP(uid).getBoolean(type, defaultValue);
	}

	public static void setBooleanByUser(long uid, String type, boolean value) {
		getUserSP(uid).edit().putBoolean(type, value).commit();
	}
}
