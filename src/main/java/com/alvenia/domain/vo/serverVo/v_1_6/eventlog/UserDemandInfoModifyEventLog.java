/*
 * Pairs the user whose mate-requirement data changed with the UserDemandInfoParam that was
 * submitted, on top of the BaseEventLog fields; unlike the sibling logs it has no button flag.
 */
package com.alvenia.domain.vo.serverVo.v_1_6.eventlog;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserDemandInfoParam;

import java.io.Serializable;

/**
 * @desc 用户资料(择偶要求信息)修改事件日志
 */
public class UserDemandInfoModifyEventLog extends BaseEventLog implements Serializable {

    /**近期资料(择偶要求信息)Modify对象*/
    private ShortUserInfo shortUserInfo;

    /**近期修改信息备份*/
    private UserDemandInfoParam userDemandInfoParam;

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    public UserDemandInfoParam getUserDemandInfoParam() {
        return userDemandInfoParam;
    }

    /**
     * Keeps the reference it is given, so the logged backup shares state with the caller's param
     * object.
     */
    public void setUserDemandInfoParam(UserDemandInfoParam userDemandInfoParam) {
        this.userDemandInfoParam = userDemandInfoParam;
    }
}
