/*
 * Runs requirement checks before the user shares or shows themselves. On failure it shows
 * InfoRequireCheckDialog with the entries through the given FragmentManager and returns false;
 * otherwise it returns true without any dialog. The avatar check builds its entries locally from
 * the stored user, while canShowMyself turns server-supplied items into entries.
 */
package com.alvenia.tea42.util.user;

import android.support.v4.app.FragmentManager;

import com.alvenia.domain.vo.serverVo.v_1_17.ShowItemVo;
import com.alvenia.tea42.model.clientVo.user.InfoRequireCheckVo;
import com.alvenia.tea42.ui.dialog.InfoRequireCheckDialog;
import com.alvenia.tea42.util.LocalDataHelper;

import java.util.ArrayList;
import java.util.List;

public class InfoRequireCheckerHelper {

	/**
	 * 头像+100信用上传检查
	 * @param fm 用于创建弹窗
	 * @param isFriend 朋友身份应该默认是符合上传条件的
	 */
	public static boolean avatar_credit_100(FragmentManager fm,boolean isFriend){
		int role = LocalDataHelper.getRole();
		// Per the existing note, role 2 is the VIP role. VIPs and friends skip the check entirely
		// and get true.
		boolean isVip = (role == 2);
		boolean canShare = true;
		if (!isVip && !isFriend) { //	vip用户，或者朋友直接可以上传
			List<InfoRequireCheckVo> list = InfoRequireChecker.avatar_Credit100(LocalDataHelper.getUser());
			boolean allMatch = InfoRequireChecker.checkAllMatch(list);
			if (!allMatch) {
				InfoRequireCheckDialog infoRequireCheckDialog = InfoRequireCheckDialog.newInstance(list);
				infoRequireCheckDialog.show(fm,InfoRequireCheckDialog.class.getName());
				canShare = false;
			}
		}
		return canShare;
	}
	
	public static boolean canShowMyself(FragmentManager fm,List<ShowItemVo> list){
		ArrayList<InfoRequireCheckVo> infoRequireCheckVoList = new ArrayList<InfoRequireCheckVo>();
		for (ShowItemVo showItemVo : list) {
			// Each server item becomes one entry of the same kind, carrying the item's pass flag
			// and message for the dialog. An empty list yields no entries and so passes.
			InfoRequireCheckVo infoRequireCheckVo = new InfoRequireCheckVo(InfoRequireCheckVo.SHOW_MY_SELF_BASE, showItemVo.isCheckOK(),showItemVo.getMsg());
			infoRequireCheckVoList.add(infoRequireCheckVo);
		}
		boolean match = true;
		if (!InfoRequireChecker.checkAllMatch(infoRequireCheckVoList)) {
			InfoRequireCheckDialog infoRequireCheckDialog = InfoRequireCheckDialog.newInstance(infoRequireCheckVoList);
			infoRequireCheckDialog.show(fm,InfoRequireCheckDialog.class.getName());
			match = false;
		}
		return match;
		
	}
}
