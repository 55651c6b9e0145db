/*
 * Input bean for a basic-profile edit, carrying fifteen fields that match UserInfoV1_6 fields of
 * the same name and type, so values can be copied across by name. Each has a plain getter and
 * setter with no validation. Ints default to 0 and strings to null, so an omitted int cannot be
 * told from an explicit 0 here. Fourteen of the fields have a matching modifyCount_ counter in
 * UserInfoV1_6; birthday is the one without.
 */
package com.alvenia.domain.vo.serverVo.v_1_6.param;

import java.io.Serializable;

/**
 * 用户资料(基本信息)修改入力
 */
public class UserBaseInfoParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private int sex;

    /**
     * This input has no age field, unlike UserInfoV1_6, so any age stored there must come from
     * somewhere other than this object.
     */
    private long birthday;

    /**
     * Sent alongside birthday rather than derived from it; the two can disagree, and nothing here
     * checks them.
     */
    private int constellation;

    private int height;

    private int weight;

    /**
     * Province and city are separate codes, with no check that the city lies in the province.
     */
    private int liveProvince;

    private int liveCity;

    private int degree;

    /**
     * School, industry and company are free strings; null means the client did not supply a value.
     */
    private String graduateSchool;

    private String industry;

    private String company;

    private int monthlyIncome;

    private int maritalstatus;

    private int marriageAttitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getConstellation() {
        return constellation;
    }

    public void setConstellation(int constellation) {
        this.constellation = constellation;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getLiveProvince() {
        return liveProvince;
    }

    public void setLiveProvince(int liveProvince) {
        this.liveProvince = liveProvince;
    }

    public int getLiveCity() {
        return liveCity;
    }

    public void setLiveCity(int liveCity) {
        this.liveCity = liveCity;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getMonthlyIncome() {
        return monthlyIncome;
    }

    public void setMonthlyIncome(int monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public int getMaritalstatus() {
        return maritalstatus;
    }

    public void setMaritalstatus(int maritalstatus) {
        this.maritalstatus = maritalstatus;
    }

    public int getMarriageAttitude() {
        return marriageAttitude;
    }

    public void setMarriageAttitude(int marriageAttitude) {
        this.marriageAttitude = marriageAttitude;
    }
}
