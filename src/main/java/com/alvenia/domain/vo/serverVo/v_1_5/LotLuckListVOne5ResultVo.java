/*
 * One fate card shown to a user. It holds who the card is about (uid, name, image, age,
 * constellation, height, province and city) and the people linked to it: a list of matchmakers as
 * ShortUserInfo and a list of super matchmakers. Each value sits in a field with a plain getter
 * and setter, and there are no checks.
 */
package com.alvenia.domain.vo.serverVo.v_1_5;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 缘分卡
 */
public class LotLuckListVOne5ResultVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive long, so an unset uid reads as 0.
     */
    private long uid;

    private String name;

    /**
     * Image sizes for the card; may be null.
     */
    private ImageVo imageVo;

    /**
     * These five are boxed Integers and can be null when a value is absent; unboxing one without a
     * check throws NullPointerException.
     */
    private Integer age;

    private Integer constellation;

    private Integer height;

    private Integer liveProvince;

    private Integer liveCity;

    /**
     * Both lists may be null or empty; the setters store the caller's list itself and the getters
     * return it, so edits on either side are shared.
     */
    private List<ShortUserInfo> shortUserInfoList_matchMaker;

    private List<SuperMMShortInfo> superMMShortInfoList;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageVo getImageVo() {
        return imageVo;
    }

    public void setImageVo(ImageVo imageVo) {
        this.imageVo = imageVo;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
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

    public List<ShortUserInfo> getShortUserInfoList_matchMaker() {
        return shortUserInfoList_matchMaker;
    }

    public void setShortUserInfoList_matchMaker(List<ShortUserInfo> shortUserInfoList_matchMaker) {
        this.shortUserInfoList_matchMaker = shortUserInfoList_matchMaker;
    }

    public List<SuperMMShortInfo> getSuperMMShortInfoList() {
        return superMMShortInfoList;
    }

    public void setSuperMMShortInfoList(List<SuperMMShortInfo> superMMShortInfoList) {
        this.superMMShortInfoList = superMMShortInfoList;
    }
}
