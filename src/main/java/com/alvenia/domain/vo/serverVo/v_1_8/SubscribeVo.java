/*
 * Reports the outcome of one subscribe attempt for a sid, together with the ScoreMoneyVo attached
 * to it.
 */
package com.alvenia.domain.vo.serverVo.v_1_8;

import com.alvenia.domain.vo.serverVo.v_1_7.ScoreMoneyVo;

import java.io.Serializable;

public class SubscribeVo implements Serializable{

	private Long sid;

	private ScoreMoneyVo scoreMoneyVo;

	/**
	 * successFlag and reason are both boxed, so either may be null. Nothing here ties one to the
	 * other or checks reason against its listed codes.
	 */
	private Boolean successFlag;

	//1-账户积分不够,2-账户money不够, 3-时间已过
	private Integer reason;

	public Long getSid() {
		return sid;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

	public ScoreMoneyVo getScoreMoneyVo() {
		return scoreMoneyVo;
	}

	public void setScoreMoneyVo(ScoreMoneyVo scoreMoneyVo) {
		this.scoreMoneyVo = scoreMoneyVo;
	}

	public Boolean getSuccessFlag() {
		return successFlag;
	}

	public void setSuccessFlag(Boolean successFlag) {
		this.successFlag = successFlag;
	}

	public Integer getReason() {
		return reason;
	}

	public void setReason(Integer reason) {
		this.reason = reason;
	}
}
