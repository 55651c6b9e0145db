/*
 * Summarizes one follow or recommendation event: the matchmaker's short user info, the recommended
 * user's short info, a date value, the reason text and whether the system made it. Each field is
 * private and reached only through plain get/set methods that store and return references as
 * given.
 */
package com.alvenia.domain.vo.serverVo;

import java.io.Serializable;

/**
 * 关注，推荐等简要信息
 */
public class RecommendSimpleInfo implements Serializable {

	/**
	 * A fixed value keeps serialized forms compatible across compatible class changes.
	 */
	private static final long serialVersionUID = 1330531427044036622L;

    // 介绍人用户信息
    private ShortUserInfo shortUserInfo_matchMaker;

    // 日期
    private long date;
    // 推荐理由
    private String comment;
    // 是否系统推荐
    private boolean systemRecommendFlag;
    
    // 被推荐方用户信息
    private ShortUserInfo shortUserInfo_rightUser;

    /**
     * The ShortUserInfo objects are kept by reference, so edits made after setting them show
     * through this object.
     */
    public ShortUserInfo getShortUserInfo_matchMaker() {
        return shortUserInfo_matchMaker;
    }

    public void setShortUserInfo_matchMaker(
            ShortUserInfo shortUserInfo_matchMaker) {
        this.shortUserInfo_matchMaker = shortUserInfo_matchMaker;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Reads false on a new instance, so an event counts as non-system until this flag is set.
     */
    public boolean isSystemRecommendFlag() {
        return systemRecommendFlag;
    }

    public void setSystemRecommendFlag(boolean systemRecommendFlag) {
        this.systemRecommendFlag = systemRecommendFlag;
    }

	public ShortUserInfo getShortUserInfo_rightUser() {
		return shortUserInfo_rightUser;
	}

	public void setShortUserInfo_rightUser(ShortUserInfo shortUserInfo_rightUser) {
		this.shortUserInfo_rightUser = shortUserInfo_rightUser;
	}
}
