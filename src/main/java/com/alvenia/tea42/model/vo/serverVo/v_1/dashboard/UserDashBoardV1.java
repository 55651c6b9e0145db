/*
 * Serializable wrapper for one user's dashboard: a friend flag, that user's UserDetails, and two
 * dashboard slots typed SingleDashBoardV1 and NonSingleDashBoardV1. Nothing here forces only one
 * slot to be filled, so both may be set or both left null.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1.dashboard;

import com.alvenia.tea42.model.vo.serverVo.userdata.UserDetails;

import java.io.Serializable;

public class UserDashBoardV1 implements Serializable {

	private static final long serialVersionUID = -5384810602945864357L;

	/**
	 * This is a primitive boolean, so it reads false until set.
	 */
	private boolean friendFlag;

	private UserDetails userDetails;
	/**
	 * This slot and the next one are independent references. Setting one does not clear the other.
	 */
	private SingleDashBoardV1 singleDashBoardV1;
	private NonSingleDashBoardV1 nonSingleDashBoardV1;

	public boolean isFriendFlag() {
		return friendFlag;
	}

	public void setFriendFlag(boolean friendFlag) {
		this.friendFlag = friendFlag;
	}

	public UserDetails getUserDetails() {
		return userDetails;
	}

	public void setUserDetails(UserDetails userDetails) {
		this.userDetails = userDetails;
	}

	public SingleDashBoardV1 getSingleDashBoardV1() {
		return singleDashBoardV1;
	}

	public void setSingleDashBoardV1(SingleDashBoardV1 singleDashBoardV1) {
		this.singleDashBoardV1 = singleDashBoardV1;
	}

	public NonSingleDashBoardV1 getNonSingleDashBoardV1() {
		return nonSingleDashBoardV1;
	}

	public void setNonSingleDashBoardV1(
			NonSingleDashBoardV1 nonSingleDashBoardV1) {
		this.nonSingleDashBoardV1 = nonSingleDashBoardV1;
	}

}
