/*
 * Logs a self-description change extending BaseEventLog: the changed user, the submitted
 * UserImpressionParam holding the intro text and trait values, and a button flag. Every accessor
 * is a direct field read or write with no validation.
 */
package com.alvenia.domain.vo.serverVo.v_1_6.eventlog;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserImpressionParam;

import java.io.Serializable;

/**
 * @desc 用户自我描述信息修改事件日志
 */
public class UserSelfIntroduceModifyEventLog extends BaseEventLog implements Serializable {

    /**用户自我描述信息按钮Flag*/
    private boolean buttonFlag;
    /**近期自我描述信息Modify对象*/
    private ShortUserInfo shortUserInfo;
    /**近期修改信息备份*/
    private UserImpressionParam userImpressionParam;

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    public UserImpressionParam getUserImpressionParam() {
        return userImpressionParam;
    }

    /**
     * The param reference is kept as passed, and Java serialization of this log also writes that
     * param, which implements Serializable.
     */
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
