/*
 * Holds the payload of one event log entry extending BaseEventLog: a SuperMMShortInfo, a list of
 * TagInfo and a single UserInfoV1_7. The accessors store and return references unchanged, so
 * callers share whatever objects they pass in.
 */
package com.alvenia.domain.vo.serverVo.v_1_7.eventLog;

import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.UserInfoV1_7;

import java.io.Serializable;
import java.util.List;

public class SuperMMServiceHeartEventLog extends BaseEventLog implements Serializable {

	private SuperMMShortInfo superMMShortInfo;
	/**
	 * No default is assigned, so getTagInfoList returns null until the setter is called, not an
	 * empty list.
	 */
	private List<TagInfo> tagInfoList;

	private UserInfoV1_7 userInfoV1_7_single;

	public SuperMMShortInfo getSuperMMShortInfo() {
		return superMMShortInfo;
	}

	public void setSuperMMShortInfo(SuperMMShortInfo superMMShortInfo) {
		this.superMMShortInfo = superMMShortInfo;
	}

	public List<TagInfo> getTagInfoList() {
		return tagInfoList;
	}

	public void setTagInfoList(List<TagInfo> tagInfoList) {
		this.tagInfoList = tagInfoList;
	}

	public UserInfoV1_7 getUserInfoV1_7_single() {
		return userInfoV1_7_single;
	}

	public void setUserInfoV1_7_single(UserInfoV1_7 userInfoV1_7_single) {
		this.userInfoV1_7_single = userInfoV1_7_single;
	}
}
