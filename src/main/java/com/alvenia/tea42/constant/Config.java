package com.alvenia.tea42.constant;

import android.content.Context;

import com.alvenia.signature.Signature;
import com.alvenia.tea42.BuildConfig;

/**
 * 应用配置: server address, debug switch and the admin setting.
 */
public class Config {

	/**
	 * Debug builds log requests, keep the system crash handler and ask for a server address at start.
	 */
	public static boolean debug = BuildConfig.DEBUG;

	/**
	 * Server address picked at start in debug builds ("http://" + host[:port]).
	 */
	public static String debugApi;

	/**
	 * 网络api根地址, from the native library unless a debug address was picked.
	 */
	public static String getBaseApi() {
		if (debug && debugApi != null) {
			return debugApi;
		}
		return Signature.instance.getAPIServer();
	}

	/**
	 * The admin setting lives in the app-wide store "phelps" and is off unless set.
	 */
	public static boolean isAdmin(Context context) {
		return context.getSharedPreferences("phelps", Context.MODE_PRIVATE).getBoolean("admin", false);
	}
}
