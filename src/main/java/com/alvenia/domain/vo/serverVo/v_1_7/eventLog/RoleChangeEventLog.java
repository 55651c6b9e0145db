/*
 * Event record adding to the base event log the affected user's short profile, the int role being
 * changed to, and a sentence string, each read and written through plain accessors.
 */
package com.alvenia.domain.vo.serverVo.v_1_7.eventLog;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;

/**
 * 角色变更事件
 */
public class RoleChangeEventLog extends BaseEventLog {

    private static final long serialVersionUID = 1L;

    private ShortUserInfo shortUserInfo_user;

    /**
     * Holds only the target role; the previous role is not part of this event, so a reader needing
     * it must look elsewhere.
     */
    private int toRole;

    private String sentence;

    public ShortUserInfo getShortUserInfo_user() {
        return shortUserInfo_user;
    }

    public void setShortUserInfo_user(ShortUserInfo shortUserInfo_user) {
        this.shortUserInfo_user = shortUserInfo_user;
    }

    public int getToRole() {
        return toRole;
    }

    public void setToRole(int toRole) {
        this.toRole = toRole;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }
}
