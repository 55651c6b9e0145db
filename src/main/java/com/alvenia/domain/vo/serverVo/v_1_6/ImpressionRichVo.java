/*
 * Extends ShortUserInfo with a comment time, a relationship string and an impression string. One
 * object therefore carries the inherited user summary together with these three extra fields.
 */
package com.alvenia.domain.vo.serverVo.v_1_6;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;

import java.io.Serializable;

public class ImpressionRichVo extends ShortUserInfo implements Serializable {

    /**
     * A long time value whose unit this class does not fix. It stays 0 if never set.
     */
    private long commentTime;
    private String relationship;
    private String impression;

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getImpression() {
        return impression;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }
}
