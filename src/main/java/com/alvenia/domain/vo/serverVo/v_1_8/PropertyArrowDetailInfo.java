/*
 * Wraps a list of UserInfoBranchDetail that starts as an empty ArrayList, so the getter returns
 * non-null unless null is set. The setter keeps the caller's list itself rather than a copy, so
 * later changes to that list show through here.
 */
package com.alvenia.domain.vo.serverVo.v_1_8;

import com.alvenia.domain.vo.serverVo.v_1_6.UserInfoBranchDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PropertyArrowDetailInfo implements Serializable {

	private List<UserInfoBranchDetail> userInfoBranchDetailList = new ArrayList<UserInfoBranchDetail>();

	public List<UserInfoBranchDetail> getUserInfoBranchDetailList() {
		return userInfoBranchDetailList;
	}

	public void setUserInfoBranchDetailList(
			List<UserInfoBranchDetail> userInfoBranchDetailList) {
		this.userInfoBranchDetailList = userInfoBranchDetailList;
	}
}
