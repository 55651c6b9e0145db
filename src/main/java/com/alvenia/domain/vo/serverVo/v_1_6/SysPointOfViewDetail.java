/*
 * Holds one answer to one question: the answer's aid and option value together with the question's
 * qid and topic. SysPointOfViewCompareVo uses the same fields doubled for two sides.
 */
package com.alvenia.domain.vo.serverVo.v_1_6;

import java.io.Serializable;

public class SysPointOfViewDetail implements Serializable{

	private long aid;
	private String aOptionValue;
	
	
	public long getAid() {
		return aid;
	}
	public void setAid(long aid) {
		this.aid = aid;
	}
	public String getaOptionValue() {
		return aOptionValue;
	}
	public void setaOptionValue(String aOptionValue) {
		this.aOptionValue = aOptionValue;
	}
	public long getQid() {
		return qid;
	}
	public void setQid(long qid) {
		this.qid = qid;
	}
	public String getqTopic() {
		return qTopic;
	}
	public void setqTopic(String qTopic) {
		this.qTopic = qTopic;
	}
	/**
	 * Declared after their accessors, which Java allows.
	 */
	private long qid;
	private String qTopic;
	
}
