/*
 * Pairs an impression string and a boxed commentTime with a SuperMMShortVO object, all through
 * plain accessors. commentTime is a Long, so it is null until set, and unboxing it at that point
 * throws NullPointerException.
 */
package com.alvenia.domain.vo.serverVo.v_1_20;

import com.alvenia.domain.vo.serverVo.v_1_16.SuperMMShortVO;

public class SmmImpressionVo {

    private String impression;
    private Long commentTime;

    private SuperMMShortVO superMMShortVO;


    public SuperMMShortVO getSuperMMShortVO() {
        return superMMShortVO;
    }

    public void setSuperMMShortVO(SuperMMShortVO superMMShortVO) {
        this.superMMShortVO = superMMShortVO;
    }

    public String getImpression() {
        return impression;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public Long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(Long commentTime) {
        this.commentTime = commentTime;
    }
}
