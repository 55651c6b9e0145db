/*
 * Holds one page of single users found by a search, plus the paging state. The class comment says
 * the list is ordered by match degree, but nothing here sorts it, so the order is whatever the
 * caller passes in.
 */
package com.alvenia.domain.vo.serverVo.v_1_17;

import java.util.List;

/**
 * 媒婆找单身的vo,根据匹配度来排序
 */
public class MakeMatcherSearchSingleVo {

    /**
     * This is null until set, and the setter keeps the caller's list rather than a copy.
     */
    private List<SimpleUserInfo> simpleUserInfoList;

    //当前页码
    private Integer currentPageNO;

    //默认显示的个数
    private Integer defaultDisplayNO;

    //是否有下一页
    private Boolean hasNextPage;

    public List<SimpleUserInfo> getSimpleUserInfoList() {
        return simpleUserInfoList;
    }

    public void setSimpleUserInfoList(List<SimpleUserInfo> simpleUserInfoList) {
        this.simpleUserInfoList = simpleUserInfoList;
    }

    /**
     * The boxed Integer and Boolean fields can be null when unset, unlike the primitive paging
     * fields in MakeMatchPageVO, so check them before unboxing.
     */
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
