/*
 * Holds the matched-mate history list for the non-single dashboard. The list starts as an empty
 * ArrayList rather than null, but the setter can swap in any list, including null.
 */
package com.alvenia.domain.vo.serverVo.dashboard;

import com.alvenia.domain.vo.serverVo.MatchedMateHistory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NonSingleDashBoard implements Serializable{
	private static final long serialVersionUID = 7154824549843633345L;
	
	/**
	 * Initialized here so a freshly built object returns an empty list instead of null.
	 */
	private List<MatchedMateHistory> matchedMateHistoryList = new ArrayList<MatchedMateHistory>();

	public List<MatchedMateHistory> getMatchedMateHistoryList() {
		return matchedMateHistoryList;
	}

	public void setMatchedMateHistoryList(
			List<MatchedMateHistory> matchedMateHistoryList) {
		this.matchedMateHistoryList = matchedMateHistoryList;
	}
	
	
	
}
