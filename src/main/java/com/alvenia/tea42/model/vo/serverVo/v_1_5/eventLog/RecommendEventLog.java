/*
 * Carries one recommendation event: brief profiles of a single and the match maker together with a
 * comment. All three are stored as given, default to null, and are not validated.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;

import java.io.Serializable;

/**
 * 推荐事件vo
 *
 */
public class RecommendEventLog extends BaseEventLog implements Serializable{
    private ShortUserInfo shortUserInfo_single;
    private ShortUserInfo shortUserInfo_matchMaker;
    /**
     * BaseEventLog has no comment field, so each subclass that needs one declares its own.
     */
    private String comment;

    public ShortUserInfo getShortUserInfo_matchMaker() {
        return shortUserInfo_matchMaker;
    }

    public void setShortUserInfo_matchMaker(ShortUserInfo shortUserInfo_matchMaker) {
        this.shortUserInfo_matchMaker = shortUserInfo_matchMaker;
    }

    public ShortUserInfo getShortUserInfo_single() {
        return shortUserInfo_single;
    }

    public void setShortUserInfo_single(ShortUserInfo shortUserInfo_single) {
        this.shortUserInfo_single = shortUserInfo_single;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
