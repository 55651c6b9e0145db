/*
 * Holds a sid and a SuperMMShortInfo on top of BaseEventLog for one event log entry; the plain
 * accessors set and return the fields unchecked, and both fields are null until set.
 */
package com.alvenia.domain.vo.serverVo.v_1_7.eventLog;

import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;

import java.io.Serializable;

public class SuperMMUserInfoFinishRequestEventLog extends BaseEventLog implements Serializable {

	private Long sid;
	private SuperMMShortInfo superMMShortInfo;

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
}
