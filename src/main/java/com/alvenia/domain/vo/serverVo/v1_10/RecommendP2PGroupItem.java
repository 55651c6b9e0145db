/*
 * Groups one user's info with a list of short recommendation history records and a time value used
 * for ordering groups; every field is a plain stored reference with a getter and setter.
 */
package com.alvenia.domain.vo.serverVo.v1_10;

import com.alvenia.domain.vo.serverVo.userdata.UserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.RecommendHistoryShortVo;

import java.io.Serializable;
import java.util.List;

public class RecommendP2PGroupItem implements Serializable {
    private UserInfo userInfo;
    private List<RecommendHistoryShortVo> recommendHistoryShortVoList;
    /**
     * max时间，排序参数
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

    /**
     * maxTime is a boxed Long and starts null, so unboxing it in a comparator throws
     * NullPointerException for any group whose time was never set.
     */
    public Long getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(Long maxTime) {
        this.maxTime = maxTime;
    }
}
