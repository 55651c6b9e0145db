/*
 * Read-only push notice with getters only. There is no constructor or setter, so the fields keep
 * their zero or null defaults unless something sets them reflectively.
 */
package com.alvenia.tea42.model.clientVo.message;

/**
 * 推送的系统通知
 */
public class NotifyMessage {

    private int type;

    private String content;

    private long meId;

    private long fromUid;

    private int bid;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public long getMeId() {
        return meId;
    }

    public long getFromUid() {
        return fromUid;
    }

    public int getBid() {
        return bid;
    }
}
