/*
 * Serializable payload that pairs a list of MatchPercent entries with one UserDetails object. Both
 * are held by reference and start as null.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1;

import com.alvenia.tea42.model.vo.serverVo.MatchPercent;
import com.alvenia.tea42.model.vo.serverVo.userdata.UserDetails;

import java.io.Serializable;
import java.util.List;

public class MakeMatchPageData implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling. Changing it
	 * makes previously serialized instances fail to deserialize.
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
