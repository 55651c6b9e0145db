/*
 * User details returned at login, extending UserDetails with the session token string.
 */
package com.alvenia.domain.vo.serverVo.userdata;

/**
 * 登录返回的用户信息（含token）
 */
public class LoginResp extends UserDetails {

    private static final long serialVersionUID = 1L;

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
