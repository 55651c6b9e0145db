/*
 * Captures a personal-detail modification event extending BaseEventLog: the changed user, the
 * submitted UserDetailInfoParam and a button flag. Accessors only move values in and out of
 * fields, so unset references read null and the flag reads false.
 */
package com.alvenia.domain.vo.serverVo.v_1_6.eventlog;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserDetailInfoParam;

import java.io.Serializable;

/**
 * @desc 用户资料(个人信息)修改事件日志
 */
public class UserDetailInfoModifyEventLog extends BaseEventLog implements Serializable {

    /**用户资料(个人信息)按钮Flag*/
    private boolean buttonFlag;
    /**近期资料(个人信息)Modify对象*/
    private ShortUserInfo shortUserInfo;
    /**近期修改信息备份*/
    private UserDetailInfoParam userDetailInfoParam;

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    public UserDetailInfoParam getUserDetailInfoParam() {
        return userDetailInfoParam;
    }

    /**
     * No copy is taken here, so the stored param follows any later edits the caller makes to the
     * same object.
     */
    public void setUserDetailInfoParam(UserDetailInfoParam userDetailInfoParam) {
        this.userDetailInfoParam = userDetailInfoParam;
    }

    public boolean getButtonFlag() {
        return buttonFlag;
    }

    public void setButtonFlag(boolean buttonFlag) {
        this.buttonFlag = buttonFlag;
    }
}
