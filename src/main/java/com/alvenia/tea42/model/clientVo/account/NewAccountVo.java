/*
 * Holds the fields collected for creating a new account as one Serializable object. Callers set
 * most fields directly because they are public; only name, sex, birthday and avatar also have
 * setters.
 */
package com.alvenia.tea42.model.clientVo.account;

import java.io.Serializable;

public class NewAccountVo implements Serializable {
    //基本
    public String name;
    public String password;
    public String avatar;
    public int role;
    public int sex;
    public long birthday;
    public String ecode;
    public String code;

    //其他参数
    public String thirdAvatarPath;  //第三方平台的头像链接
    public String phoneEncode;  //手机号加密
    public String phoneSecret;  //手机secret

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
