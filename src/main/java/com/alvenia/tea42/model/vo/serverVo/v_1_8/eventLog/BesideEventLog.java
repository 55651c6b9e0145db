/*
 * Serializable event-log record that extends the base event log with a list of short user entries
 * and a separate integer count, each held by plain accessors.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_8.eventLog;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.BaseEventLog;

import java.io.Serializable;
import java.util.List;

public class BesideEventLog extends BaseEventLog implements Serializable {

    private List<ShortUserInfo> shortUserInfoList;
    /**
     * This count is set on its own, and nothing here keeps it equal to the size of the list.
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
