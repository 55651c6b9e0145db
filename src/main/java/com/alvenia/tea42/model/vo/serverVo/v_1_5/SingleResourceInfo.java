/*
 * Bundles a UserInfo, a pair-make count, a list of ShortUserInfo entries held under the
 * "sameFriend" name, and a ScoreMoneyVo from the v_1_7 package. Every field is an object reference
 * and starts as null.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_5;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.model.vo.serverVo.userdata.UserInfo;
import com.alvenia.tea42.model.vo.serverVo.v_1_7.ScoreMoneyVo;

import java.io.Serializable;
import java.util.List;

public class SingleResourceInfo  implements Serializable {

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    private UserInfo userInfo;


    /**
     * The count is a boxed Integer, so it can be null. Assigning it to an int, for example "int c
     * = info.getPairMakeCount();" while unset, throws NullPointerException on unboxing.
     */
    public Integer getPairMakeCount() {
        return pairMakeCount;
    }

    public void setPairMakeCount(Integer pairMakeCount) {
        this.pairMakeCount = pairMakeCount;
    }

    private Integer pairMakeCount;

    /**
     * The list is stored and returned by reference, with no copy.
     */
    public List<ShortUserInfo> getShortUserInfoList_sameFriend() {
        return shortUserInfoList_sameFriend;
    }

    public void setShortUserInfoList_sameFriend(List<ShortUserInfo> shortUserInfoList_sameFriend) {
        this.shortUserInfoList_sameFriend = shortUserInfoList_sameFriend;
    }

    private List<ShortUserInfo> shortUserInfoList_sameFriend;


    public ScoreMoneyVo getScoreMoneyVo() {
        return scoreMoneyVo;
    }

    public void setScoreMoneyVo(ScoreMoneyVo scoreMoneyVo) {
        this.scoreMoneyVo = scoreMoneyVo;
    }

    private ScoreMoneyVo scoreMoneyVo;
}
