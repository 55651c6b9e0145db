/*
 * Records one heart event between an acting user and a receiving user, each held as a
 * ShortUserInfo, along with an int status and two booleans for whether each side has hearted. The
 * common fields come from BaseEventLog.
 */
package com.alvenia.domain.vo.serverVo.v_1_5.eventLog;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;

import java.io.Serializable;

public class HeartEventLog extends BaseEventLog implements Serializable {

    // 动作用户
    private ShortUserInfo shortUserInfo_action;

    // 接受用户
    private ShortUserInfo shortUserInfo_receive;


    // 进行心动的状态
    private int eventHeartStatus;

    // 我自己是否是心动的
    private boolean fromHeart;

    // 他是否是心动的
    private boolean toHeart;


    public ShortUserInfo getShortUserInfo_action() {
        return shortUserInfo_action;
    }

    public void setShortUserInfo_action(ShortUserInfo shortUserInfo_action) {
        this.shortUserInfo_action = shortUserInfo_action;
    }

    public ShortUserInfo getShortUserInfo_receive() {
        return shortUserInfo_receive;
    }

    public void setShortUserInfo_receive(ShortUserInfo shortUserInfo_receive) {
        this.shortUserInfo_receive = shortUserInfo_receive;
    }

    /**
     * eventHeartStatus is a bare int with no range check; if never set it reads 0.
     */
    public int getEventHeartStatus() {
        return eventHeartStatus;
    }

    public void setEventHeartStatus(int eventHeartStatus) {
        this.eventHeartStatus = eventHeartStatus;
    }

    /**
     * fromHeart and toHeart both default to false, so an unset record reads as neither side having
     * hearted.
     */
    public boolean getFromHeart() {
        return fromHeart;
    }

    public void setFromHeart(boolean fromHeart) {
        this.fromHeart = fromHeart;
    }

    public boolean getToHeart() {
        return toHeart;
    }

    public void setToHeart(boolean toHeart) {
        this.toHeart = toHeart;
    }
}
