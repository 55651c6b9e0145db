package com.alvenia.tea42.util;

import java.util.Locale;

public class NumberUtil {

	/**
	 * Rounds to one decimal, e.g. 2.46 becomes 2.5.
	 */
	public static final double getScale(double v){
		// Fixed locale so the decimal separator can be parsed back
		String r=String.format(Locale.US, "%.1f", v);
		return Double.parseDouble(r);
	}
}
