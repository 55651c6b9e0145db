/*
 * Bundles a list of RecommendUserNewVo entries with a refresh count. Unlike its entries, this
 * class does not implement Serializable.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_14;

import java.util.List;

public class RecommendNewVO {
	
	private List<RecommendUserNewVo> recommendUserNewVoList;
	
	/**
	 * This reads 0 until set. The holder never changes it.
	 */
	private int refreshNum;

	public List<RecommendUserNewVo> getRecommendUserNewVoList() {
		return recommendUserNewVoList;
	}

	public void setRecommendUserNewVoList(List<RecommendUserNewVo> recommendUserNewVoList) {
		this.recommendUserNewVoList = recommendUserNewVoList;
	}

	public int getRefreshNum() {
		return refreshNum;
	}

	public void setRefreshNum(int refreshNum) {
		this.refreshNum = refreshNum;
	}
	
}
