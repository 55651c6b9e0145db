/*
 * Carries a change to a user's self-description as a serializable event log: the user, a
 * UserImpressionParam with the new text and trait values, and a flag. Unlike the demand and detail
 * params, UserImpressionParam has no setValue mapping, so its fields must be set one by one before
 * it is attached here.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_6.eventlog;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_6.param.UserImpressionParam;

import java.io.Serializable;

/**
 * 用户自我描述发生改变的时候（印象）
 */
public class UserSelfIntroduceModifyEventLog extends BaseEventLog implements Serializable {
    private ShortUserInfo shortUserInfo; // 用户信息
    private UserImpressionParam userImpressionParam; // 修改的具体内容
    /**
     * Holds false when the setter is never called.
     */
    private boolean buttonFlag; // 表示是添加 还是 删除 true表示添加，false表示删除

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    public UserImpressionParam getUserImpressionParam() {
        return userImpressionParam;
    }

    public void setUserImpressionParam(UserImpressionParam userImpressionParam) {
        this.userImpressionParam = userImpressionParam;
    }

    public boolean getButtonFlag() {
        return buttonFlag;
    }

    public void setButtonFlag(boolean buttonFlag) {
        this.buttonFlag = buttonFlag;
    }
}
