/*
 * Gathers several lists for an index dashboard: recommendation info, friend news entries, and two
 * short user info lists split by request kind, match-make and impression. It only stores and
 * returns the lists; none is filled, sorted or checked here.
 */
package com.alvenia.domain.vo.serverVo.v_1;

import com.alvenia.domain.vo.serverVo.RecommendInfo;

import java.io.Serializable;
import java.util.List;

public class NonSingleIndexDashBoard implements Serializable{
	private static final long serialVersionUID = -2085663534263489467L;
	
    /**
     * The list fields have no access modifier, so other classes in this package can read or
     * replace them directly without the setters.
     */
    List<RecommendInfo> recommendInfoList;
    
    List<FriendNewV1> friendNewV1List;
    
    /**
     * Both lists share the ShortUserInfoV1 type; only the suffix after the underscore tells them
     * apart.
     */
    List<ShortUserInfoV1> shortUserInfoV1List_RequestMatchMake;
    List<ShortUserInfoV1> shortUserInfoV1List_RequestImpression;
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
	public List<ShortUserInfoV1> getShortUserInfoV1List_RequestMatchMake() {
		return shortUserInfoV1List_RequestMatchMake;
	}
	public void setShortUserInfoV1List_RequestMatchMake(List<ShortUserInfoV1> shortUserInfoV1List_RequestMatchMake) {
		this.shortUserInfoV1List_RequestMatchMake = shortUserInfoV1List_RequestMatchMake;
	}
	public List<ShortUserInfoV1> getShortUserInfoV1List_RequestImpression() {
		return shortUserInfoV1List_RequestImpression;
	}
	public void setShortUserInfoV1List_RequestImpression(List<ShortUserInfoV1> shortUserInfoV1List_RequestImpression) {
		this.shortUserInfoV1List_RequestImpression = shortUserInfoV1List_RequestImpression;
	}
	
	
	

}
