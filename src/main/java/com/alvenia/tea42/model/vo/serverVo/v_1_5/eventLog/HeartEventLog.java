/*
 * Carries one heart event: brief profiles of the acting and receiving users, a numeric heart
 * status, and a flag for each of the from and to sides. Fields are stored and returned by
 * reference with no checks, so a ShortUserInfo set here is the same object later read back.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;

import java.io.Serializable;

/**
 * 加心事件vo
 *
 */
public class HeartEventLog extends BaseEventLog implements Serializable{
    private ShortUserInfo shortUserInfo_action;
    private ShortUserInfo shortUserInfo_receive;
    /**
     * Any int is accepted, and this class gives no meaning to any particular value.
     */
    private int eventHeartStatus;//类型
    /**
     * Both flags default to false and are read through get-prefixed boolean getters.
     */
    private boolean fromHeart;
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

    public int getEventHeartStatus() {
        return eventHeartStatus;
    }

    public void setEventHeartStatus(int eventHeartStatus) {
        this.eventHeartStatus = eventHeartStatus;
    }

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
