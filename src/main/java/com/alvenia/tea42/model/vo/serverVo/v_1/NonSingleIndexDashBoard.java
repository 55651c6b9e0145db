/*
 * Serializable dashboard payload that combines recommendation entries, a friend list and two lists
 * of ShortUserInfoV1 users, one per pending request kind. The four lists are package-private
 * fields, so classes in this package can read or replace them directly, not only through the
 * getters and setters.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1;

import com.alvenia.tea42.model.vo.serverVo.RecommendInfo;

import java.io.Serializable;
import java.util.List;

public class NonSingleIndexDashBoard implements Serializable {

	private static final long serialVersionUID = -2085663534263489467L;

	/**
	 * 推荐信息
	 */
	List<RecommendInfo> recommendInfoList;
	/**
	 * 好友列表
	 */
	List<FriendNewV1> friendNewV1List;
	/**
	 * 等待能使用的日志评论的用户
	 */
	List<ShortUserInfoV1> shortUserInfoV1List_RequestImpression;
	/**
	 * 等待能使用的牵线的用户
	 */
	List<ShortUserInfoV1> shortUserInfoV1List_RequestMatchMake;

	/**
	 * This returns the stored reference itself, so changes the caller makes to the list show up in
	 * this object.
	 */
	public List<RecommendInfo> getRecommendInfoList() {
		return recommendInfoList;
	}

	public void setRecommendInfoList(List<RecommendInfo> recommendInfoList) {
		this.recommendInfoList = recommendInfoList;
	}

	public List<FriendNewV1> getFriendNewV1List() {
		return friendNewV1List;
	}

	public void setFriendNewV1List(List<FriendNewV1> friendNewV1List) {
		this.friendNewV1List = friendNewV1List;
	}

	/**
	 * Both request lists have the element type ShortUserInfoV1, so only the method name keeps them
	 * apart. Calling the matchmaking accessor where the impression one was meant compiles without
	 * error and silently mixes the two.
	 */
	public List<ShortUserInfoV1> getShortUserInfoV1List_RequestMatchMake() {
		return shortUserInfoV1List_RequestMatchMake;
	}

	public void setShortUserInfoV1List_RequestMatchMake(
			List<ShortUserInfoV1> shortUserInfoV1List_RequestMatchMake) {
		this.shortUserInfoV1List_RequestMatchMake = shortUserInfoV1List_RequestMatchMake;
	}

	/**
	 * This is the impression-request counterpart of the matchmaking list. Its getter and setter
	 * are declared after the matchmaking ones, but field order does not affect these accessors.
	 */
	public List<ShortUserInfoV1> getShortUserInfoV1List_RequestImpression() {
		return shortUserInfoV1List_RequestImpression;
	}

	public void setShortUserInfoV1List_RequestImpression(
			List<ShortUserInfoV1> shortUserInfoV1List_RequestImpression) {
		this.shortUserInfoV1List_RequestImpression = shortUserInfoV1List_RequestImpression;
	}

}
