/*
 * Carries the data for one event log entry on top of BaseEventLog: a Boolean flag, a sid and a
 * SuperMMShortInfo, each read and written only through plain accessors that do no checking.
 */
package com.alvenia.domain.vo.serverVo.v_1_7.eventLog;

import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;

import java.io.Serializable;

public class SuperMMServiceFinishEventLog extends BaseEventLog implements Serializable {

	/**
	 * This is a boxed Boolean, so it stays null until set, and unboxing it into a boolean throws
	 * NullPointerException.
	 */
	private Boolean buttonFlag;//是否设置按钮

	private Long sid;
	private SuperMMShortInfo superMMShortInfo;

	public Boolean getButtonFlag() {
		return buttonFlag;
	}

	public void setButtonFlag(Boolean buttonFlag) {
		this.buttonFlag = buttonFlag;
	}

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
