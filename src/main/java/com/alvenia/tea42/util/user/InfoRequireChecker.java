/*
 * Builds a list of requirement results for a user, covering an approved avatar and a score above
 * 100, and reduces the list to one pass or fail. avatar_Credit100 appends the avatar entry, then
 * the credit entry, and checkAllMatch passes only if every entry matched. printRequireList logs
 * each entry's content and result.
 */
package com.alvenia.tea42.util.user;

import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.user.InfoRequireCheckVo;
import com.alvenia.tea42.util.L;

import java.util.ArrayList;
import java.util.List;

public class InfoRequireChecker {

	public static List<InfoRequireCheckVo> avatar_Credit100(User user) {
		List<InfoRequireCheckVo> infoRequireCheckVoList = new ArrayList<InfoRequireCheckVo>();
		// Without a user both requirements are recorded as unmet, and the two checks are not
		// called.
		if (user == null) {
			infoRequireCheckVoList.add(new InfoRequireCheckVo(InfoRequireCheckVo.AVATAR, false));
			infoRequireCheckVoList.add(new InfoRequireCheckVo(InfoRequireCheckVo.CREDIT_100, false));
		} else {
			checkAvatar(user, infoRequireCheckVoList);
			checkCredit_100(user, infoRequireCheckVoList);
		}
		return infoRequireCheckVoList;
	}

	public static void checkAvatar(User user, List<InfoRequireCheckVo> infoRequireCheckVoList) {
		// Passes when hasLastHeadPic is set, or when the avatar image's approve flag equals 2; a
		// user with neither fails.
		if (!user.hasLastHeadPic && (user == null || user.imageVo_avatar == null || user.imageVo_avatar.getApproveFlag() != 2)) {
			infoRequireCheckVoList.add(new InfoRequireCheckVo(InfoRequireCheckVo.AVATAR, false));
		} else {
			infoRequireCheckVoList.add(new InfoRequireCheckVo(InfoRequireCheckVo.AVATAR, true));
		}
	}
	public static void checkCredit_100(User user, List<InfoRequireCheckVo> infoRequireCheckVoList) {
		// The score must be strictly above 100: 100 fails and 101 passes. A missing scoreMoneyVo
		// fails.
		if (user == null || user.scoreMoneyVo == null || user.scoreMoneyVo.getScore() <= 100) {
			infoRequireCheckVoList.add(new InfoRequireCheckVo(InfoRequireCheckVo.CREDIT_100, false));
		} else {
			infoRequireCheckVoList.add(new InfoRequireCheckVo(InfoRequireCheckVo.CREDIT_100, true));
		}
	}
	/**
	 * 检查是否符合全部条件
	 */
	public static boolean checkAllMatch(List<InfoRequireCheckVo> list) {
		// A null list fails, while an empty list passes because no entry is unmatched.
		if (list != null) {
			for (InfoRequireCheckVo infoRequireCheckVo : list) {
				if (!infoRequireCheckVo.match) {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
		
	}

	public static void printRequireList(List<InfoRequireCheckVo> list){
		if (list != null) {
			for (InfoRequireCheckVo infoRequireCheckVo : list) {
				L.a("infoRequireCheckVo", infoRequireCheckVo.content+"  :  " +infoRequireCheckVo.match);
			}
		}

	};
}
