/*
 * Carries a change to a user's basic profile as a serializable event log: the user, a
 * UserBaseInfoParam describing what changed, and an add/remove flag. The class only stores and
 * returns these values; building the param and choosing the flag are left to whoever fills the
 * object.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_6.eventlog;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_6.param.UserBaseInfoParam;

import java.io.Serializable;

/**
 * 用户基本资料相关的日志信息对象
 * 包括：基本、生活、教育、工作信息
 */
public class UserBaseInfoModifyEventLog extends BaseEventLog implements Serializable{

    private ShortUserInfo shortUserInfo; // 用户信息
    private UserBaseInfoParam userBaseInfoParam; // 修改的具体内容
    /**
     * Being primitive, it stays false unless setButtonFlag is called.
     */
    private boolean buttonFlag; // 表示是添加 还是 删除 true表示添加，false表示删除

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    public UserBaseInfoParam getUserBaseInfoParam() {
        return userBaseInfoParam;
    }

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
