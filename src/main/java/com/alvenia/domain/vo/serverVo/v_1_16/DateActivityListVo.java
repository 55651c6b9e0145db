/*
 * Returns one page of DateActivityVo entries with its page number and a next-page flag, in the
 * same shape as SysGossipsVo.
 */
package com.alvenia.domain.vo.serverVo.v_1_16;

import java.io.Serializable;
import java.util.List;

/**
 * 约会集合Vo
 */

public class DateActivityListVo implements Serializable{

    /**
     * Boxed fields, so currentPageNO and hasNextPage are null until set and must be checked before
     * unboxing.
     */
    private Integer currentPageNO;
    private List<DateActivityVo> dateActivityVoList;
    private Boolean hasNextPage;

    public Integer getCurrentPageNO() {
        return currentPageNO;
    }

    public void setCurrentPageNO(Integer currentPageNO) {
        this.currentPageNO = currentPageNO;
    }

    public List<DateActivityVo> getDateActivityVoList() {
        return dateActivityVoList;
    }

    public void setDateActivityVoList(List<DateActivityVo> dateActivityVoList) {
        this.dateActivityVoList = dateActivityVoList;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(Boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
