/*
 * Holds the payload of one event log entry extending BaseEventLog: a sid, a SuperMMShortInfo, a
 * list of TagInfo and one UserInfoV1_7. Its fields are those of SuperMMServiceHeartEventLog plus
 * sid. Setters assign references directly and getters return them, with no validation or copying.
 */
package com.alvenia.domain.vo.serverVo.v_1_7.eventLog;

import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.UserInfoV1_7;

import java.io.Serializable;
import java.util.List;

public class SuperMMServiceMatchMakerEventLog extends BaseEventLog implements Serializable {

	/**
	 * This is a boxed Long, so it reads as null until set, and comparing two of these values with
	 * == compares references, not numbers.
	 */
	private Long sid;
	private SuperMMShortInfo superMMShortInfo;
	private List<TagInfo> tagInfoList;

	private UserInfoV1_7 userInfoV1_7_single;

	public Long getSid() {
		return sid;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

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
