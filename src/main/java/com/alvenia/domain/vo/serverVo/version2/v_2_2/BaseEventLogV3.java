package com.alvenia.domain.vo.serverVo.version2.v_2_2;

import com.alvenia.domain.vo.serverVo.v_1_17.SimpleUserInfo;

import java.io.Serializable;

/**
 * 话题的基础数据
 *
 */
public class BaseEventLogV3 implements Serializable {
	/**
	 * 动态id(注意！！当此id为话题id时：要当成话题处理)
	 */
	private Long eventId;
	/**
	 * 动态的时间
	 */
	private Long eventTime;
	/**
	 * 话题发布人信息
	 */
	private SimpleUserInfo simpleUserInfo;
	/**
	 * 关注次数
	 */
	private Long praise;
	/**
	 * 评论次数
	 */
	private Long comment;
	/**
	 * 是否关注
	 */
	private Boolean hasPraise;
	/**
	 * 被查看的次数
	 */
	private Long visits;
	/**
	 * 是否热门
	 */
	private boolean hotFlag;
	/**
	 * 是否置顶
	 */
	private boolean topFlag;
	/**
	 * 话题编号
	 */
	private Long topicId;
	/**
	 * 话题内容
	 */
	private String topicContent;

	/**
	 * @return 动态Id（注意！！此id为话题id时：要当成话题处理）
	 */
	public Long getEventId() {
		return eventId;
	}

	public void setEventId(Long eventId) {
		this.eventId = eventId;
	}

	/**
	 * @return 动态时间
	 */
	public Long getEventTime() {
		return eventTime;
	}

	public void setEventTime(Long eventTime) {
		this.eventTime = eventTime;
	}

	/**
	 * @return 动态发表者的基础信息
	 */
	public SimpleUserInfo getSimpleUserInfo() {
		// Java serialization of this class succeeds only if the SimpleUserInfo held is
		// serializable or null.
		return simpleUserInfo;
	}

	public void setSimpleUserInfo(SimpleUserInfo simpleUserInfo) {
		this.simpleUserInfo = simpleUserInfo;
	}

	/**
	 * @return 赞的数目
	 */
	public Long getPraise() {
		// The counts are Long wrappers and stay null until set. Assigning one to a long unboxes it
		// and throws NullPointerException when unset.
		return praise;
	}

	public void setPraise(Long praise) {
		this.praise = praise;
	}

	/**
	 * @return 评论数目
	 */
	public Long getComment() {
		return comment;
	}

	public void setComment(Long comment) {
		this.comment = comment;
	}

	/**
	 * @return true:已赞过，false：未赞过
	 */
	public Boolean getHasPraise() {
		// Uses get, not is, because the field is a Boolean wrapper. JavaBeans tools only read
		// is-prefixed getters for primitive boolean. Null here means unset, which is distinct from
		// false.
		return hasPraise;
	}

	public void setHasPraise(Boolean hasPraise) {
		this.hasPraise = hasPraise;
	}

	/**
	 * @return the visits
	 */
	public Long getVisits() {
		return visits;
	}

	/**
	 * @param visits the visits to set
	 */
	public void setVisits(Long visits) {
		this.visits = visits;
	}

	/** 
	 * 是否热帖
	 * @return  true表示热，false表示不热
	 */
	public boolean isHotFlag() {
		// Primitive, so an unset flag reads false rather than null, unlike hasPraise.
		return hotFlag;
	}

	/** 
	 *  是否热帖
	 * @param hotFlag  true表示热，false表示不热
	 */
	public void setHotFlag(boolean hotFlag) {
		this.hotFlag = hotFlag;
	}

	/**
	 *是否置顶
	 * @return true表示置顶，false表示不置
	 */
	public boolean isTopFlag() {
		return topFlag;
	}

	/**
	 *  是否置顶
	 */
	public void setTopFlag(boolean topFlag) {
		this.topFlag = topFlag;
	}

	/**
	 * 获取话题编号
	 */
	public Long getTopicId() {
		return topicId;
	}

	/**
	 * 设置话题编号
	 */
	public void setTopicId(Long topicId) {
		this.topicId = topicId;
	}

	/**
	 * 获取正文内容
	 * @return 文字正文内容
	 */
	public String getTopicContent() {
		return topicContent;
	}

	/**
	 * 设置正文内容
	 * @param body
	 */
	public void setTopicContent(String body) {
		// The parameter is named body but fills topicContent. getTopicContent returns it
		// unchanged.
		this.topicContent = body;
	}
}
