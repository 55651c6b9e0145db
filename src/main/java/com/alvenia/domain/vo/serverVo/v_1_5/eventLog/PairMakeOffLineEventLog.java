/*
 * Records an offline pairing entry: free-text phone and name fields next to ShortUserInfo objects
 * for the single and the matchmaker, on top of BaseEventLog's common fields.
 */
package com.alvenia.domain.vo.serverVo.v_1_5.eventLog;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;

import java.io.Serializable;

public class PairMakeOffLineEventLog extends BaseEventLog implements Serializable {


    // matchMaker 的电话号码
    private String offLinePhone;

    // 单身用户的信息
    private ShortUserInfo shortUserInfo_single;


    // 自己填写的名字
    private String offLineName;

    // matchMaker 的用户信息
    private ShortUserInfo shortUserInfo_matchMaker;


    public String getOffLinePhone() {
        return offLinePhone;
    }

    /**
     * The phone text is stored exactly as given, with no format check; null until set.
     */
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

    /**
     * The name is free text kept as entered; it sits beside shortUserInfo_matchMaker, and nothing
     * keeps the two in step.
     */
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
