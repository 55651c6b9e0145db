/*
 * Extends UserInfo with one selfIntroduce string, inheriting every other field and accessor; the
 * new field stays null until set.
 */
package com.alvenia.domain.vo.serverVo.v_1_14;

import com.alvenia.domain.vo.serverVo.userdata.UserInfo;

import java.io.Serializable;

public class RecommendUserInfo extends UserInfo implements Serializable {
    private String selfIntroduce;

    public String getSelfIntroduce() {
        return selfIntroduce;
    }

    public void setSelfIntroduce(String selfIntroduce) {
        this.selfIntroduce = selfIntroduce;
    }
}
