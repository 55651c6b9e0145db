/*
 * Holds the fields shared by the event-log value objects in this package, which all extend it;
 * each field is stored and returned as given, with no validation.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog;

import java.io.Serializable;

/**
 * 事件vo
 *
 */
public class BaseEventLog implements Serializable{

    private long eventId;
    /**
     * Stored as a raw long with no unit conversion here; when unset it reads as 0.
     */
    private long eventTime;
    private int orderNo;
    private String relationShip;

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getRelationShip() {
        return relationShip;
    }

    public void setRelationShip(String relationShip) {
        this.relationShip = relationShip;
    }
}
