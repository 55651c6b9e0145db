/*
 * Pairs two ShortUserInfo records, one for a match maker and one for the right user, with a date,
 * a comment and a system-recommendation flag. All fields are private and reached only through
 * plain getters and setters.
 */
package com.alvenia.tea42.model.vo.serverVo;

import java.io.Serializable;

public class RecommendSimpleInfo  implements Serializable{

	private static final long serialVersionUID = 1330531427044036622L;

	/**
	 * Both ShortUserInfo references are null until set, so callers must check them before using
	 * their image URL helpers.
	 */
	private ShortUserInfo  shortUserInfo_matchMaker;
	
	/**
	 * A raw long with no unit or formatting applied here, and 0 until set.
	 */
	private long date;
	
	private String comment;
	
	/**
	 * Defaults to false and is read through the is-prefixed accessor isSystemRecommendFlag.
	 */
	private boolean systemRecommendFlag;

	private ShortUserInfo  shortUserInfo_rightUser;
	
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
