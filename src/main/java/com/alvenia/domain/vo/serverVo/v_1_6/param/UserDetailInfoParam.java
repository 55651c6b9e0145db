/*
 * Holds the personal-detail values a user submits: hometown province and city, nation, blood type,
 * zodiac, family members, children, estate and car, each as an int. Getters and setters copy one
 * field each with no checks, and toString renders all nine fields. Unset fields read 0.
 */
package com.alvenia.domain.vo.serverVo.v_1_6.param;

import java.io.Serializable;

/**
 * @desc 用户资料(个人信息)修改入力
 */
public class UserDetailInfoParam implements Serializable {

    /**籍贯省ID*/
    private int hometownProvince;
    /**籍贯市ID*/
    private int hometownCity;
    /**民族ID*/
    private int nation;
    /**血型ID*/
    private int bloodtype;
    /**星座ID*/
    private int zodiac;
    /**家庭成员*/
    private int familyNumber;
    /**子女*/
    private int childSituation;
    /**房产*/
    private int estate;
    /**车产*/
    private int carSituation;

    public int getHometownProvince() {
        return hometownProvince;
    }

    /**
     * Province and city are stored in separate fields, so setting one leaves the other unchanged.
     */
    public void setHometownProvince(int hometownProvince) {
        this.hometownProvince = hometownProvince;
    }

    public int getNation() {
        return nation;
    }

    public void setNation(int nation) {
        this.nation = nation;
    }

    public int getBloodtype() {
        return bloodtype;
    }

    public void setBloodtype(int bloodtype) {
        this.bloodtype = bloodtype;
    }

    public int getZodiac() {
        return zodiac;
    }

    public void setZodiac(int zodiac) {
        this.zodiac = zodiac;
    }

    public int getFamilyNumber() {
        return familyNumber;
    }

    /**
     * familyNumber is a plain int, so any value passed, negative included, is stored as is.
     */
    public void setFamilyNumber(int familyNumber) {
        this.familyNumber = familyNumber;
    }

    public int getChildSituation() {
        return childSituation;
    }

    public void setChildSituation(int childSituation) {
        this.childSituation = childSituation;
    }

    public int getEstate() {
        return estate;
    }

    public void setEstate(int estate) {
        this.estate = estate;
    }

    public int getCarSituation() {
        return carSituation;
    }

    public void setCarSituation(int carSituation) {
        this.carSituation = carSituation;
    }


    /**
     * These hometownCity accessors sit after the others, but toString still prints hometownCity
     * second, following the field order.
     */
    public int getHometownCity() {
        return hometownCity;
    }

    public void setHometownCity(int hometownCity) {
        this.hometownCity = hometownCity;
    }

    @Override
    public String toString() {
        // Prints the nine fields in declaration order; a fresh instance gives
        // "UserDetailInfoParam{hometownProvince=0, hometownCity=0, ..., carSituation=0}".
        return "UserDetailInfoParam{" +
                "hometownProvince=" + hometownProvince +
                ", hometownCity=" + hometownCity +
                ", nation=" + nation +
                ", bloodtype=" + bloodtype +
                ", zodiac=" + zodiac +
                ", familyNumber=" + familyNumber +
                ", childSituation=" + childSituation +
                ", estate=" + estate +
                ", carSituation=" + carSituation +
                '}';
    }
}
