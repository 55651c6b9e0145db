/*
 * Carries a user's detail counters, from fans and points to stories, impressions, tags, gossip and
 * times reported, as seven plain int fields behind getter and setter pairs with no validation.
 */
package com.alvenia.domain.vo.serverVo.v_1_20;

import java.io.Serializable;

/**
 * Serializable lets instances travel through Java object serialization; because every field is a
 * primitive int, a new instance reports 0 for each count until a setter runs.
 */
public class UserDetailParamterVo implements Serializable {

	// 粉丝数
	private int friendCount;

	// 积分个数
	private int pointCount;

	// 故事个数
	private int storyCount;

	// 印象个数
	private int impressionCount;

	// 个人标签个数
	private int tagCount;

	// 闲话个数
	private int gossipCount;

	// 被举报个数
	private int reportCount;

	public int getFriendCount() {
		return friendCount;
	}

	public void setFriendCount(int friendCount) {
		this.friendCount = friendCount;
	}

	public int getPointCount() {
		return pointCount;
	}

	public void setPointCount(int pointCount) {
		this.pointCount = pointCount;
	}

	public int getStoryCount() {
		return storyCount;
	}

	public void setStoryCount(int storyCount) {
		this.storyCount = storyCount;
	}

	public int getImpressionCount() {
		return impressionCount;
	}

	public void setImpressionCount(int impressionCount) {
		this.impressionCount = impressionCount;
	}

	public int getTagCount() {
		return tagCount;
	}

	public void setTagCount(int tagCount) {
		this.tagCount = tagCount;
	}

	public int getGossipCount() {
		return gossipCount;
	}

	public void setGossipCount(int gossipCount) {
		this.gossipCount = gossipCount;
	}

	public int getReportCount() {
		return reportCount;
	}

	/**
	 * Any int is stored as given, negatives included.
	 */
	public void setReportCount(int reportCount) {
		this.reportCount = reportCount;
	}

}
