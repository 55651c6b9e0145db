/*
 * Returns one gossip topic with its id and reply count, plus totalLeft, an int count the caller
 * fills in alongside the item. Values are stored as set, with no checks.
 */
package com.alvenia.domain.vo.serverVo.v_1_6;

import java.io.Serializable;

public class GossipRandomVo implements Serializable {
    /**
     * An int, unlike the long replyCount. A value above Integer.MAX_VALUE cannot be stored here.
     */
    private int totalLeft;

    private long gid;
    private String topic;
    private long replyCount;

    public int getTotalLeft() {
        return totalLeft;
    }

    public void setTotalLeft(int totalLeft) {
        this.totalLeft = totalLeft;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public long getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(long replyCount) {
        this.replyCount = replyCount;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }
}
