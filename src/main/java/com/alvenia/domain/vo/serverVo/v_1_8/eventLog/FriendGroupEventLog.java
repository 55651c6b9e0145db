/*
 * Event-log entry that extends BaseEventLog with a list of FriendELItemVo items, each carrying one
 * user and its status code.
 */
package com.alvenia.domain.vo.serverVo.v_1_8.eventLog;

import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;

import java.io.Serializable;
import java.util.List;

public class FriendGroupEventLog extends BaseEventLog implements Serializable {
    /**
     * Null until the setter runs, and the getter returns the stored list itself.
     */
    private List<FriendELItemVo> friendELItemVoList;

    public List<FriendELItemVo> getFriendELItemVoList() {
        return friendELItemVoList;
    }

    public void setFriendELItemVoList(List<FriendELItemVo> friendELItemVoList) {
        this.friendELItemVoList = friendELItemVoList;
    }
}
