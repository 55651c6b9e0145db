/*
 * Carries a change to a user's dating requirements as a serializable event log: the user and a
 * UserDemandInfoParam. A UserDemandInfoParam can be filled item by item through its setValue
 * method before being attached here. This class stores that reference without copying it.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_6.eventlog;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_6.param.UserDemandInfoParam;

import java.io.Serializable;

/**
 * 异性交友需求修改时所生成event_log对象
 */
public class UserDemandInfoModifyEventLog extends BaseEventLog implements Serializable{

    private ShortUserInfo shortUserInfo; // 用户信息

    private UserDemandInfoParam userDemandInfoParam; // 修改的具体内容

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    public UserDemandInfoParam getUserDemandInfoParam() {
        return userDemandInfoParam;
    }

    public void setUserDemandInfoParam(UserDemandInfoParam userDemandInfoParam) {
        this.userDemandInfoParam = userDemandInfoParam;
    }
}
