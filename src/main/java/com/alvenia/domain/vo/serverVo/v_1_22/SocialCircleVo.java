/*
 * Carries one page of the social circle listing: page number, page size, a hasNextPage flag, the
 * circles on that page as SocialCircleInfo items and the square section entries as
 * SquareNavigationVO items.
 */
package com.alvenia.domain.vo.serverVo.v_1_22;

import java.util.List;

public class SocialCircleVo {

	//现在第几页
	private int currentPageNO;

	//是否还有下一页,true还有，false没有啦
	private boolean hasNextPage;

	//每页多少个
	private int pageSize;

	//全部的社区信息
	private List<SocialCircleInfo> socialCircleInfoList;

	// 广场版块信息
	private List<SquareNavigationVO> squareNavigationVOList;

	public int getCurrentPageNO() {
		return currentPageNO;
	}

	public void setCurrentPageNO(int currentPageNO) {
		this.currentPageNO = currentPageNO;
	}

	/**
	 * The get prefix on a boolean still defines a JavaBeans property named hasNextPage.
	 */
	public boolean getHasNextPage() {
		return hasNextPage;
	}

	public void setHasNextPage(boolean hasNextPage) {
		this.hasNextPage = hasNextPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Both list getters return the stored reference, which is null until the matching setter runs.
	 */
	public List<SocialCircleInfo> getSocialCircleInfoList() {
		return socialCircleInfoList;
	}

	public void setSocialCircleInfoList(List<SocialCircleInfo> socialCircleInfoList) {
		this.socialCircleInfoList = socialCircleInfoList;
	}

	public List<SquareNavigationVO> getSquareNavigationVOList() {
		return squareNavigationVOList;
	}

	public void setSquareNavigationVOList(List<SquareNavigationVO> squareNavigationVOList) {
		this.squareNavigationVOList = squareNavigationVOList;
	}
}
