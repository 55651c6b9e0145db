/*
 * Bundles a UserInfo with an integrityCore, a visitorUID and a createDate, each set and read
 * through plain accessors with no checks.
 */
package com.alvenia.domain.vo.serverVo.v_1_15;

import com.alvenia.domain.vo.serverVo.userdata.UserInfo;

public class VisitorUserInfo {

    private UserInfo userInfo;
    private int integrityCore;
    /**
     * Set independently of userInfo; nothing here ties the two together.
     */
    private long visitorUID;
    /**
     * A plain long that reads 0 until set.
     */
    private long createDate;

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getIntegrityCore() {
        return integrityCore;
    }

    public void setIntegrityCore(int integrityCore) {
        this.integrityCore = integrityCore;
    }

    public long getVisitorUID() {
        return visitorUID;
    }

    public void setVisitorUID(long visitorUID) {
        this.visitorUID = visitorUID;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
