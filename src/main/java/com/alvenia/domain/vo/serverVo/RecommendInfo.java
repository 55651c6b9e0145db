package com.alvenia.domain.vo.serverVo;

import com.alvenia.domain.vo.serverVo.userdata.UserInfo;

import java.io.Serializable;

/**
 * 介绍人等信息
 */
public class RecommendInfo extends UserInfo implements Serializable {
	/**
	 * Adds to the fields inherited from UserInfo. Its own fields are public and also have
	 * accessors, and both reach the same storage.
	 */
	private static final long serialVersionUID = -6527189576744961278L;

	// 介绍人头像
	public ImageVo imageVo_recommenderAvatar;
	// 评论，关于recommend字段的评论
	public String comment;
	// 合适的人的id
	public long rightPeopleId;
	// 合适的人的名字
	public String rightPeopleName;
	// 合适的人的头像
	public ImageVo imageVo_rightPeopleAvatar;
	// 合适的人的匹配度
	public String rightPeopleMatchPercent;
	public long rid;
	/**
	 * Holds 1 for a system activity and 0 for an update or recommendation, so an unset value reads
	 * as not a system activity. The accessors are getSystemAct and setSystemAct, so tools going
	 * through accessors see a property named systemAct, while tools reading fields see
	 * isSystemAct.
	 */
	public int isSystemAct;
	
	/**
	 * Introducer id, name and imageVo_recommenderAvatar are set separately; nothing here keeps
	 * them describing the same person.
	 */
	public long recommenderId;
	public String recommenderName;
	
	public long occurrenceTime;

	/**
	 * 获得rid
	 * 
	 * @return rid Recommend的id
	 */
	public long getRid() {
		return rid;
	}

	/**
	 * 设置rid
	 * 
	 * @param rid
	 */
	public void setRid(long rid) {
		this.rid = rid;
	}

	/**
	 * 获得是否是系统活动的情况
	 * 
	 * @return isSystemAct 是系统活动为 1，更新或者推荐为 0
	 */
	public int getSystemAct() {
		return isSystemAct;
	}

	/**
	 * 设置是否是系统活动的情况
	 * 
	 * @param systemAct
	 *            是系统活动为 1，更新或者推荐为 0
	 */
	public void setSystemAct(int systemAct) {
		this.isSystemAct = systemAct;
	}
	/**
	 * 获得介绍人ID
	 * @return
	 */
	public long getRecommenderId() {
		return recommenderId;
	}
	/**
	 * 设置介绍人ID
	 * @param recommenderId
	 */
	public void setRecommenderId(long recommenderId) {
		this.recommenderId = recommenderId;
	}
	/**
	 * 获得介绍人姓名
	 * @return
	 */
	public String getRecommenderName() {
		return recommenderName;
	}
	/**
	 * 设置介绍人姓名
	 * @param recommenderName
	 */
	public void setRecommenderName(String recommenderName) {
		this.recommenderName = recommenderName;
	}

	/**
	 * 获得介绍人头像
	 * 
	 * @return
	 */
	public ImageVo getImageVo_recommenderAvatar() {
		return imageVo_recommenderAvatar;
	}

	/**
	 * 设置介绍人头像
	 * 
	 * @param imageVo_recommenderAvatar
	 */
	public void setImageVo_recommenderAvatar(ImageVo imageVo_recommenderAvatar) {
		this.imageVo_recommenderAvatar = imageVo_recommenderAvatar;
	}

	/**
	 * 获得评论，关于recommend的评论
	 * 
	 * @return
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * 设置评论，关于recommend的评论
	 * 
	 * @param comment
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * 获得合适的人的id
	 * 
	 * @return
	 */
	public long getRightPeopleId() {
		return rightPeopleId;
	}

	/**
	 * 设置合适的人的id
	 * 
	 * @param rightPeopleId
	 */
	public void setRightPeopleId(long rightPeopleId) {
		this.rightPeopleId = rightPeopleId;
	}

	/**
	 * 获得合适的人的名字
	 * 
	 * @return
	 */
	public String getRightPeopleName() {
		return rightPeopleName;
	}

	/**
	 * 设置合适的人的名字
	 * 
	 * @param rightPeopleName
	 */
	public void setRightPeopleName(String rightPeopleName) {
		this.rightPeopleName = rightPeopleName;
	}

	/**
	 * 获得合适的人的头像
	 * 
	 * @return
	 */
	public ImageVo getImageVo_rightPeopleAvatar() {
		return imageVo_rightPeopleAvatar;
	}

	/**
	 * 设置合适的人的头像
	 * 
	 * @param imageVo_rightPeopleAvatar
	 */
	public void setImageVo_rightPeopleAvatar(
			ImageVo imageVo_rightPeopleAvatar) {
		this.imageVo_rightPeopleAvatar = imageVo_rightPeopleAvatar;
	}

	/**
	 * 获得合适的人的匹配度
	 * 
	 * @return
	 */
	public String getRightPeopleMatchPercent() {
		// Kept as a String, so its format is whatever the sender supplied; nothing here parses or
		// range-checks it.
		return rightPeopleMatchPercent;
	}

	/**
	 * 设置合适的人的匹配度
	 * 
	 * @param rightPeopleMatchPercent
	 */
	public void setRightPeopleMatchPercent(String rightPeopleMatchPercent) {
		this.rightPeopleMatchPercent = rightPeopleMatchPercent;
	}
	
	/**
	 * 活动产生的时间
	 * @return
	 */
	public long getOccurrenceTime() {
		return occurrenceTime;
	}
	
	/**
	 * 活动产生的时间
	 * @param occurrenceTime
	 */
	public void setOccurrenceTime(long occurrenceTime) {
		this.occurrenceTime = occurrenceTime;
	}
}
