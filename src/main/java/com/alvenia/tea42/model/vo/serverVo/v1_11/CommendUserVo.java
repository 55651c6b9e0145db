/*
 * Serializable record for one recommended user: a UserInfo plus commendId, integrityCore,
 * similarity, heartBeatStatus and outTime. Every field except userInfo is a primitive, so a
 * freshly built object reads 0 for each number until its setter is called.
 */
package com.alvenia.tea42.model.vo.serverVo.v1_11;

import com.alvenia.tea42.model.vo.serverVo.userdata.UserInfo;

import java.io.Serializable;

public class CommendUserVo implements Serializable {
    private int integrityCore;
    private long outTime;
    private UserInfo userInfo;
    /**
     * There are no constants or range checks here, so any int the setter receives is stored as it
     * is.
     */
    private int heartBeatStatus;
    /**
     * This is a long, so unlike the int fields it can hold values above 2147483647.
     */
    private long commendId;
    private int similarity;

    public long getCommendId() {
        return commendId;
    }

    public void setCommendId(long commendId) {
        this.commendId = commendId;
    }

    public int getIntegrityCore() {
        return integrityCore;
    }

    public void setIntegrityCore(int integrityCore) {
        this.integrityCore = integrityCore;
    }

    public long getOutTime() {
        return outTime;
    }

    public void setOutTime(long outTime) {
        this.outTime = outTime;
    }

    public int getSimilarity() {
        return similarity;
    }

    public void setSimilarity(int similarity) {
        this.similarity = similarity;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getHeartBeatStatus() {
        return heartBeatStatus;
    }

    public void setHeartBeatStatus(int heartBeatStatus) {
        this.heartBeatStatus = heartBeatStatus;
    }
}
