/*
 * Pairs an InterestedMateInfo with an int status, next to LOCK = 1 and UNLOCK = 2 constants,
 * behind getters and setters.
 */
package com.alvenia.tea42.model.vo.clientVo.line;

import com.alvenia.tea42.model.vo.serverVo.userdata.InterestedMateInfo;

public class HeartBoxVo {
    public static final int LOCK = 1;
    public static final int UNLOCK = 2;
    private InterestedMateInfo interestedMateInfo;
    /**
     * Neither the constructor nor setStatus checks the value, so any int is stored.
     */
    private int status;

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
