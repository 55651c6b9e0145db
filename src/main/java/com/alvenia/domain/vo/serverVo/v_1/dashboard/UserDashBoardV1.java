/*
 * Wraps a user's dashboard view: a friend flag, user details, and both a single and a non-single
 * version 1 dashboard. Nothing here makes the two dashboards exclusive; either, both or neither
 * may be set, and friendFlag reads false until set.
 */
package com.alvenia.domain.vo.serverVo.v_1.dashboard;

import com.alvenia.domain.vo.serverVo.userdata.UserDetails;

import java.io.Serializable;

public class UserDashBoardV1 implements Serializable{
	private static final long serialVersionUID = -5384810602945864357L;
	
	private boolean friendFlag;
	private UserDetails userDetails;
	private SingleDashBoardV1 singleDashBoardV1;
	private NonSingleDashBoardV1 nonSingleDashBoardV1;
	/**
	 * The boolean getter uses the is prefix, so JavaBeans-based tools see the property as
	 * friendFlag.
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
	public SingleDashBoardV1 getSingleDashBoardV1() {
		return singleDashBoardV1;
	}
	public void setSingleDashBoardV1(SingleDashBoardV1 singleDashBoardV1) {
		this.singleDashBoardV1 = singleDashBoardV1;
	}
	public NonSingleDashBoardV1 getNonSingleDashBoardV1() {
		return nonSingleDashBoardV1;
	}
	public void setNonSingleDashBoardV1(NonSingleDashBoardV1 nonSingleDashBoardV1) {
		this.nonSingleDashBoardV1 = nonSingleDashBoardV1;
	}
	
	
	

}
