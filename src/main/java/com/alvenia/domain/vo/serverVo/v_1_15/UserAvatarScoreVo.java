/*
 * Pairs a ShortUserInfo with an averageScore double stored as given; the score reads 0.0 until
 * set, and no range or rounding is applied here.
 */
package com.alvenia.domain.vo.serverVo.v_1_15;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;

public class UserAvatarScoreVo {
    private ShortUserInfo shortUserInfo;
    private double averageScore;

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    public double getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(double averageScore) {
        this.averageScore = averageScore;
    }
}
