/*
 * Wraps a RecommendUserInfo with an impression text and an integer score in one Serializable
 * holder.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_14;

import java.io.Serializable;

public class RecommendUserNewVo implements Serializable{

	private RecommendUserInfo recommendUserInfo;
	
	private String impressionRich;
	
	/**
	 * This is an int that reads 0 until set. No range is checked.
	 */
	private int integrityCore;

	public RecommendUserInfo getRecommendUserInfo() {
		return recommendUserInfo;
	}

	/**
	 * The reference is stored as passed and may be null.
	 */
	public void setRecommendUserInfo(RecommendUserInfo recommendUserInfo) {
		this.recommendUserInfo = recommendUserInfo;
	}

	public String getImpressionRich() {
		return impressionRich;
	}

	public void setImpressionRich(String impressionRich) {
		this.impressionRich = impressionRich;
	}

	public int getIntegrityCore() {
		return integrityCore;
	}

	public void setIntegrityCore(int integrityCore) {
		this.integrityCore = integrityCore;
	}
}
