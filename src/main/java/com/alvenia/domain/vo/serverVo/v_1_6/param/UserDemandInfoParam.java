/*
 * Carries the mate-requirement values a user submits: an age range, a height range, degree,
 * monthly income and a province and city pair, all held as ints. Setters store values unchanged
 * and getters return them, while toString prints every field for logging. Since these are
 * primitives, a field never set reads 0, which cannot be told apart from an explicit 0.
 */
package com.alvenia.domain.vo.serverVo.v_1_6.param;

import java.io.Serializable;

/**
 * @desc 用户资料(择偶要求信息)修改入力
 */
public class UserDemandInfoParam implements Serializable {

    /** 年龄下限*/
    private int demandAgeLower;
    /** 年龄上限*/
    private int demandAgeUpper;
    /** 身高下限*/
    private int demandHeightLower;
    /** 身高上限*/
    private int demandHeightUpper;
    /** 学历*/
    private int demandDegree;
    /** 月收入*/
    private int demandMonthlyIncome;
    /** 现居省ID*/
    private int demandLivePlaceProvince;
    /** 现居市ID*/
    private int demandLivePlaceCity;

    public int getDemandAgeLower() {
        return demandAgeLower;
    }

    /**
     * Stored as given; nothing here keeps the lower age at or below demandAgeUpper, so any
     * ordering between the two is left to the caller.
     */
    public void setDemandAgeLower(int demandAgeLower) {
        this.demandAgeLower = demandAgeLower;
    }

    public int getDemandAgeUpper() {
        return demandAgeUpper;
    }

    public void setDemandAgeUpper(int demandAgeUpper) {
        this.demandAgeUpper = demandAgeUpper;
    }

    public int getDemandHeightLower() {
        return demandHeightLower;
    }

    /**
     * Like the age pair, lower and upper height are independent ints with no range check between
     * them.
     */
    public void setDemandHeightLower(int demandHeightLower) {
        this.demandHeightLower = demandHeightLower;
    }

    public int getDemandHeightUpper() {
        return demandHeightUpper;
    }

    public void setDemandHeightUpper(int demandHeightUpper) {
        this.demandHeightUpper = demandHeightUpper;
    }

    public int getDemandDegree() {
        return demandDegree;
    }

    public void setDemandDegree(int demandDegree) {
        this.demandDegree = demandDegree;
    }

    public int getDemandMonthlyIncome() {
        return demandMonthlyIncome;
    }

    public void setDemandMonthlyIncome(int demandMonthlyIncome) {
        this.demandMonthlyIncome = demandMonthlyIncome;
    }

    public int getDemandLivePlaceProvince() {
        return demandLivePlaceProvince;
    }

    /**
     * Province and city are separate ids set one at a time, and nothing here links them, so
     * setting one does not update the other.
     */
    public void setDemandLivePlaceProvince(int demandLivePlaceProvince) {
        this.demandLivePlaceProvince = demandLivePlaceProvince;
    }

    public int getDemandLivePlaceCity() {
        return demandLivePlaceCity;
    }

    public void setDemandLivePlaceCity(int demandLivePlaceCity) {
        this.demandLivePlaceCity = demandLivePlaceCity;
    }

    @Override
    public String toString() {
        // Lists the eight fields in declaration order; a fresh instance prints
        // "UserDemandInfoParam{demandAgeLower=0, demandAgeUpper=0, ...}" with every value 0.
        return "UserDemandInfoParam{" +
                "demandAgeLower=" + demandAgeLower +
                ", demandAgeUpper=" + demandAgeUpper +
                ", demandHeightLower=" + demandHeightLower +
                ", demandHeightUpper=" + demandHeightUpper +
                ", demandDegree=" + demandDegree +
                ", demandMonthlyIncome=" + demandMonthlyIncome +
                ", demandLivePlaceProvince=" + demandLivePlaceProvince +
                ", demandLivePlaceCity=" + demandLivePlaceCity +
                '}';
    }
}
