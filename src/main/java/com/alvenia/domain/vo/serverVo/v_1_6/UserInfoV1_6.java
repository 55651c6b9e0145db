/*
 * Serializable profile view of one user, gathering identity, personal attributes as int codes,
 * partner requirements, friend and matchmaking counts, status codes, per-attribute edit counters,
 * flags, and three nested objects: a path value, a photo list and a score, money and love-value
 * bundle. Every member is a private field with a plain getter and setter that reads or writes it
 * directly, with no validation, derivation or copying, so the object only carries what its caller
 * put in. Fields never set keep Java defaults: 0 for numbers, false for booleans, and null for
 * strings, lists and nested objects.
 */
package com.alvenia.domain.vo.serverVo.v_1_6;

import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.domain.vo.serverVo.v_1_7.ScoreMoneyVo;
import java.io.Serializable;
import java.util.List;

/**
 * 用户详细资料（v1.6）
 */
public class UserInfoV1_6 implements Serializable {

    /**
     * Fixed at 1, so Java serialization treats differently compiled copies of this class as
     * compatible and falls back to its default rules for added or removed fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Two separate long identifiers are carried; nothing here derives one from the other, and both
     * read 0 until set.
     */
    private long uid;

    private long uuid;

    /**
     * Name, school, company, industry and self-introduction are free strings; null means the
     * caller supplied none.
     */
    private String name;

    /**
     * Held as a raw long beside separate age, constellation and zodiac fields; none of those is
     * computed from it here, so updating one leaves the others as they were.
     */
    private long birthday;

    private String graduateSchool;

    private String company;

    private String industry;

    /**
     * Free text with no length limit in this class, and unlike name, school, company and industry
     * it has no edit counter.
     */
    private String selfIntroduce;

    /**
     * From here most attributes are int codes whose meanings live outside this class; each
     * defaults to 0, so a code of 0 cannot be told apart from a field that was never set.
     */
    private int appearance;

    private int bloodtype;

    private int carSituation;

    private int childSituation;

    private int degree;

    /**
     * Partner requirements use lower and upper pairs for age and height; no setter compares the
     * bounds, so keeping lower at or below upper is left to the code that fills the object.
     */
    private int demandAgeLower;

    private int demandAgeUpper;

    private int demandDegree;

    private int demandHeightLower;

    private int demandHeightUpper;

    /**
     * Required city and province are independent codes, and the class never checks that the city
     * lies in the province; the same holds for the hometown and living-place pairs.
     */
    private int demandLivePlaceCity;

    private int demandLivePlaceProvince;

    /**
     * A single code rather than a range, unlike the age and height requirements, and stored apart
     * from the user's own monthlyIncome.
     */
    private int demandMonthlyIncome;

    private int disposition;

    private int estate;

    private int familyNumber;

    private int figure;

    private int hometownCity;

    private int hometownProvince;

    /**
     * Stored as given; this class does not count filled fields to produce it.
     */
    private int infoFinishScore;

    private int liveCity;

    private int maritalstatus;

    private int marriageAttitude;

    private int monthlyIncome;

    private int nation;

    /**
     * Friend and matchmaking counters are plain ints written by the caller; nothing here
     * increments them or keeps the single and non-single counts equal to any total.
     */
    private int nonsingleFriendsCount;

    private int pairMakeCount;

    private int recommendCount;

    private int sex;

    private int singleFriendsCount;

    private int taste;

    private int temperament;

    /**
     * Int with no unit stated in this class; edits to it are tracked separately in
     * modifyCount_weight.
     */
    private int weight;

    private int zodiac;

    /**
     * Status codes set by the caller; no allowed values or transitions are enforced here.
     */
    private int heartStatus;

    private int userRelationStatus;

    /**
     * Kept apart from birthday, so it holds whatever age the caller computed and does not advance
     * with time.
     */
    private int age;

    /**
     * Kept beside zodiac and birthday as a separate code; each has its own edit counter, so they
     * can be reported as changed independently.
     */
    private int constellation;

    private int height;

    /**
     * Declared apart from liveCity, but Java serialization matches fields by name rather than
     * position, so this order has no effect on the stream.
     */
    private int liveProvince;

    private int role;

    /**
     * Twenty-four edit counters follow, each named modifyCount_ plus the attribute it tracks; all
     * start at 0 and the class sets no cap. Several attributes, among them appearance,
     * disposition, figure, taste, temperament, birthday and the demand fields, have no counter.
     */
    private int modifyCount_age;

    private int modifyCount_bloodtype;

    private int modifyCount_carSituation;

    private int modifyCount_childSituation;

    private int modifyCount_company;

    private int modifyCount_constellation;

    private int modifyCount_degree;

    private int modifyCount_estate;

    private int modifyCount_familyNumber;

    private int modifyCount_graduateSchool;

    private int modifyCount_height;

    private int modifyCount_hometownCity;

    private int modifyCount_hometownProvince;

    private int modifyCount_industry;

    private int modifyCount_liveCity;

    private int modifyCount_liveProvince;

    private int modifyCount_maritalstatus;

    private int modifyCount_marriageAttitude;

    private int modifyCount_monthlyIncome;

    private int modifyCount_name;

    private int modifyCount_nation;

    private int modifyCount_sex;

    private int modifyCount_weight;

    private int modifyCount_zodiac;

    /**
     * Three flags default to false, so a flag the caller never set reads the same as an explicit
     * false.
     */
    private boolean friendFlag;

    private boolean fateFlag;

    private boolean recommendGameFlag;

    /**
     * Type from this package; null unless the caller attaches one, so readers must check before
     * use.
     */
    private PathAllVo pathAllVo;

    /**
     * Null until set, which is not the same as an empty list; readers must handle both.
     */
    private List<UserPhoto> userPhotoList;

    /**
     * Nested score, money and love-value bundle from the v1.7 package; null unless set, and its
     * three ints are separate from every field above.
     */
    private ScoreMoneyVo scoreMoneyVo;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the raw long exactly as set; its unit and epoch are fixed by whatever produced it.
     */
    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getSelfIntroduce() {
        return selfIntroduce;
    }

    public void setSelfIntroduce(String selfIntroduce) {
        this.selfIntroduce = selfIntroduce;
    }

    public int getAppearance() {
        return appearance;
    }

    public void setAppearance(int appearance) {
        this.appearance = appearance;
    }

    public int getBloodtype() {
        return bloodtype;
    }

    public void setBloodtype(int bloodtype) {
        this.bloodtype = bloodtype;
    }

    public int getCarSituation() {
        return carSituation;
    }

    public void setCarSituation(int carSituation) {
        this.carSituation = carSituation;
    }

    public int getChildSituation() {
        return childSituation;
    }

    public void setChildSituation(int childSituation) {
        this.childSituation = childSituation;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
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

    public int getDemandDegree() {
        return demandDegree;
    }

    public void setDemandDegree(int demandDegree) {
        this.demandDegree = demandDegree;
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

    /**
     * Sets only the upper bound; an upper value below the stored lower one is accepted without
     * complaint.
     */
    public void setDemandHeightUpper(int demandHeightUpper) {
        this.demandHeightUpper = demandHeightUpper;
    }

    public int getDemandLivePlaceCity() {
        return demandLivePlaceCity;
    }

    public void setDemandLivePlaceCity(int demandLivePlaceCity) {
        this.demandLivePlaceCity = demandLivePlaceCity;
    }

    public int getDemandLivePlaceProvince() {
        return demandLivePlaceProvince;
    }

    public void setDemandLivePlaceProvince(int demandLivePlaceProvince) {
        this.demandLivePlaceProvince = demandLivePlaceProvince;
    }

    public int getDemandMonthlyIncome() {
        return demandMonthlyIncome;
    }

    public void setDemandMonthlyIncome(int demandMonthlyIncome) {
        this.demandMonthlyIncome = demandMonthlyIncome;
    }

    public int getDisposition() {
        return disposition;
    }

    public void setDisposition(int disposition) {
        this.disposition = disposition;
    }

    public int getEstate() {
        return estate;
    }

    public void setEstate(int estate) {
        this.estate = estate;
    }

    public int getFamilyNumber() {
        return familyNumber;
    }

    public void setFamilyNumber(int familyNumber) {
        this.familyNumber = familyNumber;
    }

    public int getFigure() {
        return figure;
    }

    public void setFigure(int figure) {
        this.figure = figure;
    }

    public int getHometownCity() {
        return hometownCity;
    }

    public void setHometownCity(int hometownCity) {
        this.hometownCity = hometownCity;
    }

    public int getHometownProvince() {
        return hometownProvince;
    }

    public void setHometownProvince(int hometownProvince) {
        this.hometownProvince = hometownProvince;
    }

    public int getInfoFinishScore() {
        return infoFinishScore;
    }

    public void setInfoFinishScore(int infoFinishScore) {
        this.infoFinishScore = infoFinishScore;
    }

    public int getLiveCity() {
        return liveCity;
    }

    public void setLiveCity(int liveCity) {
        this.liveCity = liveCity;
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

    public int getMonthlyIncome() {
        return monthlyIncome;
    }

    public void setMonthlyIncome(int monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public int getNation() {
        return nation;
    }

    public void setNation(int nation) {
        this.nation = nation;
    }

    public int getNonsingleFriendsCount() {
        return nonsingleFriendsCount;
    }

    public void setNonsingleFriendsCount(int nonsingleFriendsCount) {
        this.nonsingleFriendsCount = nonsingleFriendsCount;
    }

    public int getPairMakeCount() {
        return pairMakeCount;
    }

    public void setPairMakeCount(int pairMakeCount) {
        this.pairMakeCount = pairMakeCount;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSingleFriendsCount() {
        return singleFriendsCount;
    }

    public void setSingleFriendsCount(int singleFriendsCount) {
        this.singleFriendsCount = singleFriendsCount;
    }

    public int getTaste() {
        return taste;
    }

    public void setTaste(int taste) {
        this.taste = taste;
    }

    public int getTemperament() {
        return temperament;
    }

    public void setTemperament(int temperament) {
        this.temperament = temperament;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getZodiac() {
        return zodiac;
    }

    public void setZodiac(int zodiac) {
        this.zodiac = zodiac;
    }

    public int getHeartStatus() {
        return heartStatus;
    }

    public void setHeartStatus(int heartStatus) {
        this.heartStatus = heartStatus;
    }

    public int getUserRelationStatus() {
        return userRelationStatus;
    }

    public void setUserRelationStatus(int userRelationStatus) {
        this.userRelationStatus = userRelationStatus;
    }

    /**
     * Returns the stored value as is; no date arithmetic on birthday happens here, so repeated
     * calls agree until setAge is called.
     */
    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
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

    public int getLiveProvince() {
        return liveProvince;
    }

    public void setLiveProvince(int liveProvince) {
        this.liveProvince = liveProvince;
    }

    public int getRole() {
        return role;
    }

    /**
     * Accepts any int; role values and allowed changes are not checked here.
     */
    public void setRole(int role) {
        this.role = role;
    }

    public int getModifyCount_age() {
        return modifyCount_age;
    }

    /**
     * Replaces the stored count outright; to record one more edit a caller reads the value, adds
     * one and writes it back, so 2 becomes 3.
     */
    public void setModifyCount_age(int modifyCount_age) {
        this.modifyCount_age = modifyCount_age;
    }

    public int getModifyCount_bloodtype() {
        return modifyCount_bloodtype;
    }

    public void setModifyCount_bloodtype(int modifyCount_bloodtype) {
        this.modifyCount_bloodtype = modifyCount_bloodtype;
    }

    public int getModifyCount_carSituation() {
        return modifyCount_carSituation;
    }

    public void setModifyCount_carSituation(int modifyCount_carSituation) {
        this.modifyCount_carSituation = modifyCount_carSituation;
    }

    public int getModifyCount_childSituation() {
        return modifyCount_childSituation;
    }

    public void setModifyCount_childSituation(int modifyCount_childSituation) {
        this.modifyCount_childSituation = modifyCount_childSituation;
    }

    public int getModifyCount_company() {
        return modifyCount_company;
    }

    public void setModifyCount_company(int modifyCount_company) {
        this.modifyCount_company = modifyCount_company;
    }

    public int getModifyCount_constellation() {
        return modifyCount_constellation;
    }

    public void setModifyCount_constellation(int modifyCount_constellation) {
        this.modifyCount_constellation = modifyCount_constellation;
    }

    public int getModifyCount_degree() {
        return modifyCount_degree;
    }

    public void setModifyCount_degree(int modifyCount_degree) {
        this.modifyCount_degree = modifyCount_degree;
    }

    public int getModifyCount_estate() {
        return modifyCount_estate;
    }

    public void setModifyCount_estate(int modifyCount_estate) {
        this.modifyCount_estate = modifyCount_estate;
    }

    public int getModifyCount_familyNumber() {
        return modifyCount_familyNumber;
    }

    public void setModifyCount_familyNumber(int modifyCount_familyNumber) {
        this.modifyCount_familyNumber = modifyCount_familyNumber;
    }

    public int getModifyCount_graduateSchool() {
        return modifyCount_graduateSchool;
    }

    public void setModifyCount_graduateSchool(int modifyCount_graduateSchool) {
        this.modifyCount_graduateSchool = modifyCount_graduateSchool;
    }

    public int getModifyCount_height() {
        return modifyCount_height;
    }

    public void setModifyCount_height(int modifyCount_height) {
        this.modifyCount_height = modifyCount_height;
    }

    public int getModifyCount_hometownCity() {
        return modifyCount_hometownCity;
    }

    public void setModifyCount_hometownCity(int modifyCount_hometownCity) {
        this.modifyCount_hometownCity = modifyCount_hometownCity;
    }

    public int getModifyCount_hometownProvince() {
        return modifyCount_hometownProvince;
    }

    public void setModifyCount_hometownProvince(int modifyCount_hometownProvince) {
        this.modifyCount_hometownProvince = modifyCount_hometownProvince;
    }

    public int getModifyCount_industry() {
        return modifyCount_industry;
    }

    public void setModifyCount_industry(int modifyCount_industry) {
        this.modifyCount_industry = modifyCount_industry;
    }

    public int getModifyCount_liveCity() {
        return modifyCount_liveCity;
    }

    public void setModifyCount_liveCity(int modifyCount_liveCity) {
        this.modifyCount_liveCity = modifyCount_liveCity;
    }

    public int getModifyCount_liveProvince() {
        return modifyCount_liveProvince;
    }

    public void setModifyCount_liveProvince(int modifyCount_liveProvince) {
        this.modifyCount_liveProvince = modifyCount_liveProvince;
    }

    public int getModifyCount_maritalstatus() {
        return modifyCount_maritalstatus;
    }

    public void setModifyCount_maritalstatus(int modifyCount_maritalstatus) {
        this.modifyCount_maritalstatus = modifyCount_maritalstatus;
    }

    public int getModifyCount_marriageAttitude() {
        return modifyCount_marriageAttitude;
    }

    public void setModifyCount_marriageAttitude(int modifyCount_marriageAttitude) {
        this.modifyCount_marriageAttitude = modifyCount_marriageAttitude;
    }

    public int getModifyCount_monthlyIncome() {
        return modifyCount_monthlyIncome;
    }

    public void setModifyCount_monthlyIncome(int modifyCount_monthlyIncome) {
        this.modifyCount_monthlyIncome = modifyCount_monthlyIncome;
    }

    public int getModifyCount_name() {
        return modifyCount_name;
    }

    public void setModifyCount_name(int modifyCount_name) {
        this.modifyCount_name = modifyCount_name;
    }

    public int getModifyCount_nation() {
        return modifyCount_nation;
    }

    public void setModifyCount_nation(int modifyCount_nation) {
        this.modifyCount_nation = modifyCount_nation;
    }

    public int getModifyCount_sex() {
        return modifyCount_sex;
    }

    public void setModifyCount_sex(int modifyCount_sex) {
        this.modifyCount_sex = modifyCount_sex;
    }

    public int getModifyCount_weight() {
        return modifyCount_weight;
    }

    public void setModifyCount_weight(int modifyCount_weight) {
        this.modifyCount_weight = modifyCount_weight;
    }

    public int getModifyCount_zodiac() {
        return modifyCount_zodiac;
    }

    /**
     * Like every counter setter, accepts any int, including negatives; no bound stops a value
     * below 0 or past a limit.
     */
    public void setModifyCount_zodiac(int modifyCount_zodiac) {
        this.modifyCount_zodiac = modifyCount_zodiac;
    }

    /**
     * Uses get rather than is for a primitive boolean; JavaBeans introspection accepts both, so
     * the property is still named friendFlag, and the same holds for fateFlag below.
     */
    public boolean getFriendFlag() {
        return friendFlag;
    }

    public void setFriendFlag(boolean friendFlag) {
        this.friendFlag = friendFlag;
    }

    public boolean getFateFlag() {
        return fateFlag;
    }

    public void setFateFlag(boolean fateFlag) {
        this.fateFlag = fateFlag;
    }

    /**
     * The only boolean here with the is prefix; switching it to get, or the others to is, keeps
     * the same bean property name.
     */
    public boolean isRecommendGameFlag() {
        return recommendGameFlag;
    }

    public void setRecommendGameFlag(boolean recommendGameFlag) {
        this.recommendGameFlag = recommendGameFlag;
    }

    /**
     * May return null; nothing here builds a default.
     */
    public PathAllVo getPathAllVo() {
        return pathAllVo;
    }

    public void setPathAllVo(PathAllVo pathAllVo) {
        this.pathAllVo = pathAllVo;
    }

    /**
     * Returns the stored list directly, so callers that modify it change this profile too.
     */
    public List<UserPhoto> getUserPhotoList() {
        return userPhotoList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show through
     * getUserPhotoList.
     */
    public void setUserPhotoList(List<UserPhoto> userPhotoList) {
        this.userPhotoList = userPhotoList;
    }

    public ScoreMoneyVo getScoreMoneyVo() {
        return scoreMoneyVo;
    }

    /**
     * Stores the reference; changing the passed bundle afterwards changes what this profile
     * reports.
     */
    public void setScoreMoneyVo(ScoreMoneyVo scoreMoneyVo) {
        this.scoreMoneyVo = scoreMoneyVo;
    }
}
