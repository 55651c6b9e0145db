/*
 * Pairs one short user record with an integer match percentage; it forms one entry of the match
 * list in MakeMatchPageVO.
 */
package com.alvenia.domain.vo.serverVo.v_1_17;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;

/**
 * @ClassName MatchPercentEXT
 */
public class MatchPercentEXT {

    /*线人的个人信息*/
    private ShortUserInfo shortUserInfo;

    /*线人匹配度*/
    private int percent;

    /**
     * A plain int with no range check, so any value is accepted; it is 0 when never set.
     */
    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }
}
