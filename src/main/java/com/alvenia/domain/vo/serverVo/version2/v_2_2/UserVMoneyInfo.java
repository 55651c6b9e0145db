/*
 * One page of a user's coin-detail records: the page number and size it was cut with, whether
 * another page follows, and the page's UserVMoneyVo rows, held in a serializable bean.
 */
package com.alvenia.domain.vo.serverVo.version2.v_2_2;

import java.io.Serializable;
import java.util.List;

/**
 * 金币明细分页
 */
public class UserVMoneyInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int currentPageNO;

    private int pageSize;

    /**
     * No total record count is kept, so this flag is the only sign in this class that more records
     * exist beyond this page.
     */
    private boolean hasNextPage;

    private List<UserVMoneyVo> userVMoneyVoList;

    public int getCurrentPageNO() {
        return currentPageNO;
    }

    public void setCurrentPageNO(int currentPageNO) {
        this.currentPageNO = currentPageNO;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<UserVMoneyVo> getUserVMoneyVoList() {
        return userVMoneyVoList;
    }

    public void setUserVMoneyVoList(List<UserVMoneyVo> userVMoneyVoList) {
        this.userVMoneyVoList = userVMoneyVoList;
    }
}
