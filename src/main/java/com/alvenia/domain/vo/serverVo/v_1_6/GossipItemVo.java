/*
 * Describes one gossip entry: its id, topic text, a receipt count, a question uid and two boolean
 * flags. Each field is an independent primitive or string, set and read through plain accessors
 * with no checks.
 */
package com.alvenia.domain.vo.serverVo.v_1_6;

import java.io.Serializable;

public class GossipItemVo implements Serializable{

    //gossip item
    private long gid;
    private String topic;
    /**
     * A long count, so it does not overflow at int range. No code here ties it to receiptFlag.
     */
    private long receiptCount;
    private long questionUId;
    private boolean receiptFlag;

    private boolean askFlag;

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
}
