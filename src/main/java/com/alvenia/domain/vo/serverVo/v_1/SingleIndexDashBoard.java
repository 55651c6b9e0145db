/*
 * Gathers the lists for another index dashboard: friend news entries, matched mate info, and two
 * short user info lists split into match-make and impression requests. Like the non-single index
 * dashboard it only stores and returns lists, but it holds matched mates in place of
 * recommendation info.
 */
package com.alvenia.domain.vo.serverVo.v_1;

import com.alvenia.domain.vo.serverVo.MatchedMateInfo;

import java.io.Serializable;
import java.util.List;

public class SingleIndexDashBoard implements Serializable{
	private static final long serialVersionUID = 5190954648966660905L;
	
	/**
	 * Fields are package-private, so same-package code can set them directly, bypassing the
	 * setters.
	 */
	List<FriendNewV1> friendNewV1List;
	List<MatchedMateInfo> matchedMateInfoList; //请求匹配我的 或者 我已经匹配别人的
	
	/**
	 * Unset lists stay null rather than empty, so readers must check before iterating.
	 */
	List<ShortUserInfoV1> shortUserInfoV1List_RequestMatchMake;
	
	List<ShortUserInfoV1> shortUserInfoV1List_RequestImpression;
	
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
	public List<ShortUserInfoV1> getShortUserInfoV1List_RequestImpression() {
		return shortUserInfoV1List_RequestImpression;
	}
	public void setShortUserInfoV1List_RequestImpression(List<ShortUserInfoV1> shortUserInfoV1List_RequestImpression) {
		this.shortUserInfoV1List_RequestImpression = shortUserInfoV1List_RequestImpression;
	}
	public List<ShortUserInfoV1> getShortUserInfoV1List_RequestMatchMake() {
		return shortUserInfoV1List_RequestMatchMake;
	}
	public void setShortUserInfoV1List_RequestMatchMake(List<ShortUserInfoV1> shortUserInfoV1List_RequestMatchMake) {
		this.shortUserInfoV1List_RequestMatchMake = shortUserInfoV1List_RequestMatchMake;
	}
	
}
