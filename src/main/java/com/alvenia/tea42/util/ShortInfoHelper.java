/*
 * Copies a User's name, role, sex, uid and avatar image into a new ShortUserInfo; other fields are
 * not copied, and a null user throws.
 */
package com.alvenia.tea42.util;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.model.User;

public class ShortInfoHelper {

	public static ShortUserInfo getShortUserInfo(User user) {
		ShortUserInfo info = new ShortUserInfo();
		info.setName(user.name);
		info.setRole(user.role);
		info.setSex(user.sex);
		info.setUid(user.uid);
		info.setImageVo_avatar(user.imageVo_avatar);
		return info;
	}
}
