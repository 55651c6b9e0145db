/*
 * Serializable grouping of one UserInfo with a list of RecommendHistoryShortVo entries and a
 * maxTime value. The accessors only store and return references.
 */
package com.alvenia.tea42.model.vo.serverVo.v1_10;

import com.alvenia.tea42.model.vo.serverVo.userdata.UserInfo;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.RecommendHistoryShortVo;

import java.io.Serializable;
import java.util.List;

public class RecommendP2PGroupItem implements Serializable {

    private UserInfo userInfo;
    private List<RecommendHistoryShortVo> recommendHistoryShortVoList;
    /**
     * This is a boxed Long, so it stays null until set rather than reading 0. Nothing here derives
     * it from the history list, so it holds whatever value the caller sets.
     */
    private Long maxTime;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public List<RecommendHistoryShortVo> getRecommendHistoryShortVoList() {
        return recommendHistoryShortVoList;
    }

    public void setRecommendHistoryShortVoList(List<RecommendHistoryShortVo> recommendHistoryShortVoList) {
        this.recommendHistoryShortVoList = recommendHistoryShortVoList;
    }

    public Long getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(Long maxTime) {
        this.maxTime = maxTime;
    }
}
