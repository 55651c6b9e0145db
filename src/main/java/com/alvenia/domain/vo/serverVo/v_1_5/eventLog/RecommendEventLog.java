/*
 * Records a recommendation event in which a matchmaker puts forward a single user. It holds
 * ShortUserInfo for both, the note written with the recommendation, and the common id, time, order
 * and relationship fields inherited from BaseEventLog.
 */
package com.alvenia.domain.vo.serverVo.v_1_5.eventLog;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;

import java.io.Serializable;

public class RecommendEventLog extends BaseEventLog implements Serializable {


    // matchMaker 的用户信息
    private ShortUserInfo shortUserInfo_matchMaker;

    // 推荐用户
    private ShortUserInfo shortUserInfo_single;

    // 推荐时候填写的信息
    private String comment;


    public ShortUserInfo getShortUserInfo_matchMaker() {
        return shortUserInfo_matchMaker;
    }

    public void setShortUserInfo_matchMaker(ShortUserInfo shortUserInfo_matchMaker) {
        this.shortUserInfo_matchMaker = shortUserInfo_matchMaker;
    }

    public ShortUserInfo getShortUserInfo_single() {
        return shortUserInfo_single;
    }

    public void setShortUserInfo_single(ShortUserInfo shortUserInfo_single) {
        this.shortUserInfo_single = shortUserInfo_single;
    }

    public String getComment() {
        return comment;
    }

    /**
     * The note is kept as given and is null when none was set.
     */
    public void setComment(String comment) {
        this.comment = comment;
    }
}
