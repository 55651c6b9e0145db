package com.easemob.util;

import android.util.Log;

/**
 * Stands in for the logger of the Easemob IM SDK's utilities.
 */
public class EMLog {
	public static void d(String tag, String message) {
		Log.d(tag, message);
	}
}
