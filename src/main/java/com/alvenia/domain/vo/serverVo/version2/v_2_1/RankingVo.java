/*
 * Serializable row combining an int position, an int score and love value, a double yanzhi value
 * and a SimpleUserInfo for the user. All are set independently through plain accessors.
 */
package com.alvenia.domain.vo.serverVo.version2.v_2_1;

import com.alvenia.domain.vo.serverVo.v_1_17.SimpleUserInfo;
import java.io.Serializable;

/**
 * 排行榜条目
 */
public class RankingVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as given; nothing here derives the position from score, loveValue or yanzhi, so the
     * caller must keep it consistent with whatever order it used.
     */
    private int ranking;

    private int score;

    private int loveValue;

    /**
     * The only fractional field, kept as a double, unlike the int score and love value.
     */
    private double yanzhi;

    private SimpleUserInfo simpleUserInfo;

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getLoveValue() {
        return loveValue;
    }

    public void setLoveValue(int loveValue) {
        this.loveValue = loveValue;
    }

    public double getYanzhi() {
        return yanzhi;
    }

    public void setYanzhi(double yanzhi) {
        this.yanzhi = yanzhi;
    }

    public SimpleUserInfo getSimpleUserInfo() {
        return simpleUserInfo;
    }

    public void setSimpleUserInfo(SimpleUserInfo simpleUserInfo) {
        this.simpleUserInfo = simpleUserInfo;
    }
}
