/*
 * Extends UserInfo with the details of one recommendation: an mid, the matchmaker's id, name and
 * avatar, a comment, occurrence and expiry times, and an interest status. Each has a plain getter
 * and setter and there is no logic.
 */
package com.alvenia.domain.vo.serverVo;

import com.alvenia.domain.vo.serverVo.userdata.UserInfo;

import java.io.Serializable;

/**
 * 被推荐人的信息
 */
public class MatchedMateInfo extends UserInfo implements Serializable {

    /**
     * Versioned separately from whatever UserInfo declares, since each Serializable class in a
     * hierarchy carries its own serialVersionUID.
     */
    private static final long serialVersionUID = -7499214966738044360L;
    public long mid;
    public long matchMakerId;
    public String matchMakerName;
    public ImageVo imageVo_matchMakerAvatar;
    public String comment;
    public long occurrenceTime;
    /**
     * Both times are primitive longs, and nothing checks that expiresTime comes after
     * occurrenceTime.
     */
    public long expiresTime;
    public int isMateInterested;//0未查看：履历 1履历可靠或是满足期望 2履历不可靠或是不满足期望  3不感兴趣

    public long getMid() {
        return mid;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public long getMatchMakerId() {
        return matchMakerId;
    }

    public void setMatchMakerId(long matchMakerId) {
        this.matchMakerId = matchMakerId;
    }

    public String getMatchMakerName() {
        return matchMakerName;
    }

    public void setMatchMakerName(String matchMakerName) {
        this.matchMakerName = matchMakerName;
    }

    public ImageVo getImageVo_matchMakerAvatar() {
        return imageVo_matchMakerAvatar;
    }

    public void setImageVo_matchMakerAvatar(ImageVo imageVo_matchMakerAvatar) {
        this.imageVo_matchMakerAvatar = imageVo_matchMakerAvatar;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getOccurrenceTime() {
        return occurrenceTime;
    }

    public void setOccurrenceTime(long occurrenceTime) {
        this.occurrenceTime = occurrenceTime;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    /**
     * The field is isMateInterested but the accessors are getMateInterested and setMateInterested,
     * so bean-style tools see a property named mateInterested while field-based mapping sees
     * isMateInterested.
     */
    public int getMateInterested() {
        return isMateInterested;
    }

    public void setMateInterested(int mateInterested) {
        isMateInterested = mateInterested;
    }
}
