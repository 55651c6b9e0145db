/*
 * Pairs interested-mate information with a status flag, both read and changed through getters and
 * setters.
 */
package com.alvenia.tea42.model.clientVo.line;

import com.alvenia.domain.vo.serverVo.userdata.InterestedMateInfo;

public class HeartBoxVo {

    private InterestedMateInfo interestedMateInfo;
    /**
     * LOCK and UNLOCK are the defined values, but neither the constructor nor setStatus checks the
     * value, so any int passed in is kept.
     */
    private int status;
    public static final int LOCK = 1;
    public static final int UNLOCK = 2;

    public HeartBoxVo(InterestedMateInfo interestedMateInfo, int status) {
        this.interestedMateInfo = interestedMateInfo;
        this.status = status;
    }

    public InterestedMateInfo getInterestedMateInfo() {
        return interestedMateInfo;
    }

    public void setInterestedMateInfo(InterestedMateInfo interestedMateInfo) {
        this.interestedMateInfo = interestedMateInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
