/*
 * Pairs a ShortUserInfo with an average score. It is not Serializable.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_15;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;

public class UserAvatarScoreVo {
	
	private ShortUserInfo shortUserInfo;
	
	/**
	 * This score is stored as given and not computed here, and it reads 0.0 until set.
	 */
	private double averageScore;

	public ShortUserInfo getShortUserInfo() {
		return shortUserInfo;
	}

	public void setShortUserInfo(ShortUserInfo shortUserInfo) {
		this.shortUserInfo = shortUserInfo;
	}

	public double getAverageScore() {
		return averageScore;
	}

	public void setAverageScore(double averageScore) {
		this.averageScore = averageScore;
	}
	
}
