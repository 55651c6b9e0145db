/*
 * Carries three int reward amounts, virtual score, virtual money and love value, each with its own
 * getter and setter.
 */
package com.alvenia.domain.vo.serverVo.version2.v_2_1;

/**
 * Unlike the v_1_8 value objects it is not Serializable, and all three fields start at 0 until
 * set.
 */
public class RewardResultVo {
    private int virtualScore;
    private int virtualMoney;
    private int loveValue;

    public int getVirtualScore() {
        return virtualScore;
    }

    public void setVirtualScore(int virtualScore) {
        this.virtualScore = virtualScore;
    }

    public int getVirtualMoney() {
        return virtualMoney;
    }

    public void setVirtualMoney(int virtualMoney) {
        this.virtualMoney = virtualMoney;
    }

    public int getLoveValue() {
        return loveValue;
    }

    public void setLoveValue(int loveValue) {
        this.loveValue = loveValue;
    }
}
