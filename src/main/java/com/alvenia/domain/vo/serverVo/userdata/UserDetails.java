/*
 * Carries a user's full profile on top of UserInfo: their own attributes such as school, marital
 * status, hometown, nation, estate, car, income and industry; five float scores plus separate int
 * ratings for appearance, figure, temperament and taste; partner requirements kept as demand
 * fields, with lower and upper bounds for age and height; matching and privacy switches stored as
 * ints; and a photo list. Most fields are public and also have plain getters and setters with no
 * validation, so values can be written either way and no ranges are enforced here.
 */
package com.alvenia.domain.vo.serverVo.userdata;

import com.alvenia.domain.vo.serverVo.UserPhoto;

import java.io.Serializable;
import java.util.List;

public class UserDetails extends UserInfo implements Serializable {

	private static final long serialVersionUID = 4319631363345986007L;

	/**
	 * Public field; the getter and setter only pass the reference, so null is accepted.
	 */
	public String 									graduateSchool;	

	public int 										maritalStatus;
	public int 										demandMaritalStatus;	//求偶状态 
	public int 										hometownProvince;		//用户故乡省份

	public int 										nation;					//民族

	public int 										estate;					//房产
	public int 										carSituation;			//车况
	public int 										monthlyIncome;			//月收入
	public String 									industry;				//行业

	/**
	 * These fi-prefixed float scores sit beside the int fields appearance, figure, temperament and
	 * taste further down; the two sets are separate fields, and no code keeps them in step.
	 */
	public float 									fiAppearance;			//外貌
	public float 									fiFigure;				//身材
	public float 									fiTemperment;			//气质
	public float 									fiTaste;				//品味
	public float 									fiPersonality;			//性格

	public int 										disposition;
	public int 										infoFinishScore;
	/**
	 * The allow switches are ints rather than booleans, so any value can be stored; this class
	 * does not limit them to two states.
	 */
	public int										allowMatch;
	public int 										allowAutoAddFriends;
	public int										allowShowMySingleFriend;		//是否允许显示我的单身好友
	private double 									everange;
	/**
	 * setUserPhotoList stores the given list itself, so later edits to that list change this
	 * profile too.
	 */
	public List<UserPhoto> 							userPhotoList;

	

	public int 										appearance;
	public int 										demandSex;
	/**
	 * Age and height demands are stored as separate lower and upper ints; nothing checks their
	 * order, so a lower of 30 and an upper of 25 are kept exactly as given.
	 */
	public int 										demandAgeLower;
	public int 										demandAgeUpper;
	public int 										figure;
	public int 										demandHeightLower;
	public int 										demandHeightUpper;
	public int 										temperament;
	public int 										demandDegree;
	public int 										bloodType;
	public int 										demandEstate;
	public int 										taste;
	public int 										demandMonthlyIncome;
	/**
	 * Province and city demands are independent ints; setting one does not clear or check the
	 * other.
	 */
	public int 										demandLivePlaceProvince;
	public int 										demandLivePlaceCity;
	public int 										interestePlaceCount;
	/**
	 * Private, unlike most profile fields, so it can only be changed through setImCode.
	 */
	private String 									imCode;
	/**
	 * Each accessor below reads or assigns one field directly; because most fields are also
	 * public, direct writes bypass these setters, so a check added only to a setter will not
	 * always hold.
	 */
	public List<UserPhoto> getUserPhotoList() {
		return userPhotoList;
	}
	public void setUserPhotoList(List<UserPhoto> userPhotoList) {
		this.userPhotoList = userPhotoList;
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
	/**
	 * Returns the raw int, so callers decide which values count as allowed; there is no boolean
	 * view.
	 */
	public int getAllowMatch() {
		return allowMatch;
	}
	public void setAllowMatch(int allowMatch) {
		this.allowMatch = allowMatch;
	}
	public int getAllowShowMySingleFriend() {
		return allowShowMySingleFriend;
	}
	public void setAllowShowMySingleFriend(int allowShowMySingleFriend) {
		this.allowShowMySingleFriend = allowShowMySingleFriend;
	}
	public int getInfoFinishScore() {
		return infoFinishScore;
	}
	public void setInfoFinishScore(int infoFinishScore) {
		this.infoFinishScore = infoFinishScore;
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
	public int getInterestePlaceCount() {
		return interestePlaceCount;
	}
	public void setInterestePlaceCount(int interestePlaceCount) {
		this.interestePlaceCount = interestePlaceCount;
	}
	public int getAllowAutoAddFriends() {
		return allowAutoAddFriends;
	}
	public void setAllowAutoAddFriends(int allowAutoAddFriends) {
		this.allowAutoAddFriends = allowAutoAddFriends;
	}
	/**
	 * The float getters return the stored score unchanged, with no rounding to match the int
	 * ratings above.
	 */
	public float getFiAppearance() {
		return fiAppearance;
	}
	public void setFiAppearance(float fiAppearance) {
		this.fiAppearance = fiAppearance;
	}
	public float getFiFigure() {
		return fiFigure;
	}
	public void setFiFigure(float fiFigure) {
		this.fiFigure = fiFigure;
	}
	public float getFiTemperment() {
		return fiTemperment;
	}
	public void setFiTemperment(float fiTemperment) {
		this.fiTemperment = fiTemperment;
	}
	public float getFiTaste() {
		return fiTaste;
	}
	public void setFiTaste(float fiTaste) {
		this.fiTaste = fiTaste;
	}
	public float getFiPersonality() {
		return fiPersonality;
	}
	public void setFiPersonality(float fiPersonality) {
		this.fiPersonality = fiPersonality;
	}
	/**
	 * The only way to read imCode from outside, since the field is private.
	 */
	public String getImCode() {
		return imCode;
	}
	public void setImCode(String imCode) {
		this.imCode = imCode;
	}
	
	
}
