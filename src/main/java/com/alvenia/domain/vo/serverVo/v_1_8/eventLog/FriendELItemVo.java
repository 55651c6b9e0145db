/*
 * Pairs one short user record with an int status code and serves as the element type of the list
 * in FriendGroupEventLog.
 */
package com.alvenia.domain.vo.serverVo.v_1_8.eventLog;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;

import java.io.Serializable;

public class FriendELItemVo implements Serializable {
    private ShortUserInfo shortUserInfo;
    /**
     * A primitive, so an item whose status was never set reads 0, which is neither of the listed
     * codes.
     */
    private int status;//1--成功发现好友  2--好友两周年

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
