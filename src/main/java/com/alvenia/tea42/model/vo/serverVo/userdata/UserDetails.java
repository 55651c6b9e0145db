/*
 * Extends the base user info with a full profile: photos, a completeness score, self-described
 * traits, background, the partner criteria the user demands, privacy switches, float trait scores
 * and an IM code. Every accessor reads or writes one field with no checks. Most fields are also
 * public, so a value set through either path is the one that is serialized and returned.
 */
package com.alvenia.tea42.model.vo.serverVo.userdata;

import com.alvenia.tea42.model.vo.serverVo.UserPhoto;

import java.io.Serializable;
import java.util.List;

public class UserDetails extends UserInfo implements Serializable {
    /**
     * Fixed stream id checked by Java serialization; changing it stops earlier serialized forms
     * from being read.
     */
    private static final long serialVersionUID = 4319631363345986007L;

    /**
     * Starts as null; the setter stores the given list itself rather than a copy, so later changes
     * to that list show through.
     */
    public List<UserPhoto> userPhotoList;

    /**
     * Plain int with no range check here; any bound on the score must be kept by whoever sets it.
     */
    public int infoFinishScore;

    /**
     * Held as an int code; this class neither validates nor maps the value, and the same holds for
     * the other int traits below.
     */
    public int maritalStatus;

    public int appearance;

    public int figure;

    public int temperament;

    public int taste;

    public int disposition;

    /**
     * One of the few String fields, so it stays null until set, while the int fields default to
     * zero.
     */
    public String graduateSchool;

    public int bloodType;

    public int nation;

    public int carSituation;

    /**
     * Start of the demanded-partner criteria; each is stored as given, and zero is the value when
     * it is unset.
     */
    public int demandMaritalStatus;

    public int demandLivePlaceProvince;

    public int demandLivePlaceCity;

    public int interestePlaceCount;

    /**
     * These switches are held as ints rather than booleans, so their accessors return whatever
     * number was stored.
     */
    public int allowAutoAddFriends;

    public int allowMatch;

    public int allowShowMySingleFriend;

    public int hometownProvince;

    /**
     * A String like graduateSchool, so it is null rather than zero when unset.
     */
    public String industry;

    public int monthlyIncome;

    public int estate;

    public int demandSex;

    /**
     * The lower and upper bounds are separate fields with no check that lower stays at or below
     * upper, so a range such as 30 to 25 is stored unchanged.
     */
    public int demandAgeLower;

    public int demandAgeUpper;

    /**
     * Paired the same way as the age bounds: each is set on its own and never compared here.
     */
    public int demandHeightLower;

    public int demandHeightUpper;

    public int demandDegree;

    public int demandEstate;

    public int demandMonthlyIncome;

    private double everange;

    /**
     * These float scores are kept apart from the similarly named int traits above; setting one
     * never updates the other.
     */
    public float fiAppearance;
    public float fiFigure;
    public float fiPersonality;
    public float fiTaste;
    public float fiTemperment;

    /**
     * Private, so it can be reached only through getImCode and setImCode; null until set.
     */
    private String imCode;


    /**
     * Returns the stored reference, so a caller that changes the returned list changes this
     * object's list.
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

    /**
     * From here on the accessors follow a different order from the fields, but each still reads or
     * writes only its own field.
     */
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

    /**
     * Returns the stored count as is; nothing here derives it from other fields.
     */
    public int getInterestePlaceCount() {
        return interestePlaceCount;
    }

    public void setInterestePlaceCount(int interestePlaceCount) {
        this.interestePlaceCount = interestePlaceCount;
    }

    /**
     * Reads the same public field a caller could read directly, so both paths always agree.
     */
    public int getAllowAutoAddFriends() {
        return allowAutoAddFriends;
    }

    public void setAllowAutoAddFriends(int allowAutoAddFriends) {
        this.allowAutoAddFriends = allowAutoAddFriends;
    }

    /**
     * The float accessors pass values through unchanged, with no rounding or clamping.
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

    public String getImCode() {
        return imCode;
    }

    public void setImCode(String imCode) {
        this.imCode = imCode;
    }
}
