/*
 * Wraps a page of SimPairMakeInfo entries with the current page, the page size and a next-page
 * flag. It only stores what its setters pass in, with no cross-checks.
 */
package com.alvenia.domain.vo.serverVo.v_1_17;

import java.util.List;

/**
 * 简单牵线信息,用于速配和恢复单身的牵线
 *
 */
public class SimPairMakeVO {

    /**
     * 简单牵线信息
     */
    private List<SimPairMakeInfo> simPairMakeInfoList;

    /**
     *  当前页
     */
    private int currentPageNO;

    /**
     *  默认展示条数
     */
    private int defaultDisplayNO;

    /**
     *  是否有下页
     */
    private boolean hasNextPage;

    /**
     * Returns the stored reference as it is. The list is null when unset, so code that iterates it
     * must expect that.
     */
    public List<SimPairMakeInfo> getSimPairMakeInfoList() {
        return simPairMakeInfoList;
    }

    public void setSimPairMakeInfoList(List<SimPairMakeInfo> simPairMakeInfoList) {
        this.simPairMakeInfoList = simPairMakeInfoList;
    }

    public int getCurrentPageNO() {
        return currentPageNO;
    }

    public void setCurrentPageNO(int currentPageNO) {
        this.currentPageNO = currentPageNO;
    }

    public int getDefaultDisplayNO() {
        return defaultDisplayNO;
    }

    public void setDefaultDisplayNO(int defaultDisplayNO) {
        this.defaultDisplayNO = defaultDisplayNO;
    }

    /**
     * Reads false by default, so a caller that never sets it signals no further pages.
     */
    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
