/*
 * Serializable holder of three int balances: score, money and love value. Each defaults to 0, and
 * UserInfoV1_6 embeds one as a nested field.
 */
package com.alvenia.domain.vo.serverVo.v_1_7;

import java.io.Serializable;

/**
 * 积分、金币、爱心值
 */
public class ScoreMoneyVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Setters overwrite the value outright; no check keeps any of the three at or above 0.
     */
    private int score;

    private int money;

    private int loveValue;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getLoveValue() {
        return loveValue;
    }

    public void setLoveValue(int loveValue) {
        this.loveValue = loveValue;
    }
}
