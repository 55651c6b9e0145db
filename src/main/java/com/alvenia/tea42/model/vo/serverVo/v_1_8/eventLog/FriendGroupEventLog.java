/*
 * Serializable event-log record that extends the base event log with one list of friend items,
 * each a user entry plus a status; the accessors store and return the list unchanged.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_8.eventLog;

import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.BaseEventLog;

import java.io.Serializable;
import java.util.List;

public class FriendGroupEventLog  extends BaseEventLog implements Serializable {

    private List<FriendELItemVo> friendELItemVoList;

    public List<FriendELItemVo> getFriendELItemVoList() {
        return friendELItemVoList;
    }

    public void setFriendELItemVoList(List<FriendELItemVo> friendELItemVoList) {
        this.friendELItemVoList = friendELItemVoList;
    }
}
