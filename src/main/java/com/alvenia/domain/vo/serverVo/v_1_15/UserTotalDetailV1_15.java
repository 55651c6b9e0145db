/*
 * Extends the v1.14 user detail with one added value, the average appearance score.
 */
package com.alvenia.domain.vo.serverVo.v_1_15;

import com.alvenia.domain.vo.serverVo.v_1_14.UserTotalDetailV1_14;

/**
 * 用户详情（含颜值平均分）
 */
public class UserTotalDetailV1_15 extends UserTotalDetailV1_14 {

    private static final long serialVersionUID = 1L;

    /**
     * A primitive double, so it reads as 0.0 when it was never set.
     */
    private double averageScore;

    public double getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(double averageScore) {
        this.averageScore = averageScore;
    }
}
