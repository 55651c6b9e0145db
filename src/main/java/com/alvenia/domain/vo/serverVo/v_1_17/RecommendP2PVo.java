/*
 * Wraps one page of RecommendP2PInfo entries with the page number, page size and a next-page flag.
 * It only stores what its setters receive.
 */
package com.alvenia.domain.vo.serverVo.v_1_17;

import java.util.List;

public class RecommendP2PVo {

    /**
     * 当前页码
     */
    private int currentPageNO;

    /**
     * 默认展示个数
     */
    private int defaultDisplayNO;

    /**
     * 是否有下一页
     */
    private boolean hasNextPage;


    /**
     * 推荐p2p信息
     */
    private List<RecommendP2PInfo> recommendP2PInfoList;

    /**
     * The primitive fields default to 0 and false, so an unset object reads the same as page 0
     * with no next page.
     */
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

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * Returns the stored list, which is null if never set.
     */
    public List<RecommendP2PInfo> getRecommendP2PInfoList() {
        return recommendP2PInfoList;
    }

    public void setRecommendP2PInfoList(List<RecommendP2PInfo> recommendP2PInfoList) {
        this.recommendP2PInfoList = recommendP2PInfoList;
    }
}
