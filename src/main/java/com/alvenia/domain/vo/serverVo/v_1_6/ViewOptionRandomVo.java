/*
 * Returns one question, given by its qid and text, with its list of ViewOptionAnswerVo options, a
 * SixStarVo of scores, and totalLeft, an int count set by the caller. Members are stored as given,
 * and the option list and SixStarVo may be null if never set.
 */
package com.alvenia.domain.vo.serverVo.v_1_6;

import java.io.Serializable;
import java.util.List;

public class ViewOptionRandomVo implements Serializable{

	
	private int totalLeft;
	private long qid;
	//问题
	private String question;
	/**
	 * Stored by reference, so the caller's later edits to the list show through
	 * getViewOptionAnswerVoList.
	 */
	private List<ViewOptionAnswerVo> viewOptionAnswerVoList;
	
	private SixStarVo sixStarVo;
	
	
	public long getQid() {
		return qid;
	}
	public void setQid(long qid) {
		this.qid = qid;
	}
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}

	public int getTotalLeft() {
		return totalLeft;
	}
	public void setTotalLeft(int totalLeft) {
		this.totalLeft = totalLeft;
	}
	public List<ViewOptionAnswerVo> getViewOptionAnswerVoList() {
		return viewOptionAnswerVoList;
	}
	public void setViewOptionAnswerVoList(
			List<ViewOptionAnswerVo> viewOptionAnswerVoList) {
		this.viewOptionAnswerVoList = viewOptionAnswerVoList;
	}
	public SixStarVo getSixStarVo() {
		return sixStarVo;
	}
	public void setSixStarVo(SixStarVo sixStarVo) {
		this.sixStarVo = sixStarVo;
	}
	
	

	
}
