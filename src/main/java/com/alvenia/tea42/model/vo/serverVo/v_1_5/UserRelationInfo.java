/*
 * Links a ShortUserInfo to a free-form relationShip string. Both fields are null until set, and
 * this class neither validates nor normalises the string.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_5;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;

import java.io.Serializable;

public class UserRelationInfo implements Serializable {

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    private ShortUserInfo shortUserInfo;


    public String getRelationShip() {
        return relationShip;
    }

    public void setRelationShip(String relationShip) {
        this.relationShip = relationShip;
    }

    private String relationShip;
}
