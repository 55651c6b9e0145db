/*
 * Bundles the fields of one entry (gid, topic, receiptCount, questionUId, three boolean flags,
 * updateTime and a ShortUserInfo), each set and read through plain accessors with no cross-checks.
 * Nothing here keeps receiptCount in step with receiptFlag or hasNewAnswer, so callers must set
 * them consistently.
 */
package com.alvenia.domain.vo.serverVo.v_1_13;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;

import java.io.Serializable;

public class UserGossipInfo implements Serializable {

    private long gid;
    private String topic;
    private long receiptCount;
    private long questionUId;
    private boolean receiptFlag;
    private boolean askFlag;
    /**
     * Held as a plain long; its unit and epoch are whatever the filling code uses, and it reads 0
     * until set.
     */
    private long updateTime;
    /**
     * The only reference field besides topic; it stays null until set, so readers must check it
     * before use.
     */
    private ShortUserInfo shortUserInfo;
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
