/*
 * Carries a tip string with an optional gravity string and int background color; the three
 * constructors set one, two or all three of them.
 */
package com.alvenia.tea42.model.vo.clientVo;

/**
 * Model data for tip
 * This object is used for different tips
 */
public class ListTipVo {
    private String tip;

    /**
     * Null when the one-argument constructor is used.
     */
    private String gravity;

    /**
     * Stays 0 unless the three-argument constructor or setBackColor supplies a value.
     */
    private int backColor;

    public ListTipVo(String tip) {
        this.tip = tip;
    }

    public ListTipVo(String tip, String gravity) {
        this.tip = tip;
        this.gravity = gravity;
    }

    public ListTipVo(String tip, String gravity, int backColor) {
        this.tip = tip;
        this.gravity = gravity;
        this.backColor = backColor;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getGravity() {
        return gravity;
    }

    public void setGravity(String gravity) {
        this.gravity = gravity;
    }

    public int getBackColor() {
        return backColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }
}
