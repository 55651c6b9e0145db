/*
 * Holds the data for a match page: a list of match percentages and one user's details, with plain
 * getters and setters.
 */
package com.alvenia.domain.vo.serverVo.v_1;

import com.alvenia.domain.vo.serverVo.MatchPercent;
import com.alvenia.domain.vo.serverVo.userdata.UserDetails;

import java.io.Serializable;
import java.util.List;

public class MakeMatchPageData implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
	 * class shape.
	 */
	private static final long serialVersionUID = 9193217845922563787L;
	private List<MatchPercent> matchPercentList;
	private UserDetails userDetails;
	
	public List<MatchPercent> getMatchPercentList() {
		return matchPercentList;
	}
	public void setMatchPercentList(List<MatchPercent> matchPercentList) {
		this.matchPercentList = matchPercentList;
	}
	public UserDetails getUserDetails() {
		return userDetails;
	}
	public void setUserDetails(UserDetails userDetails) {
		this.userDetails = userDetails;
	}
	
}
