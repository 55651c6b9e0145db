/*
 * Time helpers: millisecond unit constants, date strings, age in whole years, hh:mm:ss countdowns
 * and relative "ago" labels in Chinese.
 */
package com.alvenia.tea42.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

	public final static long SECOND = 1000;
	public final static long MINUTE = 60 * SECOND;
	public final static long HOUR = 60 * MINUTE;
	public final static long DAY = 24 * HOUR;
	/**
	 * MONTH is a fixed 30 days and YEAR a fixed 365 days, so the relative labels are approximate.
	 */
	public final static long MONTH = 30 * DAY;
	public final static long YEAR = 365 * DAY;

	public static String getCurrentDateString() {

		Calendar cal = Calendar.getInstance();
		int y = cal.get(Calendar.YEAR);// 获取年份
		int m = cal.get(Calendar.MONTH) + 1;// 获取月份
		int d = cal.get(Calendar.DATE);// 获取日

		int shi = cal.get(Calendar.HOUR);// 小时
		int fen = cal.get(Calendar.MINUTE);// 分
		int miao = cal.get(Calendar.SECOND);// 秒
		// Fields are not zero-padded, so month 3 and day 7 print as single digits.
		return "\n------------" + y + "-" + m + "-" + d + "  " + shi + ":" + fen + ":" + miao + "----------\n";
	}

	public static String transformLong2DateString(long dateInMill) {

		return getEventTimeDelta(dateInMill);
	}

	public static String transformLong2DateStringSimple(long date) {
		String str;
		// A value of 0 is treated as no date and yields an empty string.
		if (date == 0) {
			str = "";
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date d = new Date(date);
			str = sdf.format(d);
		}

		return str;
	}

	/**
	 * 获取年龄
	 * 
	 * @param birthday
	 * @return
	 */
	public static String getAge(long birthday) {
		String str = null;

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date d = new Date(birthday);
		String dateStr = sdf.format(d);

		String[] tmp = dateStr.split("-");

		String biryear = tmp[0], birmonth = tmp[1], birday = tmp[2];

		Calendar cal = Calendar.getInstance();

		int curyear = cal.get(Calendar.YEAR);
		int curmonth = cal.get(Calendar.MONTH) + 1;
		int curday = cal.get(Calendar.DAY_OF_MONTH);

		// A birth year equal to the current year always gives "1".
		if (biryear.equals(String.valueOf(curyear))) {
			str = "1";
		} else {
			if (curyear > Integer.parseInt(biryear)) {
				// Subtracts one when this year's birthday has not yet come. Example: born in month
				// 5 on day 20, and today is month 5 day 19, gives current year minus birth year
				// minus 1.
				if (curmonth > Integer.parseInt(birmonth)) {
					str = "" + (curyear - Integer.parseInt(biryear));
				} else if (curmonth == Integer.parseInt(birmonth)) {
					if (curday >= Integer.parseInt(birday)) {
						str = "" + (curyear - Integer.parseInt(biryear));
					} else {
						str = "" + (curyear - Integer.parseInt(biryear) - 1);
					}
				} else {
					str = "" + (curyear - Integer.parseInt(biryear) - 1);
				}
			}
		}

		return str;

	}

	public static long getYear(long currentDayTime, int year) {
		Calendar calendar = Calendar.getInstance();

		Date d1 = new Date(currentDayTime);
		calendar.setTime(d1);
		calendar.add(Calendar.YEAR, year);

		return calendar.getTimeInMillis();
	}

	public static String getTimeCountDown(long time) {
		// Example: 3,725,000 ms is 3725 s, giving hour 1, min 125/60 = 2 and sec 5, which prints
		// "01:02:05". Hours above 99 print with more digits.
		long hour = time / 1000 / 3600;// 时

		long min = (time / 1000) % 3600 / 60;// 分

		long sec = ((time / 1000) % 3600) % 60 % 60;// 秒

		return String.format("%02d", hour) + ":" + String.format("%02d", min) + ":" + String.format("%02d", sec);
	}

	// nianyueri
	public static synchronized String buildDataString(int year, int month, int day) {
		StringBuffer result = new StringBuffer();

		result.append(year).append("-");
		// Pads month and day below 10, so 3 becomes "03".
		if (month < 10) {
			result.append(0);
		}
		result.append(month).append("-");
		if (day < 10) {
			result.append(0);
		}
		result.append(day);

		return result.toString();
	}

	/**
	 * long to xx天前 ... 刚刚 or xx分钟前 or xx小时前 or xx天前 or xx个月前 or xx年前
	 * 
	 * @param eventTime
	 * @return
	 */
	public static String getEventTimeDelta(long eventTime) {
		long currentTime = System.currentTimeMillis();
		long deltaTime = currentTime - eventTime;
		// The label comes entirely from formatTimeWithDesc, which reads the clock again itself.
		return formatTimeWithDesc(eventTime);
	}

	/**
	 * xx天前 ... 刚刚 or xx分钟前 or xx小时前 or xx天前 or xx个月前 or xx年前
	 * 
	 * @param input
	 * @return
	 */
	public static String formatTimeWithDesc(long input) {
		long current = System.currentTimeMillis();
		long deltaTime = current - input;
		String result = "";
		// Checks the smallest unit first and divides down. Example: a delta of 90 minutes is not
		// under HOUR but is under DAY, and 5,400,000 / 3,600,000 = 1 gives "1小时前". A future time
		// makes the delta negative and lands in the first branch.
		if (MINUTE > deltaTime) {
			result = "刚刚";
		} else if (HOUR > deltaTime) {
			result = deltaTime / MINUTE + "分钟前";
		} else if (DAY > deltaTime) {
			result = deltaTime / HOUR + "小时前";
		} else if (MONTH > deltaTime) {
			result = deltaTime / DAY + "天前";
		} else if (YEAR > deltaTime) {
			result = deltaTime / MONTH + "个月前";
		} else {
			result = deltaTime / YEAR + "年前";
		}
		return result;
	}
}
