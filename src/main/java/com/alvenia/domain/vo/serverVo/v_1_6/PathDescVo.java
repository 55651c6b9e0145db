/*
 * Mutable serializable bean describing one segment from a source to a target, each end given by a
 * long id and an int user type, plus a text label. Every accessor reads or writes its field
 * directly, with no checks and no link between the two ends.
 */
package com.alvenia.domain.vo.serverVo.v_1_6;

import java.io.Serializable;

/**
 * 关系路径中的一段
 */
public class PathDescVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both ids are primitive longs, so an unset end reads as 0 rather than null; the user types
     * likewise default to 0.
     */
    private long fromId;

    private int fromUserType;

    private long toId;

    private int toUserType;

    private String path;

    public long getFromId() {
        return fromId;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public int getFromUserType() {
        return fromUserType;
    }

    public void setFromUserType(int fromUserType) {
        this.fromUserType = fromUserType;
    }

    public long getToId() {
        return toId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public int getToUserType() {
        return toUserType;
    }

    public void setToUserType(int toUserType) {
        this.toUserType = toUserType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
