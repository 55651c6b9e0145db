/*
 * Holds one page of NotifyInfoVo notification entries with its page number, a next-page flag and a
 * default display count. It is a Serializable holder whose values are only stored and read through
 * its getters and setters, with no checks.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_13;

import com.alvenia.tea42.model.vo.serverVo.v_1_6.NotifyInfoVo;

import java.io.Serializable;
import java.util.List;

public class GossipNotifyVo implements Serializable{

	/**
	 * The setter keeps the caller's list reference, so later changes to that list also show
	 * through this object.
	 */
	private List<NotifyInfoVo> notifyInfoVoList;
	
	/**
	 * This is a primitive, so it reads 0 until it is set.
	 */
	private int currentPageNO;
	
	/**
	 * This reads false until it is set. Bean tools see the property as hasNextPage, because the
	 * getter is named getHasNextPage.
	 */
	private boolean hasNextPage;
	
	private int defaultDisplayNO;

	public List<NotifyInfoVo> getNotifyInfoVoList() {
		return notifyInfoVoList;
	}

	public void setNotifyInfoVoList(List<NotifyInfoVo> notifyInfoVoList) {
		this.notifyInfoVoList = notifyInfoVoList;
	}

	public int getCurrentPageNO() {
		return currentPageNO;
	}

	public void setCurrentPageNO(int currentPageNO) {
		this.currentPageNO = currentPageNO;
	}

	public boolean getHasNextPage() {
		return hasNextPage;
	}

	public void setHasNextPage(boolean hasNextPage) {
		this.hasNextPage = hasNextPage;
	}

	public int getDefaultDisplayNO() {
		return defaultDisplayNO;
	}

	public void setDefaultDisplayNO(int defaultDisplayNO) {
		this.defaultDisplayNO = defaultDisplayNO;
	}
	
}
