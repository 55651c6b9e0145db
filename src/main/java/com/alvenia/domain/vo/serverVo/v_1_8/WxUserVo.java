/*
 * Serializable holder of one avatar string, null until set through its setter.
 */
package com.alvenia.domain.vo.serverVo.v_1_8;

import java.io.Serializable;

/**
 * 微信用户
 */
public class WxUserVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
