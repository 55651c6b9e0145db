/*
 * Pairs a comment string with a ShortUserInfo and a long time value. The time is a primitive, so
 * it reads 0 until set, while the comment and the user start as null.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_5;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;

import java.io.Serializable;

public class MatchMakerHistoryCommentVo implements Serializable {


    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    private String comment;


    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    private ShortUserInfo shortUserInfo;


    /**
     * The time value is stored and returned exactly as given; this class applies no unit or range
     * check to it.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    private long time;
}
