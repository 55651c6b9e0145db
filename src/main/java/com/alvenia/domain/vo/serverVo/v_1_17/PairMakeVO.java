/*
 * Wraps one page of pairings, which the field comment ties to a single matchmaker, together with
 * the current page number, the page size and a next-page flag.
 */
package com.alvenia.domain.vo.serverVo.v_1_17;

import java.util.List;

/**
 * 牵线实体
 *
 */
public class PairMakeVO {

    //当前页码
    private Integer currentPageNO;

    //默认显示的个数
    private Integer defaultDisplayNO;

    //是否有下一页
    private Boolean hasNextPage;

    //重要 该媒婆的牵线信息
    private List<PairMakeInfo> pairMakeInfoList;

    /**
     * The boxed paging fields default to null, not 0 or false. Read them into primitives only
     * after they have been set.
     */
    public Integer getCurrentPageNO() {
        return currentPageNO;
    }

    public void setCurrentPageNO(Integer currentPageNO) {
        this.currentPageNO = currentPageNO;
    }

    public Integer getDefaultDisplayNO() {
        return defaultDisplayNO;
    }

    public void setDefaultDisplayNO(Integer defaultDisplayNO) {
        this.defaultDisplayNO = defaultDisplayNO;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(Boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * Returns the stored list reference, not a copy, so edits through it change this page.
     */
    public List<PairMakeInfo> getPairMakeInfoList() {
        return pairMakeInfoList;
    }

    public void setPairMakeInfoList(List<PairMakeInfo> pairMakeInfoList) {
        this.pairMakeInfoList = pairMakeInfoList;
    }
}
