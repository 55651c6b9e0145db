/*
 * Extends the non-single dashboard with one int count field; it defaults to 0 when unset, so zero
 * also means not filled in.
 */
package com.alvenia.domain.vo.serverVo.v_1.dashboard;

import com.alvenia.domain.vo.serverVo.dashboard.NonSingleDashBoard;

import java.io.Serializable;

public class NonSingleDashBoardV1 extends NonSingleDashBoard implements Serializable{

	private static final long serialVersionUID = 5426499020720823045L;
	
	/**
	 * 3级单身好友的数量
	 */
	private int level3SingleFriendCount;

	public int getLevel3SingleFriendCount() {
		return level3SingleFriendCount;
	}

	public void setLevel3SingleFriendCount(int level3SingleFriendCount) {
		this.level3SingleFriendCount = level3SingleFriendCount;
	}
	
	
	
	
	
	
	

}
