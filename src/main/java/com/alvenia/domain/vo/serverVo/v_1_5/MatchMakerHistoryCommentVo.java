/*
 * Holds one comment text, the short user record attached to it and a long time value, all set and
 * read through plain accessors with no checks.
 */
package com.alvenia.domain.vo.serverVo.v_1_5;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;

import java.io.Serializable;

public class MatchMakerHistoryCommentVo implements Serializable {
    private String comment;
    private ShortUserInfo shortUserInfo;
    /**
     * Primitive long, so it reads 0 when never set; this class does not fix its unit.
     */
    private long time;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
