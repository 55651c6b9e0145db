package com.easemob.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Stands in for the date helpers of the Easemob IM SDK's utilities, used for chat time stamps.
 */
public class DateUtils {
	/** Messages less than this far apart share one time stamp. */
	private static final long CLOSE_ENOUGH = 60 * 1000;

	/** "HH:mm" today, "昨天 HH:mm" yesterday, "M月d日 HH:mm" this year, else "yyyy年M月d日 HH:mm". */
	public static String getTimestampString(Date date) {
		Calendar now = Calendar.getInstance();
		Calendar then = Calendar.getInstance();
		then.setTime(date);
		String pattern;
		if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
			pattern = "yyyy年M月d日 HH:mm";
		} else if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
			pattern = "HH:mm";
		} else if (now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR) == 1) {
			pattern = "昨天 HH:mm";
		} else {
			pattern = "M月d日 HH:mm";
		}
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	public static boolean isCloseEnough(long time1, long time2) {
		return Math.abs(time1 - time2) < CLOSE_ENOUGH;
	}

	/** 75 gives "01:15". */
	public static String toTimeBySecond(int seconds) {
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}
}
