/*
 * Describes one pairing. It holds two SimpleUserInfo records, one for the matchmaker and one for
 * the single who was paired, plus a short info record for the pairing picture, a creation time and
 * a comment. Each field is an independent reference set on its own.
 */
package com.alvenia.domain.vo.serverVo.v_1_17;

import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;

/**
 * 牵线实体 ，包含牵线信息
 *
 */
public class PairMakeInfo {

    //媒婆信息
    private SimpleUserInfo simpleUserInfo_MakeMatch;

    //牵线图信息
    private SuperMMShortInfo superMMShortInfo;

    //牵线单身的个人信息
    private SimpleUserInfo simpleUserInfo;

    //牵线时间
    private Long createTime;

    //评论牵线
    private String comment2me;

    public String getComment2me() {
        return comment2me;
    }

    public void setComment2me(String comment2me) {
        this.comment2me = comment2me;
    }

    /**
     * createTime is a boxed Long, so it stays null until set. Unboxing it into a long before then
     * throws a NullPointerException.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public SimpleUserInfo getSimpleUserInfo() {
        return simpleUserInfo;
    }

    public void setSimpleUserInfo(SimpleUserInfo simpleUserInfo) {
        this.simpleUserInfo = simpleUserInfo;
    }

    /**
     * This returns the same type as getSimpleUserInfo, so callers must use the right accessor to
     * tell the matchmaker apart from the single.
     */
    public SimpleUserInfo getSimpleUserInfo_MakeMatch() {
        return simpleUserInfo_MakeMatch;
    }

    public void setSimpleUserInfo_MakeMatch(SimpleUserInfo simpleUserInfo_MakeMatch) {
        this.simpleUserInfo_MakeMatch = simpleUserInfo_MakeMatch;
    }

    public SuperMMShortInfo getSuperMMShortInfo() {
        return superMMShortInfo;
    }

    public void setSuperMMShortInfo(SuperMMShortInfo superMMShortInfo) {
        this.superMMShortInfo = superMMShortInfo;
    }
}
