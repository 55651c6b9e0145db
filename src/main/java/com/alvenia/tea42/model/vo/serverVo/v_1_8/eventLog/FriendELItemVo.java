/*
 * Serializable item that pairs one short user entry with an integer status; the friend-group event
 * log holds a list of these.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_8.eventLog;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;

import java.io.Serializable;

public class FriendELItemVo implements Serializable {

    private ShortUserInfo shortUserInfo;
    /**
     * Plain int, so it reads 0 until it is set.
     */
    private int status;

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
