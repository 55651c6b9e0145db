/*
 * Serializable holder for the single-user dashboard: a recommend flag, an int heart status, four
 * summary lists (impressions, match percents, match-make and recommend entries) and a
 * singleResource flag. Every field is read and written only through plain accessors with no
 * checks. The lists therefore stay null until a setter assigns them.
 */
package com.alvenia.domain.vo.serverVo.dashboard;

import com.alvenia.domain.vo.serverVo.Impression;
import com.alvenia.domain.vo.serverVo.MatchMakeSimpleInfo;
import com.alvenia.domain.vo.serverVo.MatchPercent;
import com.alvenia.domain.vo.serverVo.RecommendSimpleInfo;

import java.io.Serializable;
import java.util.List;

public class SingleDashBoard implements Serializable{
	private static final long serialVersionUID = -2067010449984219465L;
	private boolean canRecommend;
	/**
	 * Kept as a raw int with no range check; which values mean what is decided by the code that
	 * fills this object.
	 */
	private int heartStatus;
	/**
	 * None of the four list fields has an initializer, unlike the list in NonSingleDashBoard, so
	 * readers must be ready for null.
	 */
	private List<Impression> impressionList;
	private List<MatchPercent> matchPercentList;
	private List<MatchMakeSimpleInfo> matchMakeSimpleInfoList;
	private List<RecommendSimpleInfo> recommendSimpleInfoList;
	private boolean singleResource;
	
	public boolean getCanRecommend() {
		return canRecommend;
	}
	public void setCanRecommend(boolean canRecommend) {
		this.canRecommend = canRecommend;
	}
	public int getHeartStatus() {
		return heartStatus;
	}
	public void setHeartStatus(int heartStatus) {
		this.heartStatus = heartStatus;
	}
	public List<Impression> getImpressionList() {
		return impressionList;
	}
	/**
	 * Stores the caller's list reference itself, so later changes to that list show through this
	 * object.
	 */
	public void setImpressionList(List<Impression> impressionList) {
		this.impressionList = impressionList;
	}
	public List<MatchPercent> getMatchPercentList() {
		return matchPercentList;
	}
	public void setMatchPercentList(List<MatchPercent> matchPercentList) {
		this.matchPercentList = matchPercentList;
	}
	
	
	public List<MatchMakeSimpleInfo> getMatchMakeSimpleInfoList() {
		return matchMakeSimpleInfoList;
	}
	public void setMatchMakeSimpleInfoList(
			List<MatchMakeSimpleInfo> matchMakeSimpleInfoList) {
		this.matchMakeSimpleInfoList = matchMakeSimpleInfoList;
	}
	public List<RecommendSimpleInfo> getRecommendSimpleInfoList() {
		return recommendSimpleInfoList;
	}
	public void setRecommendSimpleInfoList(
			List<RecommendSimpleInfo> recommendSimpleInfoList) {
		this.recommendSimpleInfoList = recommendSimpleInfoList;
	}
	public boolean getSingleResource() {
		return singleResource;
	}
	public void setSingleResource(boolean singleResource) {
		this.singleResource = singleResource;
	}
	
	
}
