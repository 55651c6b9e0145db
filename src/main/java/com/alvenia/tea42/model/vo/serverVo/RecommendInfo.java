/*
 * Extends UserInfo with the details of one recommendation: who made it, who was recommended, a
 * comment, a time and a match value. These fields are public and mirrored by plain accessors with
 * no validation. Java serialization writes UserInfo's own fields only if UserInfo is itself
 * serializable. Otherwise they are rebuilt by its no-argument constructor when read.
 */
package com.alvenia.tea42.model.vo.serverVo;

import com.alvenia.tea42.model.vo.serverVo.userdata.UserInfo;

import java.io.Serializable;

public class RecommendInfo extends UserInfo implements Serializable {

	private static final long serialVersionUID = -6527189576744961278L;

	/**
	 * An int rather than a boolean, with accessors named getSystemAct and setSystemAct, so callers
	 * compare numbers. It is 0 until set.
	 */
	public int isSystemAct;

	public long recommenderId;

	public String recommenderName;

	public ImageVo imageVo_recommenderAvatar;

	public String comment;

	public long rightPeopleId;

	public String rightPeopleName;

	public ImageVo imageVo_rightPeopleAvatar;
	
	/**
	 * Stored as a raw long with no unit conversion in this class, and 0 when never set.
	 */
	public long occurrenceTime;

	/**
	 * Kept as a String, so it holds exactly the text the setter received, and nothing here parses
	 * or formats it.
	 */
	public String rightPeopleMatchPercent;

	/**
	 * The recommendation id defaults to 0, and only its accessors touch it.
	 */
	public long rid;
	/**
	 * 获取推荐id
	 */
	public long getRid() {
		return rid;
	}

	/**
	 * 设置推荐id
	 */
	public void setRid(long rid) {
		this.rid = rid;
	}
	/**
	 * 获取是否为系统推荐的状态
	 */
	public int getSystemAct() {
		return isSystemAct;
	}

	/**
	 * 设置是否为系统推荐的状态
	 */
	public void setSystemAct(int isSystemAct) {
		this.isSystemAct = isSystemAct;
	}

	/**
	 * 推荐人id
	 */
	public long getRecommenderId() {
		return recommenderId;
	}

	/**
	 * 推荐人id
	 */
	public void setRecommenderId(long recommenderId) {
		this.recommenderId = recommenderId;
	}

	/**
	 * 推荐人名字
	 */
	public String getRecommenderName() {
		return recommenderName;
	}

	/**
	 * 推荐人名字
	 */
	public void setRecommenderName(String recommenderName) {
		this.recommenderName = recommenderName;
	}

	/**
	 * 推荐人头像
	 */
	public ImageVo getImageVo_recommenderAvatar() {
		return imageVo_recommenderAvatar;
	}

	/**
	 * 推荐人头像
	 */
	public void setImageVo_recommenderAvatar(ImageVo imageVo_recommenderAvatar) {
		this.imageVo_recommenderAvatar = imageVo_recommenderAvatar;
	}

	/**
	 * 推荐评语
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * 推荐评语
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * 被推荐人id
	 */
	public long getRightPeopleId() {
		return rightPeopleId;
	}

	/**
	 * 被推荐人id
	 */
	public void setRightPeopleId(long rightPeopleId) {
		this.rightPeopleId = rightPeopleId;
	}

	/**
	 * 被推荐人名字
	 */
	public String getRightPeopleName() {
		return rightPeopleName;
	}

	/**
	 * 被推荐人名字
	 */
	public void setRightPeopleName(String rightPeopleName) {
		this.rightPeopleName = rightPeopleName;
	}

	/**
	 * 被推荐人头像
	 */
	public ImageVo getImageVo_rightPeopleAvatar() {
		return imageVo_rightPeopleAvatar;
	}

	/**
	 * 被推荐人头像
	 */
	public void setImageVo_rightPeopleAvatar(
			ImageVo imageVo_rightPeopleAvatar) {
		this.imageVo_rightPeopleAvatar = imageVo_rightPeopleAvatar;
	}

	/**
	 * 被推荐人匹配度
	 */
	public String getRightPeopleMatchPercent() {
		return rightPeopleMatchPercent;
	}

	/**
	 * 被推荐人匹配度
	 */
	public void setRightPeopleMatchPercent(String rightPeopleMatchPercent) {
		this.rightPeopleMatchPercent = rightPeopleMatchPercent;
	}

	/**
	 * Plain read and write of occurrenceTime, the same as the documented accessors above.
	 */
	public long getOccurrenceTime() {
		return occurrenceTime;
	}

	public void setOccurrenceTime(long occurrenceTime) {
		this.occurrenceTime = occurrenceTime;
	}
	
}
