/*
 * Pairs a user name with a relation name, held as two plain strings.
 */
package com.alvenia.domain.vo.serverVo.v_1_5.eventLog.vo;

import java.io.Serializable;

/**
 * 简单关系（某人的某种关系）
 */
public class SimpleRelation implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both may be null; no formatting or joining happens here, so callers build any display text
     * themselves.
     */
    private String userName;

    private String relationName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }
}
