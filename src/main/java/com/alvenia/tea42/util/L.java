package com.alvenia.tea42.util;

import android.os.SystemClock;
import android.util.Log;

import com.alvenia.tea42.constant.Config;

public class L {

	private static final String tag = "L----------------------------";

	/**
	 * Public and mutable, so logging can be switched at runtime; every method except aAlways
	 * checks it.
	 */
	public static boolean debug = Config.debug;

	private static long begin;

	public static void e(Object tag, String info, Exception e) {
		if (debug) {
			// A null tag uses the default tag, a String is used as is, and any other object is
			// logged under its simple class name.
			if (tag == null) Log.e(L.tag, info, e);
			else if (tag instanceof String) Log.e((String) tag, info, e);
			else Log.e(tag.getClass().getSimpleName(), info, e);
		}
	}

	public static void e(Object tag, String info) {
		if (debug) {
			if (tag == null) Log.e(L.tag, info);
			else if (tag instanceof String) Log.e((String) tag, info);
			else Log.e(tag.getClass().getSimpleName(), info);
		}
	}

	public static void w(Object tag, String info) {
		if (debug) {
			if (tag == null) Log.w(L.tag, info);
			else if (tag instanceof String) Log.w((String) tag, info);
			else Log.w(tag.getClass().getSimpleName(), info);
		}
	}
	
	public static void i(Object tag, String info) {
		if (debug) {
			if (tag == null) Log.i(L.tag, info);
			else if (tag instanceof String) Log.i((String) tag, info);
			else Log.i(tag.getClass().getSimpleName(), info);
		}
	}

	public static void d(Object tag, String info) {
		if (debug) {
			if (tag == null) Log.d(L.tag, info);
			else if (tag instanceof String) Log.d((String) tag, info);
			else Log.d(tag.getClass().getSimpleName(), info);
		}
	}

	public static void v(Object tag, String info) {
		if (debug) {
			if (tag == null) Log.v(L.tag, info);
			else if (tag instanceof String) Log.v((String) tag, info);
			else Log.v(tag.getClass().getSimpleName(), info);
		}
	} 

	public static void a(Object tag, String info) {
		if (debug) {
			if (tag == null) Log.println(Log.ASSERT, L.tag, info);
			else if (tag instanceof String) Log.println(Log.ASSERT, (String) tag, info);
			else Log.println(Log.ASSERT, tag.getClass().getSimpleName(), info);
		}
	}

	/**
	 * 总是输出 ASSERT 级别日志
	 */
	public static void aAlways(Object tag, String info) {
		if (tag == null) Log.println(Log.ASSERT, L.tag, info);
		else if (tag instanceof String) Log.println(Log.ASSERT, (String) tag, info);
		else Log.println(Log.ASSERT, tag.getClass().getSimpleName(), info);
	}

	/** 计时 */
	public static void start() {
		// Measures CPU time of the calling thread, not wall time, so end must run on the same
		// thread, and sleeping or waiting is not counted. begin is shared, so a nested or
		// concurrent start overwrites it.
		begin = SystemClock.currentThreadTimeMillis();
	}
	
	/** 计时结束 */
	public static void end(Object tag) {
		if (debug) {
			// Only logs when debug is on, because v also checks it.
			long end = SystemClock.currentThreadTimeMillis() - begin;
			v(tag, "耗时：" + end);
		}
	}

}
