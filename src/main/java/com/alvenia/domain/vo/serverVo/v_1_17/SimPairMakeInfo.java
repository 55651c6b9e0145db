/*
 * Records one simple pairing between two users, which the class comment says is used for quick
 * matching and for restored singles. It holds two short user records, one comment for each side
 * and a creation time.
 */
package com.alvenia.domain.vo.serverVo.v_1_17;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;

/**
 * 简单牵线信息,用于速配和恢复单身的牵线
 *
 */
public class SimPairMakeInfo {

    /**
     * The _a and _b suffixes line up with comment2singleIdA and comment2singleIdB. Keep each
     * comment on the same side as its user when filling this object.
     */
    private ShortUserInfo shortUserInfo_a;

    private ShortUserInfo shortUserInfo_b;

    private String comment2singleIdA;
    private String comment2singleIdB;

    /**
     * A primitive long, so it reads 0 rather than null when unset.
     */
    private long createTime;

    public ShortUserInfo getShortUserInfo_a() {
        return shortUserInfo_a;
    }

    public void setShortUserInfo_a(ShortUserInfo shortUserInfo_a) {
        this.shortUserInfo_a = shortUserInfo_a;
    }

    public ShortUserInfo getShortUserInfo_b() {
        return shortUserInfo_b;
    }

    public void setShortUserInfo_b(ShortUserInfo shortUserInfo_b) {
        this.shortUserInfo_b = shortUserInfo_b;
    }

    public String getComment2singleIdA() {
        return comment2singleIdA;
    }

    public void setComment2singleIdA(String comment2singleIdA) {
        this.comment2singleIdA = comment2singleIdA;
    }

    public String getComment2singleIdB() {
        return comment2singleIdB;
    }

    public void setComment2singleIdB(String comment2singleIdB) {
        this.comment2singleIdB = comment2singleIdB;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
