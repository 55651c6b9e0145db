/*
 * Carries a creation time, a short user record and a comment string as one serializable value. The
 * accessors store and return fields directly, and null is allowed for the two object fields.
 */
package com.alvenia.domain.vo.serverVo.v_1_5;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;

import java.io.Serializable;

public class RecommendHistoryShortVo implements Serializable {
    /**
     * Defaults to 0 when unset, which a reader cannot tell apart from a real zero.
     */
    private long createTime;
    private ShortUserInfo shortUserInfo;
    private String comment;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
