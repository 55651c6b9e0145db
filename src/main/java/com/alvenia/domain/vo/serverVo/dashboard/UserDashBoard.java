/*
 * Combines a user's details, a friend flag, and both the single and non-single dashboards into one
 * serializable object. The two dashboard fields are independent and start null; nothing here
 * requires that only one of them is filled.
 */
package com.alvenia.domain.vo.serverVo.dashboard;

import com.alvenia.domain.vo.serverVo.userdata.UserDetails;

import java.io.Serializable;

public class UserDashBoard implements Serializable{
	private static final long serialVersionUID = -5040576747737204084L;
	private boolean friendFlag;
	private UserDetails userDetails;
	private SingleDashBoard singleDashBoard;
	private NonSingleDashBoard nonSingleDashBoard;
	
	/**
	 * Uses the is prefix, unlike the boolean getters in SingleDashBoard, so bean tools see this
	 * property as friendFlag.
	 */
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
	public SingleDashBoard getSingleDashBoard() {
		return singleDashBoard;
	}
	public void setSingleDashBoard(SingleDashBoard singleDashBoard) {
		this.singleDashBoard = singleDashBoard;
	}
	public NonSingleDashBoard getNonSingleDashBoard() {
		return nonSingleDashBoard;
	}
	public void setNonSingleDashBoard(NonSingleDashBoard nonSingleDashBoard) {
		this.nonSingleDashBoard = nonSingleDashBoard;
	}
	
}
