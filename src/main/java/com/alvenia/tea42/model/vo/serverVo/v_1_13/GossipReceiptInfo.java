/*
 * Describes a single reply, with who replied, when, whether the reply came through WeChat, and the
 * reply text. It is a Serializable holder with no logic.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_13;

import java.io.Serializable;

public class GossipReceiptInfo implements Serializable{
	
	private long receiptUId; // 回复着ID
	
	private long answerData; // 回复时间
	
	private boolean isWeiXinAnswer; // 是否是微信回复
	
	private String content; // 回复内容

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * The getter and setter drop the "is" prefix, so bean tools name this property weiXinAnswer
	 * and not isWeiXinAnswer.
	 */
	public boolean getWeiXinAnswer() {
		return isWeiXinAnswer;
	}

	public void setWeiXinAnswer(boolean isWeiXinAnswer) {
		this.isWeiXinAnswer = isWeiXinAnswer;
	}

	/**
	 * This is returned exactly as set. Nothing here fixes or converts its unit.
	 */
	public long getAnswerData() {
		return answerData;
	}

	public void setAnswerData(long answerData) {
		this.answerData = answerData;
	}

	public long getReceiptUId() {
		return receiptUId;
	}

	public void setReceiptUId(long receiptUId) {
		this.receiptUId = receiptUId;
	}
}
