/*
 * Carries one page of UserInfoV1_8 results together with its page number and size, a more-pages
 * flag and a numeric status. The status is meant to hold one of the five int constants declared
 * here, valued 0 to 4. setStatus accepts any int, so nothing here enforces that range.
 */
package com.alvenia.domain.vo.serverVo.v_1_8;

import java.io.Serializable;
import java.util.List;

public class BesidePageVo implements Serializable {

	//3步结果
	//未加密
	public final static int status_encrypt = 0;
	//加密完成
	public final static int status_filterBlackList = 1;
	//过滤黑名单完成,进入计算队列
	public final static int status_queue = 2;
	//计算队列完成,筛选完毕
	public final static int status_compute = 3;
	public final static int status_finish = 4;

	private List<UserInfoV1_8> userInfoV1_8List;

	/**
	 * This is a primitive boolean, so it defaults to false, and a page built without calling
	 * setHasMoreFlag reports no further pages.
	 */
	private boolean hasMoreFlag;

	private int currentPageNo;
	private int currentPageSize;
	/**
	 * When never set, this defaults to 0, which is the value of status_encrypt.
	 */
	private int status;

	public List<UserInfoV1_8> getUserInfoV1_8List() {
		return userInfoV1_8List;
	}

	public void setUserInfoV1_8List(List<UserInfoV1_8> userInfoV1_8List) {
		this.userInfoV1_8List = userInfoV1_8List;
	}

	public boolean getHasMoreFlag() {
		return hasMoreFlag;
	}

	public void setHasMoreFlag(boolean hasMoreFlag) {
		this.hasMoreFlag = hasMoreFlag;
	}

	public int getCurrentPageNo() {
		return currentPageNo;
	}

	public void setCurrentPageNo(int currentPageNo) {
		this.currentPageNo = currentPageNo;
	}

	public int getCurrentPageSize() {
		return currentPageSize;
	}

	public void setCurrentPageSize(int currentPageSize) {
		this.currentPageSize = currentPageSize;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
