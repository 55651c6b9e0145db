/*
 * Extends NonSingleDashBoard with one added count, level3SingleFriendCount, and declares
 * Serializable again alongside the parent.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1.dashboard;

import com.alvenia.tea42.model.vo.serverVo.dashboard.NonSingleDashBoard;

import java.io.Serializable;

public class NonSingleDashBoardV1 extends NonSingleDashBoard implements
		Serializable {
	private static final long serialVersionUID = 5426499020720823045L;

	/**
	 * This is a primitive int, so it reads 0 until set.
	 */
	private int level3SingleFriendCount;

	public int getLevel3SingleFriendCount() {
		return level3SingleFriendCount;
	}

	public void setLevel3SingleFriendCount(int level3SingleFriendCount) {
		this.level3SingleFriendCount = level3SingleFriendCount;
	}

}
