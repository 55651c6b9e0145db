/*
 * Carries one single-resource event as a flat record. It holds the single's age, sex, id, name,
 * constellation, height, city, province and image, then the match maker's id, role, name,
 * relationship text, a further role and an image. Unlike the other event logs, it copies profile
 * values into separate fields instead of holding a ShortUserInfo, so each value must be set one by
 * one. Numeric codes are plain ints with no range checks.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog;

import com.alvenia.tea42.model.vo.serverVo.ImageVo;

import java.io.Serializable;

/**
 * 单身资源vo
 *
 */
public class SingleResourceEventLog extends BaseEventLog implements Serializable{
    /**
     * Age, sex, constellation, height and the two location fields all read 0 when unset, so a real
     * 0 cannot be told apart from a missing value.
     */
    private int age;
    private int sex;

    private long singleId;//单身id
    private String name;//单身姓名
    private int constellation;
    private int height;
    /**
     * City and province are separate int codes, and nothing checks that the city lies in the
     * province.
     */
    private int liveCity;
    private int liveProvince;
    private ImageVo imageVo_single;

    private long matchMakerId;//撮合人id
    private int matchMakerRole;//撮合人角色
    private String matchMakerName;//撮合人姓名
    /**
     * Kept apart from the inherited relationShip field; setting one does not change the other.
     */
    private String relationShipOfMatchMaker;
    /**
     * Distinct from matchMakerRole; the two role fields are set and read independently.
     */
    private int role;
    private ImageVo imageVo_matchMaker;



    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getSingleId() {
        return singleId;
    }

    public void setSingleId(long singleId) {
        this.singleId = singleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getLiveCity() {
        return liveCity;
    }

    public void setLiveCity(int liveCity) {
        this.liveCity = liveCity;
    }

    public int getLiveProvince() {
        return liveProvince;
    }

    public void setLiveProvince(int liveProvince) {
        this.liveProvince = liveProvince;
    }

    public long getMatchMakerId() {
        return matchMakerId;
    }

    public void setMatchMakerId(long matchMakerId) {
        this.matchMakerId = matchMakerId;
    }

    public String getMatchMakerName() {
        return matchMakerName;
    }

    public void setMatchMakerName(String matchMakerName) {
        this.matchMakerName = matchMakerName;
    }

    public ImageVo getImageVo_single() {
        return imageVo_single;
    }

    public void setImageVo_single(ImageVo imageVo_single) {
        this.imageVo_single = imageVo_single;
    }

    public ImageVo getImageVo_matchMaker() {
        return imageVo_matchMaker;
    }

    public void setImageVo_matchMaker(ImageVo imageVo_matchMaker) {
        this.imageVo_matchMaker = imageVo_matchMaker;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getMatchMakerRole() {
        return matchMakerRole;
    }

    public void setMatchMakerRole(int matchMakerRole) {
        this.matchMakerRole = matchMakerRole;
    }

    public String getRelationShipOfMatchMaker() {
        return relationShipOfMatchMaker;
    }

    public void setRelationShipOfMatchMaker(String relationShipOfMatchMaker) {
        this.relationShipOfMatchMaker = relationShipOfMatchMaker;
    }
}
