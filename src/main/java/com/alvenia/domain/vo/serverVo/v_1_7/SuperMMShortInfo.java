/*
 * Short summary of a provider: user id, name, avatar image and chat account string. It can be
 * built field by field through the no-arg constructor and setters, or in one step through the
 * four-argument constructor.
 */
package com.alvenia.domain.vo.serverVo.v_1_7;

import com.alvenia.domain.vo.serverVo.ImageVo;

import java.io.Serializable;

public class SuperMMShortInfo implements Serializable{

        /**
         * Boxed Long, so it stays null when the no-arg constructor is used and is not set
         * afterwards, even though the documented column is not nullable.
         */
        private Long uid;//	bigint(20)	不可为空	Uume用户ID
        private String name;//	varchar(64)	不可为空	姓名
        private ImageVo imageVo_avatar;//头像ImageVo

    private String imAccount;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageVo getImageVo_avatar() {
        return imageVo_avatar;
    }

    public void setImageVo_avatar(ImageVo imageVo_avatar) {
        this.imageVo_avatar = imageVo_avatar;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    /**
     * Assigns the four arguments as given, nulls included, with no checks.
     */
    public SuperMMShortInfo(Long uid, String name, ImageVo imageVo_avatar, String imAccount) {
        this.uid = uid;
        this.name = name;
        this.imageVo_avatar = imageVo_avatar;
        this.imAccount = imAccount;
    }
    /**
     * Declared explicitly because adding the four-argument constructor removes Java's implicit
     * default constructor, and code that creates the object empty and then calls setters needs
     * one.
     */
    public SuperMMShortInfo() {
    }


}
