/*
 * A photo shown to guests, together with the owner's name, sex, age, constellation, height, home
 * province and image.
 */
package com.alvenia.domain.vo.serverVo.v1_10;

import com.alvenia.domain.vo.serverVo.ImageVo;
import java.io.Serializable;

/**
 * 游客看到的美照
 */
public class GuestBestPhoto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    /**
     * A primitive int, so it always has a value (0 when unset), whereas the Integer fields below
     * can be null when a value is absent.
     */
    private int sex;

    /**
     * Callers must null-check these boxed values before unboxing them, or the unboxing throws
     * NullPointerException.
     */
    private Integer age;

    private Integer constellation;

    private Integer height;

    private Integer liveProvince;

    /**
     * Image sizes for the photo; may be null.
     */
    private ImageVo imageVo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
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

    public ImageVo getImageVo() {
        return imageVo;
    }

    public void setImageVo(ImageVo imageVo) {
        this.imageVo = imageVo;
    }
}
