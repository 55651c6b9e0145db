/*
 * Combines a UserInfo, a pair-make count, a ShortUserInfo list kept under the sameFriend suffix
 * and a ScoreMoneyVo into one serializable value, filled and read through plain accessors.
 */
package com.alvenia.domain.vo.serverVo.v_1_5;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.userdata.UserInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.ScoreMoneyVo;

import java.io.Serializable;
import java.util.List;

public class SingleResourceInfo implements Serializable {
    private UserInfo userInfo;
    /**
     * Unlike pairMakeCount in SingleDashBoardVOne5, which is an int, this is an Integer. It can be
     * null, and a caller that unboxes it into an int while it is unset gets a
     * NullPointerException.
     */
    private Integer pairMakeCount;
    private List<ShortUserInfo> shortUserInfoList_sameFriend;
    private ScoreMoneyVo scoreMoneyVo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public Integer getPairMakeCount() {
        return pairMakeCount;
    }

    public void setPairMakeCount(Integer pairMakeCount) {
        this.pairMakeCount = pairMakeCount;
    }

    public List<ShortUserInfo> getShortUserInfoList_sameFriend() {
        return shortUserInfoList_sameFriend;
    }

    public void setShortUserInfoList_sameFriend(List<ShortUserInfo> shortUserInfoList_sameFriend) {
        this.shortUserInfoList_sameFriend = shortUserInfoList_sameFriend;
    }

    public ScoreMoneyVo getScoreMoneyVo() {
        return scoreMoneyVo;
    }

    public void setScoreMoneyVo(ScoreMoneyVo scoreMoneyVo) {
        this.scoreMoneyVo = scoreMoneyVo;
    }
}
