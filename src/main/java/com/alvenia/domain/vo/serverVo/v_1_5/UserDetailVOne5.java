/*
 * User detail for v1.5: the UserInfo plus a friendFlag boolean.
 */
package com.alvenia.domain.vo.serverVo.v_1_5;

import com.alvenia.domain.vo.serverVo.userdata.UserInfo;
import java.io.Serializable;

/**
 * 用户详情（v1.5）
 */
public class UserDetailVOne5 implements Serializable {

    private static final long serialVersionUID = 1L;

    private UserInfo userInfo;

    /**
     * Defaults to false; its getter uses the is prefix, unlike ResultJson's getStatus.
     */
    private boolean friendFlag;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isFriendFlag() {
        return friendFlag;
    }

    public void setFriendFlag(boolean friendFlag) {
        this.friendFlag = friendFlag;
    }
}
