/*
 * Carries a comment string, a ShortUserInfo and a long creation time as one record. The createTime
 * field is a primitive and reads 0 when never set, while the two object fields start as null.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_5;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;

import java.io.Serializable;

public class RecommendHistoryShortVo implements Serializable {

    /**
     * The creation time is kept as a raw long, with no conversion or validation in this class.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    private long createTime;


    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    private ShortUserInfo shortUserInfo;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    private String comment;
}
