/*
 * Phone number string helpers that normalise, mask and validate numbers.
 */
package com.alvenia.tea42.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberUtil {

	private static String filterAreaChina(String phoneNumber) {
		return phoneNumber.startsWith("+86") ? phoneNumber.substring(3)
				: phoneNumber;
	}

	/**
	 * For example, "+86 138-1234-5678" becomes "13812345678"; +86 is stripped only when it is the
	 * very first three characters.
	 */
	public static String formatNumber(String phoneNumber) {
		String purePhoneNumber = filterAreaChina(phoneNumber);
		return purePhoneNumber.replaceAll(" ", "").replaceAll("-", "");
	}

	public static String getSecretNumber(String phoneNumber) {
		if (phoneNumber.length() == 11) {
			// Keeps the first three and last four characters and puts one X in place of the middle
			// four, so "13812345678" gives "138X5678".
			return phoneNumber.substring(0, 3) + "X"
					+ phoneNumber.substring(7, phoneNumber.length());
		}
		return phoneNumber;
	}

	public static boolean checkPhoneNumber(String phoneNumber) {
		if ("".equals(phoneNumber) || phoneNumber == null) {
			return false;
		} else {
			// Must match the whole string: 11 digits, beginning with 1 followed by 3, 4, 5, 7 or
			// 8.
			String regEx = "1(3|5|4|8|7)[0-9]{9}";
			Pattern p = Pattern.compile(regEx);
			Matcher m = p.matcher(phoneNumber);
			return m.matches();
		}
	}

	public static boolean checkAvailable(String phoneNumber) {
		if (phoneNumber.equals("13800138000")) {
			return false;
		} else {
			return true;
		}
	}
}
