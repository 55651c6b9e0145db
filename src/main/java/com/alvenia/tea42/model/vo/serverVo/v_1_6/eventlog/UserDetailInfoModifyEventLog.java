/*
 * Carries a change to a user's detailed profile (hometown, nation, family and property items) as a
 * serializable event log: the user, a UserDetailInfoParam with the new values, and a flag. It is a
 * plain holder; UserDetailInfoParam.setValue can build the param from individual modified items
 * before the param is set here.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_6.eventlog;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_6.param.UserDetailInfoParam;

import java.io.Serializable;

/**
 * 用户详细资料修改时生成的event_log对象
 */
public class UserDetailInfoModifyEventLog extends BaseEventLog implements Serializable{

    private ShortUserInfo shortUserInfo; // 用户信息
    private UserDetailInfoParam userDetailInfoParam; // 修改的具体内容
    /**
     * Primitive, so it is false unless set explicitly.
     */
    private boolean buttonFlag; // 表示是添加 还是 删除 true表示添加，false表示删除

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    public UserDetailInfoParam getUserDetailInfoParam() {
        return userDetailInfoParam;
    }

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
