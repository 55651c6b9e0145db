/*
 * Wraps a list of RecommendUserNewVo entries with a refreshNum counter, both stored as given
 * through plain accessors.
 */
package com.alvenia.domain.vo.serverVo.v_1_14;

import java.util.List;

public class RecommendNewVO {

    private List<RecommendUserNewVo> recommendUserNewVoList;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int refreshNum;

    public List<RecommendUserNewVo> getRecommendUserNewVoList() {
        return recommendUserNewVoList;
    }

    public void setRecommendUserNewVoList(List<RecommendUserNewVo> recommendUserNewVoList) {
        this.recommendUserNewVoList = recommendUserNewVoList;
    }

    public int getRefreshNum() {
        return refreshNum;
    }

    public void setRefreshNum(int refreshNum) {
        this.refreshNum = refreshNum;
    }
}
