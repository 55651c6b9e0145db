/*
 * Carries one receipt entry: two long values, a content string and a boolean flag, each exposed
 * through a getter and setter with no validation.
 */
package com.alvenia.domain.vo.serverVo.v_1_13;

import java.io.Serializable;

public class GossipReceiptInfo implements Serializable {

    private long receiptUId;
    private long answerData;
    private String content;
    /**
     * The accessors drop the is prefix, so the bean property they define is weiXinAnswer, while
     * Java serialization writes the field under its own name, isWeiXinAnswer.
     */
    private boolean isWeiXinAnswer;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getWeiXinAnswer() {
        return isWeiXinAnswer;
    }

    public void setWeiXinAnswer(boolean weiXinAnswer) {
        isWeiXinAnswer = weiXinAnswer;
    }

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
