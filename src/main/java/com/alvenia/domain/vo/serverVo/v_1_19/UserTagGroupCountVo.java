/*
 * One tag group with its id, its name and how many tags it holds.
 */
package com.alvenia.domain.vo.serverVo.v_1_19;

import java.io.Serializable;

/**
 * 标签分类及数量
 */
public class UserTagGroupCountVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private long groupId;

    private String groupName;

    /**
     * Held as a String, so callers must parse it before doing arithmetic; a non-numeric value
     * would fail at that parse, not here.
     */
    private String count;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
