/*
 * Basic profile of one user: ids, name, gender, birth data, physical and education details,
 * residence, role and avatar image, each held in a plain field with a getter and setter. Numeric
 * codes such as gender, constellation, degree, province and city are stored as raw ints with no
 * range check here, and each reads as 0 when unset.
 */
package com.alvenia.domain.vo.serverVo.userdata;

import com.alvenia.domain.vo.serverVo.ImageVo;
import java.io.Serializable;

/**
 * 用户基本信息
 */
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private long uid;

    private long uuid;

    /**
     * Public, unlike the other fields, so it can be read or changed without going through the
     * accessors.
     */
    public String name;

    private int gender;

    /**
     * Held separately from age; nothing here derives one from the other, so a caller that sets one
     * must also set the other to keep them in agreement.
     */
    private long birthday;

    private int age;

    private int constellation;

    private int height;

    private int degree;

    private int liveProvince;

    private int liveCity;

    private int role;

    /**
     * May be null; the accessors store and return the reference itself without copying it.
     */
    private ImageVo imageVo_avatar;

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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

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

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public ImageVo getImageVo_avatar() {
        return imageVo_avatar;
    }

    public void setImageVo_avatar(ImageVo imageVo_avatar) {
        this.imageVo_avatar = imageVo_avatar;
    }
}
