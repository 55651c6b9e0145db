/*
 * Guest account record: guest, user and uuid ids, role and status codes, an imPassword string and
 * the embedded v1.7 user info.
 */
package com.alvenia.domain.vo.serverVo.v1_10;

import com.alvenia.domain.vo.serverVo.v_1_7.UserInfoV1_7;
import java.io.Serializable;

/**
 * 游客信息
 */
public class GuestVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The three ids are primitive longs, so an absent value reads as 0 rather than null.
     */
    private long gid;

    private long uid;

    private long uuid;

    /**
     * role and status are raw int codes, and there is no range check on them here.
     */
    private int role;

    private int status;

    private String imPassword;

    /**
     * Nested profile object that may be null; its getter returns the stored reference itself.
     */
    private UserInfoV1_7 userInfoV1_7_entity;

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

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

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImPassword() {
        return imPassword;
    }

    public void setImPassword(String imPassword) {
        this.imPassword = imPassword;
    }

    public UserInfoV1_7 getUserInfoV1_7_entity() {
        return userInfoV1_7_entity;
    }

    public void setUserInfoV1_7_entity(UserInfoV1_7 userInfoV1_7_entity) {
        this.userInfoV1_7_entity = userInfoV1_7_entity;
    }
}
