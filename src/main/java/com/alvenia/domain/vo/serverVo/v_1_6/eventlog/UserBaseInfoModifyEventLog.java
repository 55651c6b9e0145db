/*
 * Holds a base-info modification event alongside the BaseEventLog fields: the affected user, a
 * backup of the submitted UserBaseInfoParam and a button flag. Each getter returns what its setter
 * last stored, or null or false if that setter was never called.
 */
package com.alvenia.domain.vo.serverVo.v_1_6.eventlog;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserBaseInfoParam;

import java.io.Serializable;

/**
 * @desc 用户基本信息修改事件日志
 */
public class UserBaseInfoModifyEventLog extends BaseEventLog implements Serializable {

    /**用户基本信息按钮Flag*/
    private boolean buttonFlag;
    /**近期基本信息Modify对象*/
    private ShortUserInfo shortUserInfo;

    /**近期修改信息备份*/
    private UserBaseInfoParam userBaseInfoParam;

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    public UserBaseInfoParam getUserBaseInfoParam() {
        return userBaseInfoParam;
    }

    /**
     * Stores the caller's param object as is, so later changes to that object also alter what this
     * log holds as its backup.
     */
    public void setUserBaseInfoParam(UserBaseInfoParam userBaseInfoParam) {
        this.userBaseInfoParam = userBaseInfoParam;
    }

    public boolean getButtonFlag() {
        return buttonFlag;
    }

    public void setButtonFlag(boolean buttonFlag) {
        this.buttonFlag = buttonFlag;
    }
}
