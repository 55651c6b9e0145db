/*
 * Pairs a ShortUserInfo with a relationship string in one serializable value.
 */
package com.alvenia.domain.vo.serverVo.v_1_5;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;

import java.io.Serializable;

public class UserRelationInfo implements Serializable {
    private ShortUserInfo shortUserInfo;
    /**
     * A plain String with no check against any fixed set of values; it may be null or empty.
     */
    private String relationShip;

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    public String getRelationShip() {
        return relationShip;
    }

    public void setRelationShip(String relationShip) {
        this.relationShip = relationShip;
    }
}
