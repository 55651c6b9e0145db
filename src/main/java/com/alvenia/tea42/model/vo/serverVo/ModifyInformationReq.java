/*
 * Carries one user's profile values and match preferences together as a serializable request
 * object, with no logic beyond accessors and a text form. Every field is public and also has a
 * getter and setter, so a caller or a bean-based mapper can read or write the same value either
 * way. Int fields start at 0 and String fields at null until set, so this object alone cannot tell
 * an unset code from an explicit 0.
 */
package com.alvenia.tea42.model.vo.serverVo;

import java.io.Serializable;

/**
 * Serializable works here because every field is either a primitive or a String, both of which
 * Java can serialize.
 */
public class ModifyInformationReq implements Serializable {

	/**
	 * The fixed serialVersionUID lets objects written by one build be read by another, and
	 * changing it makes Java deserialization reject streams written with the old value.
	 */
	private static final long serialVersionUID = 3772528976449377828L;
	
	// 修改信息
	public int height; 
	
	public int degree;

	public int liveProvince;

	/**
	 * liveCity and liveProvince are stored independently, and nothing here checks that the city
	 * belongs to the province.
	 */
	public int liveCity;
	
	public int hometownProvince;
	
	/**
	 * industry and job are free text, unlike the surrounding int codes, so they remain null rather
	 * than 0 when never set.
	 */
	public String industry;
	
	public String job;
	
	public int monthlyIncome;
	
	public int estate;

	public int demandSex;

	/**
	 * The age bounds are kept exactly as given, with no check that lower is at most upper, so
	 * lower 30 and upper 25 stay as 30 and 25.
	 */
	public int demandAgeLower;

	public int demandAgeUpper;
	
	/**
	 * As with the age bounds, no ordering is enforced between the lower and upper height.
	 */
	public int demandHeightLower;

	public int demandHeightUpper;

	public int demandDegree;

	public int demandEstate;

	public int demandMonthlyIncome;
	
	public int maritalStatus;
	
	public int appearance;
	
	public int figure;
	
	public int temperament;
	
	public int taste;
	
	public int disposition;
	
	/**
	 * The preferred province and city are set separately, so either one may be 0 while the other
	 * holds a value.
	 */
	public int demandLivePlaceProvince;

	public int demandLivePlaceCity;
	
	/**
	 * graduateSchool is the third String field and, like industry and job, stays null until set.
	 */
	public String graduateSchool;
	
	public int bloodType;
	
	public int nation;
	
	public int carSituation;
	
	public int demandMaritalStatus;

	
	/**
	 * Each getter and setter reads or writes its public field directly, with no range check or
	 * conversion, so a value set through the field is the same one the getter returns.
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

	/**
	 * Lists 20 of the 30 fields, in its own order (monthlyIncome comes before demandSex and
	 * estate). It leaves out hometownProvince, industry, job, maritalStatus, graduateSchool,
	 * bloodType, nation, carSituation, demandMaritalStatus and demandLivePlaceCity. A fresh object
	 * prints as ModifyInformationReq{height=0, degree=0, …, demandLivePlaceProvince=0}.
	 */
	@Override
	public String toString() {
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
