/*
 * Feed event for a friend's impression; it adds the friend's uid, openId, their relation and the
 * impression text to the base event.
 */
package com.alvenia.domain.vo.serverVo.v_1_18;

import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;

/**
 * 好友评价动态
 */
public class EventLogImpression extends BaseEventLogV3 {

    /**
     * A fixed serialVersionUID lets Java serialization read stored instances back after compatible
     * edits to this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primitive long, so an absent uid reads as 0; the three strings may be null.
     */
    private long uid;

    private String openId;

    private String relation;

    private String impression;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getImpression() {
        return impression;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }
}
