/*
 * Carries one page of GossipItemVo entries with the page number and a next-page flag.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_13;

import com.alvenia.tea42.model.vo.serverVo.v_1_6.GossipItemVo;

import java.io.Serializable;
import java.util.List;

public class SysGossipsVo  implements Serializable{
	
	private List<GossipItemVo> gossipItemVoList;

	/**
	 * The page number and the flag are boxed types, so they stay null until set. Unboxing an unset
	 * value into an int or boolean throws a NullPointerException.
	 */
	private Integer currentPageNO;
	
	private Boolean hasNextPage;

	public List<GossipItemVo> getGossipItemVoList() {
		return gossipItemVoList;
	}

	/**
	 * The caller's list reference is stored as is, not copied.
	 */
	public void setGossipItemVoList(List<GossipItemVo> gossipItemVoList) {
		this.gossipItemVoList = gossipItemVoList;
	}

	public Integer getCurrentPageNO() {
		return currentPageNO;
	}

	public void setCurrentPageNO(Integer currentPageNO) {
		this.currentPageNO = currentPageNO;
	}

	public Boolean getHasNextPage() {
		return hasNextPage;
	}

	public void setHasNextPage(Boolean hasNextPage) {
		this.hasNextPage = hasNextPage;
	}
	
}
