/*
 * Lists one single user as a resource linked to a matchmaker, flattened into plain fields rather
 * than a nested user object. It holds the single's id, avatar, name, age, sex, star sign,
 * province, city and height, an own-role field, and the matchmaker's id, avatar, name, role and
 * relationship to the single. Each field has only a plain getter and setter on top of
 * BaseEventLog's common fields, so the record can be filled field by field in any order.
 */
package com.alvenia.domain.vo.serverVo.v_1_5.eventLog;

import com.alvenia.domain.vo.serverVo.ImageVo;

import java.io.Serializable;

/**
 * 配对人资源的记录
 */
public class SingleResourceEventLog extends BaseEventLog implements Serializable {



    // 单身用户id
    private long singleId;

    // 单身用户 头像
    private ImageVo imageVo_single;

    // 单身用户 名字
    private String name;

    // 单身用户 年龄
    private int age;

    // 单身用户 性别
    private int sex;


    // 单身星座
    private int constellation;
    // 单身区域
    private int liveProvince;
    /**
     * The city sits next to liveProvince as a separate int; nothing checks that the city belongs
     * to the province, and both read 0 when unset.
     */
    private int liveCity;

    // 单身身高
    private int height;


    // 自己的角色
    private int role;

    // matchMaker id
    private long matchMakerId;
    // matchMaker 头像
    private ImageVo imageVo_matchMaker;
    // matchMaker 名字
    private String matchMakerName;

    /**
     * The matchmaker's role code, held apart from role so the two users' roles can differ; it is a
     * bare int with no checks.
     */
    private int matchMakerRole;


    // matchMaker和相亲对象的关系
    private String relationShipOfMatchMaker;


    /**
     * Age is stored as a given int rather than derived from a birth date, so the stored value
     * stays fixed until setAge is called again.
     */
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

    /**
     * Height is a bare int with no range check; 0 when unset.
     */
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
