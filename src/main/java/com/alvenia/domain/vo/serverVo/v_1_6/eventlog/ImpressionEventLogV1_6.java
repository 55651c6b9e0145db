/*
 * Carries one impression-change event on top of the shared BaseEventLog fields: the impression
 * text, the user who set it and the user it concerns. Every accessor reads or writes one field
 * directly with no checks, so a field never set stays null.
 */
package com.alvenia.domain.vo.serverVo.v_1_6.eventlog;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;

import java.io.Serializable;

/**
 * @desc 印象变更事件日志
 */
public class ImpressionEventLogV1_6 extends BaseEventLog implements Serializable{

    /**印象内容*/
    private String impression;

    /**近期印象Modify对象*/
    private ShortUserInfo shortUserInfoTo;
    /**发动印象变更的用户ShortUserInfo*/
    private ShortUserInfo shortUserInfoFrom;

    public String getImpression() {
        return impression;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    /**
     * Returns the same ShortUserInfo instance that was set, since the setter keeps the reference
     * and no copy is made, so later changes to that object show through this log.
     */
    public ShortUserInfo getShortUserInfoTo() {
        return shortUserInfoTo;
    }

    public void setShortUserInfoTo(ShortUserInfo shortUserInfoTo) {
        this.shortUserInfoTo = shortUserInfoTo;
    }

    public ShortUserInfo getShortUserInfoFrom() {
        return shortUserInfoFrom;
    }

    public void setShortUserInfoFrom(ShortUserInfo shortUserInfoFrom) {
        this.shortUserInfoFrom = shortUserInfoFrom;
    }
}
