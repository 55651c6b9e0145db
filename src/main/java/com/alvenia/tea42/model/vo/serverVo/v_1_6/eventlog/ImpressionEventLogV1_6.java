/*
 * Holds one logged impression-like action as a plain serializable bean: the impression text, the
 * user who started it and the user who received it, on top of whatever BaseEventLog carries. All
 * three fields start null and are filled only through the setters. The getters hand back the
 * stored references as they are, with no copying or checks.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_6.eventlog;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.BaseEventLog;

import java.io.Serializable;

/**
 * 印象相关的日志对象信息
 * 包括：印象点赞
 */
public class ImpressionEventLogV1_6 extends BaseEventLog implements Serializable{

    private String impression; // 印象点赞的内容

    private ShortUserInfo shortUserInfoTo; // 接收者信息

    private ShortUserInfo shortUserInfoFrom; // 发起者信息

    public String getImpression() {
        return impression;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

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
