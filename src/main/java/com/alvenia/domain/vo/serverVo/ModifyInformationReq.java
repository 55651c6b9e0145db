/*
 * Carries the profile a user submits when saving their information: their own attributes (height,
 * degree, residence, hometown, income, estate, marital status, looks, blood type, nation, car,
 * school, industry, job) and the partner criteria they want (sex, age and height bounds, degree,
 * estate, income, marital status, residence). Most values are int codes; graduateSchool, industry
 * and job are free text. Each field is public and also has a get/set pair that only reads or
 * assigns it, so both routes work on the same state. A new instance holds 0 in every int field and
 * null in every String field until something sets them.
 */
package com.alvenia.domain.vo.serverVo;

import java.io.Serializable;

/**
 * 保存资料请求实体
 */
public class ModifyInformationReq implements Serializable {

    /**
     * The fixed value keeps serialized instances readable after compatible edits to the class;
     * changing it makes earlier serialized data fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 3772528976449377828L;
    // 身高
    public int height;
    // 学历
    public int degree;
    // 现居省
    public int liveProvince;
    // 现居市
    public int liveCity;
    // 婚姻状况
	public int maritalStatus;
	// 家乡省
	public int  hometownProvince;
    // 月收入
    public int monthlyIncome;
    // 意向性别
    public int demandSex;
    // 房产
    public int estate;
    // 意向年龄下限
    public int demandAgeLower;
    // 意向年龄上限
    public int demandAgeUpper;
    // 意向身高下限
    public int demandHeightLower;
    // 意向身高上限
    public int demandHeightUpper;
    // 意向学历
    public int demandDegree;
    // 意向房产
    public int demandEstate;
    // 意向月收入
    public int demandMonthlyIncome;
    // 意向婚姻状态
    public int demandMaritalStatus;
    
    // 外貌
    public int appearance;
    /**
     * Like appearance, these carry no range check: any int passed to their setters is stored as
     * given, and 0 is what an unset field reads as.
     */
    public int figure;
    public int temperament;
    public int taste;
    public int disposition;
    
    // 意向省份
    public int demandLivePlaceProvince;
    /**
     * Pairs with demandLivePlaceProvince; the two are set independently, so nothing here keeps the
     * city consistent with the province.
     */
    public int demandLivePlaceCity;
    
    /**
     * nation is reachable only through its field or its getter and setter; it is not part of the
     * toString output below.
     */
    public int nation;   // 民族 
    
    
    // 毕业院校
    public String graduateSchool;
    
    // 血型
    public int bloodType;
    
    // 行业
    public String industry;
    
    // 工作
    public String job;
    
    // 购车状况
    public int carSituation;



    /**
     * Each accessor below is a bare read or assignment of the public field of the same name, so
     * writing the field directly has exactly the same effect as calling the setter.
     */
    public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getDegree() {
		return degree;
	}

	public void setDegree(int degree) {
		this.degree = degree;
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

	public int getHometownProvince() {
		return hometownProvince;
	}

	public void setHometownProvince(int hometownProvince) {
		this.hometownProvince = hometownProvince;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public int getMonthlyIncome() {
		return monthlyIncome;
	}

	public void setMonthlyIncome(int monthlyIncome) {
		this.monthlyIncome = monthlyIncome;
	}

	public int getEstate() {
		return estate;
	}

	public void setEstate(int estate) {
		this.estate = estate;
	}

	public int getDemandSex() {
		return demandSex;
	}

	public void setDemandSex(int demandSex) {
		this.demandSex = demandSex;
	}

	public int getDemandAgeLower() {
		return demandAgeLower;
	}

	/**
	 * The lower and upper age bounds are stored separately and never compared here: calling
	 * setDemandAgeLower(30) then setDemandAgeUpper(25) keeps both values, so any code that needs a
	 * valid range must check it itself.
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
	 * The same holds for the height bounds: nothing stops the lower value from exceeding the upper
	 * one.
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

	public int getDemandEstate() {
		return demandEstate;
	}

	public void setDemandEstate(int demandEstate) {
		this.demandEstate = demandEstate;
	}

	public int getDemandMonthlyIncome() {
		return demandMonthlyIncome;
	}

	public void setDemandMonthlyIncome(int demandMonthlyIncome) {
		this.demandMonthlyIncome = demandMonthlyIncome;
	}

	public int getMaritalStatus() {
		return maritalStatus;
	}

	public void setMaritalStatus(int maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public int getAppearance() {
		return appearance;
	}

	public void setAppearance(int appearance) {
		this.appearance = appearance;
	}

	public int getFigure() {
		return figure;
	}

	public void setFigure(int figure) {
		this.figure = figure;
	}

	public int getTemperament() {
		return temperament;
	}

	public void setTemperament(int temperament) {
		this.temperament = temperament;
	}

	public int getTaste() {
		return taste;
	}

	public void setTaste(int taste) {
		this.taste = taste;
	}

	public int getDisposition() {
		return disposition;
	}

	public void setDisposition(int disposition) {
		this.disposition = disposition;
	}

	public String getGraduateSchool() {
		return graduateSchool;
	}

	/**
	 * Stays null until set, unlike the int fields, which read as 0; callers that read it must
	 * allow for null.
	 */
	public void setGraduateSchool(String graduateSchool) {
		this.graduateSchool = graduateSchool;
	}

	public int getBloodType() {
		return bloodType;
	}

	public void setBloodType(int bloodType) {
		this.bloodType = bloodType;
	}

	public int getNation() {
		return nation;
	}

	public void setNation(int nation) {
		this.nation = nation;
	}

	public int getCarSituation() {
		return carSituation;
	}

	public void setCarSituation(int carSituation) {
		this.carSituation = carSituation;
	}

	public int getDemandMaritalStatus() {
		return demandMaritalStatus;
	}

	public void setDemandMaritalStatus(int demandMaritalStatus) {
		this.demandMaritalStatus = demandMaritalStatus;
	}

	public int getDemandLivePlaceProvince() {
		return demandLivePlaceProvince;
	}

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
		// Builds a one-line text from a fixed subset of the fields. Fields not named here, such as
		// maritalStatus, hometownProvince, demandMaritalStatus, demandLivePlaceCity, nation,
		// bloodType, carSituation and the three String fields, never appear in it, so a newly
		// added field must be appended by hand to show up.
		return "ModifyInformationReq{" +
				"height=" + height +
				", degree=" + degree +
				", liveProvince=" + liveProvince +
				", liveCity=" + liveCity +
				", monthlyIncome=" + monthlyIncome +
				", demandSex=" + demandSex +
				", estate=" + estate +
				", demandAgeLower=" + demandAgeLower +
				", demandAgeUpper=" + demandAgeUpper +
				", demandHeightLower=" + demandHeightLower +
				", demandHeightUpper=" + demandHeightUpper +
				", demandDegree=" + demandDegree +
				", demandEstate=" + demandEstate +
				", demandMonthlyIncome=" + demandMonthlyIncome +
				", figure=" + figure +
				", appearance=" + appearance +
				", temperament=" + temperament +
				", taste=" + taste +
				", disposition=" + disposition +
				", demandLivePlaceProvince=" + demandLivePlaceProvince +
				'}';
	}
}
