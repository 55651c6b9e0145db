/*
 * Holds the fields that every event-log record shares: an event id, an event time, an ordering
 * number and a relationship text. Each has a plain getter and setter, and the subclasses in this
 * package inherit them.
 */
package com.alvenia.domain.vo.serverVo.v_1_5.eventLog;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so Java computes the stream id from
 * the class shape, and each subclass inherits the marker.
 */
public class BaseEventLog implements Serializable {

    // 事件Id
    private long eventId;
    // 事件发生时间
    private long eventTime;


    // 顺序编号
    private int orderNo;

    // 与自己的关系
    private String relationShip;


    public long getEventId() {
        return eventId;
    }

    /**
     * The parameter is named id but writes eventId; nothing is checked, so zero or a negative id
     * is stored as given.
     */
    public void setEventId(long id) {
        this.eventId = id;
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
