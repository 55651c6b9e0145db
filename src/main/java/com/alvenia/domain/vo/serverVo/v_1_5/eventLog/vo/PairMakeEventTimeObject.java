/*
 * One step in a matchmaking event's timeline: the acting user's id, the action type and when it
 * happened.
 */
package com.alvenia.domain.vo.serverVo.v_1_5.eventLog.vo;

import java.io.Serializable;

/**
 * 牵线事件的时间节点（谁、做了什么、何时）
 */
public class PairMakeEventTimeObject implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * All three fields are primitives, so an unset step reads as user 0, type 0 and time 0 rather
     * than null.
     */
    private long actionUser;

    private int type;

    private long time;

    public long getActionUser() {
        return actionUser;
    }

    public void setActionUser(long actionUser) {
        this.actionUser = actionUser;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
