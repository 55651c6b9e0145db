/*
 * Carries one offline pairing event: brief profiles of a single and the match maker, plus a name
 * and a phone stored as free text. The phone value has no format check, and both strings are null
 * until set.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;

import java.io.Serializable;

/**
 * 线下配对事件vo
 *
 */
public class PairMakeOffLineEventLog extends BaseEventLog implements Serializable{
    private ShortUserInfo shortUserInfo_single;
    private ShortUserInfo shortUserInfo_matchMaker;
    /**
     * The offline name and phone are kept apart from the two profiles, and no code here ties them
     * to either one.
     */
    private String offLineName;
    private String offLinePhone;

    public String getOffLinePhone() {
        return offLinePhone;
    }

    public void setOffLinePhone(String offLinePhone) {
        this.offLinePhone = offLinePhone;
    }

    public ShortUserInfo getShortUserInfo_single() {
        return shortUserInfo_single;
    }

    public void setShortUserInfo_single(ShortUserInfo shortUserInfo_single) {
        this.shortUserInfo_single = shortUserInfo_single;
    }

    public String getOffLineName() {
        return offLineName;
    }

    public void setOffLineName(String offLineName) {
        this.offLineName = offLineName;
    }

    public ShortUserInfo getShortUserInfo_matchMaker() {
        return shortUserInfo_matchMaker;
    }

    public void setShortUserInfo_matchMaker(ShortUserInfo shortUserInfo_matchMaker) {
        this.shortUserInfo_matchMaker = shortUserInfo_matchMaker;
    }
}
