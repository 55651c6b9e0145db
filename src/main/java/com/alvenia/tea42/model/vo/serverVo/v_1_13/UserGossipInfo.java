/*
 * Holds one user's gossip entry with its id, topic text, receipt count, the asking user's id, two
 * flags, an update time, a ShortUserInfo and a new-answer flag. It is Serializable, and its
 * setters store values without checks.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_13;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;

import java.io.Serializable;

public class UserGossipInfo implements Serializable{

	private long gid;
	
	private String topic;
	
	/**
	 * This is set directly, and nothing keeps it in step with any list of receipts.
	 */
	private long receiptCount;
	
	private long questionUId;
	
	/**
	 * This flag reads false until set and is independent of askFlag. Both, one or neither may be
	 * true.
	 */
	private boolean receiptFlag;
	
	private boolean askFlag;
	
	/**
	 * This is stored as given, and the class fixes no unit or time zone.
	 */
	private long updateTime;
	
	/**
	 * The reference is kept as passed and may be null.
	 */
	private ShortUserInfo shortUserInfo;
	
	/**
	 * Bean tools see this property as hasNewAnswer, through getHasNewAnswer.
	 */
	private boolean hasNewAnswer;
	
	public long getGid() {
		return gid;
	}

	public void setGid(long gid) {
		this.gid = gid;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public long getReceiptCount() {
		return receiptCount;
	}

	public void setReceiptCount(long receiptCount) {
		this.receiptCount = receiptCount;
	}

	public long getQuestionUId() {
		return questionUId;
	}

	public void setQuestionUId(long questionUId) {
		this.questionUId = questionUId;
	}

	public boolean getReceiptFlag() {
		return receiptFlag;
	}

	public void setReceiptFlag(boolean receiptFlag) {
		this.receiptFlag = receiptFlag;
	}

	public boolean getAskFlag() {
		return askFlag;
	}

	public void setAskFlag(boolean askFlag) {
		this.askFlag = askFlag;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public ShortUserInfo getShortUserInfo() {
		return shortUserInfo;
	}

	public void setShortUserInfo(ShortUserInfo shortUserInfo) {
		this.shortUserInfo = shortUserInfo;
	}

	public boolean getHasNewAnswer() {
		return hasNewAnswer;
	}

	public void setHasNewAnswer(boolean hasNewAnswer) {
		this.hasNewAnswer = hasNewAnswer;
	}
}
