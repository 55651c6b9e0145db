/*
 * Holds one answer option: its aid and the option text. ViewOptionRandomVo holds a list of these
 * under one question.
 */
package com.alvenia.domain.vo.serverVo.v_1_6;

import java.io.Serializable;

public class ViewOptionAnswerVo implements Serializable{

	private long aid;
	private String optionValue;
	
	public long getAid() {
		return aid;
	}
	public void setAid(long aid) {
		this.aid = aid;
	}
	public String getOptionValue() {
		return optionValue;
	}
	public void setOptionValue(String optionValue) {
		this.optionValue = optionValue;
	}
	
}
