/*
 * Carries one recommended user: a recommendation id, an out time, a similarity value, the user's
 * info, a heartbeat status and an integrity value, each exposed by a getter and setter with no
 * logic.
 */
package com.alvenia.domain.vo.serverVo.v1_11;

import com.alvenia.domain.vo.serverVo.userdata.UserInfo;

import java.io.Serializable;

public class CommendUserVo implements Serializable {
    /**
     * All numeric fields are primitives, so each defaults to 0 when unset and can never be null in
     * serialized output.
     */
    private long commendId;
    private long outTime;
    private int similarity;
    private UserInfo userInfo;
    /**
     * heartBeatStatus is a plain int with no range check; any value set is kept as is.
     */
    private int heartBeatStatus;
    private int integrityCore;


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
