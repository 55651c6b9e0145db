/*
 * Holds the profile, target and reward items of a request to publish a virtual-user listing, in a
 * serializable bean whose accessors only store and return fields. Every field is a wrapper type,
 * so reading an unset item through auto-unboxing into an int or long throws NullPointerException,
 * and callers must check for null first. VirtualUserVo carries most of the same profile items as
 * primitives, where an unset item reads as 0 and its absence cannot be seen.
 */
package com.alvenia.domain.vo.serverVo.version2.v_2_3;

import java.io.Serializable;

/**
 * 发布征婚（虚拟用户）入力，未填写的项为null
 */
public class VirtualUserReq implements Serializable {

    /**
     * Fixed at 1 so the serialized form does not depend on a computed default id; change it only
     * when old serialized requests must stop being readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A nullable Long, while VirtualUserVo keeps its virtualUserId as a primitive long that reads
     * 0 when unset.
     */
    private Long virtualUserId;

    /**
     * Kept apart from targetUserId; both are nullable ids, and nothing here checks that either one
     * is set.
     */
    private Long createUserId;

    /**
     * The target can be given by id, by targetUserPhoneNum, by both or by neither, since this
     * class enforces no choice between them.
     */
    private Long targetUserId;

    private String targetUserPhoneNum;

    private String name;

    /**
     * An Integer code whose values are defined outside this class; getSex returns null rather than
     * 0 when unset.
     */
    private Integer sex;

    /**
     * A Long whose unit is not fixed by this class; like every field here, it stays null until its
     * setter is called.
     */
    private Long birthday;

    private Integer constellation;

    private Integer height;

    /**
     * Province and city are separate Integer codes, and nothing here ties a city to its province,
     * so either can be set without the other; the hometown pair below works the same way.
     */
    private Integer liveProvince;

    private Integer liveCity;

    private Integer hometownProvince;

    private Integer hometownCity;

    private Integer degree;

    private String graduateSchool;

    private String company;

    private Integer monthlyIncome;

    private String selfIntroduce;

    private String idealPartner;

    private String rewardTitle;

    /**
     * An Integer here, where VirtualUserVo holds a UUProductVO object instead; null when not
     * filled.
     */
    private Integer uuRewardProduct;

    /**
     * Its unit is not fixed by this class; null when not filled.
     */
    private Integer duration;

    private String createPhone;

    private String recommendReason;

    public Long getVirtualUserId() {
        return virtualUserId;
    }

    public void setVirtualUserId(Long virtualUserId) {
        this.virtualUserId = virtualUserId;
    }

    public Long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }

    public Long getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(Long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getTargetUserPhoneNum() {
        return targetUserPhoneNum;
    }

    public void setTargetUserPhoneNum(String targetUserPhoneNum) {
        this.targetUserPhoneNum = targetUserPhoneNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public Integer getConstellation() {
        return constellation;
    }

    public void setConstellation(Integer constellation) {
        this.constellation = constellation;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getLiveProvince() {
        return liveProvince;
    }

    public void setLiveProvince(Integer liveProvince) {
        this.liveProvince = liveProvince;
    }

    public Integer getLiveCity() {
        return liveCity;
    }

    public void setLiveCity(Integer liveCity) {
        this.liveCity = liveCity;
    }

    public Integer getHometownProvince() {
        return hometownProvince;
    }

    public void setHometownProvince(Integer hometownProvince) {
        this.hometownProvince = hometownProvince;
    }

    public Integer getHometownCity() {
        return hometownCity;
    }

    public void setHometownCity(Integer hometownCity) {
        this.hometownCity = hometownCity;
    }

    public Integer getDegree() {
        return degree;
    }

    public void setDegree(Integer degree) {
        this.degree = degree;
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

    public Integer getMonthlyIncome() {
        return monthlyIncome;
    }

    public void setMonthlyIncome(Integer monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public String getSelfIntroduce() {
        return selfIntroduce;
    }

    public void setSelfIntroduce(String selfIntroduce) {
        this.selfIntroduce = selfIntroduce;
    }

    public String getIdealPartner() {
        return idealPartner;
    }

    public void setIdealPartner(String idealPartner) {
        this.idealPartner = idealPartner;
    }

    public String getRewardTitle() {
        return rewardTitle;
    }

    public void setRewardTitle(String rewardTitle) {
        this.rewardTitle = rewardTitle;
    }

    public Integer getUuRewardProduct() {
        return uuRewardProduct;
    }

    public void setUuRewardProduct(Integer uuRewardProduct) {
        this.uuRewardProduct = uuRewardProduct;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getCreatePhone() {
        return createPhone;
    }

    public void setCreatePhone(String createPhone) {
        this.createPhone = createPhone;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }
}
