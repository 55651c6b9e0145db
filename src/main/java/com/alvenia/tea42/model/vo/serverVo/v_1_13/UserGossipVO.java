/*
 * Carries one page of UserGossipInfo entries with the page number, a next-page flag and a default
 * display count.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_13;

import java.io.Serializable;
import java.util.List;

public class UserGossipVO implements Serializable{

	private List<UserGossipInfo> userGossipInfoList;
	
	/**
	 * These three values are boxed, so they read null until set, unlike GossipNotifyVo, whose
	 * matching fields default to 0 or false. Unboxing an unset value throws a
	 * NullPointerException.
	 */
	private Integer currentPageNO;
	
	private Boolean hasNextPage;
	
	private Integer defaultDisplayNO;

	public List<UserGossipInfo> getUserGossipInfoList() {
		return userGossipInfoList;
	}

	/**
	 * The list reference is stored, not copied.
	 */
	public void setUserGossipInfoList(List<UserGossipInfo> userGossipInfoList) {
		this.userGossipInfoList = userGossipInfoList;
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

	public Integer getDefaultDisplayNO() {
		return defaultDisplayNO;
	}

	public void setDefaultDisplayNO(Integer defaultDisplayNO) {
		this.defaultDisplayNO = defaultDisplayNO;
	}
	
}
