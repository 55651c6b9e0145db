/*
 * Serializable dashboard payload with the same friend list and the same two ShortUserInfoV1
 * request lists as NonSingleIndexDashBoard, but holding MatchedMateInfo entries in place of
 * RecommendInfo. The two classes declare these fields separately instead of sharing a parent, so a
 * change to a shared list in one class is not carried over to the other.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1;

import com.alvenia.tea42.model.vo.serverVo.MatchedMateInfo;

import java.io.Serializable;
import java.util.List;

public class SingleIndexDashBoard implements Serializable {

	private static final long serialVersionUID = 5190954648966660905L;
	/**
	 * 被推荐好友信息
	 */
	List<MatchedMateInfo> matchedMateInfoList;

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
	 * The field behind this getter is package-private, so classes in this package can also assign
	 * it without going through this setter.
	 */
	public List<MatchedMateInfo> getMatchedMateInfoList() {
		return matchedMateInfoList;
	}

	public void setMatchedMateInfoList(List<MatchedMateInfo> matchedMateInfoList) {
		this.matchedMateInfoList = matchedMateInfoList;
	}

	public List<FriendNewV1> getFriendNewV1List() {
		return friendNewV1List;
	}

	public void setFriendNewV1List(List<FriendNewV1> friendNewV1List) {
		this.friendNewV1List = friendNewV1List;
	}

	/**
	 * The impression list and the matchmaking list share one element type. Passing a list to the
	 * wrong setter compiles and goes unnoticed.
	 */
	public List<ShortUserInfoV1> getShortUserInfoV1List_RequestImpression() {
		return shortUserInfoV1List_RequestImpression;
	}

	public void setShortUserInfoV1List_RequestImpression(
			List<ShortUserInfoV1> shortUserInfoV1List_RequestImpression) {
		this.shortUserInfoV1List_RequestImpression = shortUserInfoV1List_RequestImpression;
	}

	public List<ShortUserInfoV1> getShortUserInfoV1List_RequestMatchMake() {
		return shortUserInfoV1List_RequestMatchMake;
	}

	/**
	 * Like the other setters, this stores the given reference. A null argument is accepted and
	 * replaces any earlier list.
	 */
	public void setShortUserInfoV1List_RequestMatchMake(
			List<ShortUserInfoV1> shortUserInfoV1List_RequestMatchMake) {
		this.shortUserInfoV1List_RequestMatchMake = shortUserInfoV1List_RequestMatchMake;
	}

}
