/*
 * Event-log entry that adds a list of short user records and an int count to the fields inherited
 * from BaseEventLog, both filled through plain setters.
 */
package com.alvenia.domain.vo.serverVo.v_1_8.eventLog;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;

import java.io.Serializable;
import java.util.List;

public class BesideEventLog extends BaseEventLog implements Serializable {
    /**
     * The setter stores the given list reference and the getter returns that same list, so changes
     * made through either side are shared.
     */
    private List<ShortUserInfo> shortUserInfoList;
    /**
     * Stored on its own: nothing here keeps it equal to the list's size, and it reads 0 until set.
     */
    private int foundNumber;

    public List<ShortUserInfo> getShortUserInfoList() {
        return shortUserInfoList;
    }

    public void setShortUserInfoList(List<ShortUserInfo> shortUserInfoList) {
        this.shortUserInfoList = shortUserInfoList;
    }

    public int getFoundNumber() {
        return foundNumber;
    }

    public void setFoundNumber(int foundNumber) {
        this.foundNumber = foundNumber;
    }
}
