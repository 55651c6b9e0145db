/*
 * Formats profile values for display: age and height get their units, and 0 gives an empty string.
 * The constellation label comes from the shared label table.
 */
package com.alvenia.tea42.util.user;

import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.util.UserInfoUtil;

public class InfoStringGetter {

	public static String getAge(int age){
		String ageStr = "";
		// Zero stands for unset and yields an empty string; 25 becomes "25岁".
		if (age != 0) {
			ageStr = age+"岁";
		}
		return ageStr;
	};
	public static String getHeight(int height){
		String heightStr = "";
		if (height != 0) {
			heightStr = height + "cm";
		}
		return heightStr;
	};
	public static String getConstellation(int constellation){
		// Uses the CONSTELLATION item code to pick which label set the number is looked up in.
		return UserInfoUtil.getLabel(SingleInfoItemVo.CONSTELLATION, constellation);
	}
}
