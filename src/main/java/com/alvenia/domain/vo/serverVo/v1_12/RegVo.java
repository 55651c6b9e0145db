/*
 * Pairs a login response with an int money amount so one reply can carry both; money defaults to 0
 * and loginResp to null until set.
 */
package com.alvenia.domain.vo.serverVo.v1_12;

import com.alvenia.domain.vo.serverVo.userdata.LoginResp;

import java.io.Serializable;

public class RegVo implements Serializable {
    private LoginResp loginResp;
    private int money;

    public LoginResp getLoginResp() {
        return loginResp;
    }

    public void setLoginResp(LoginResp loginResp) {
        this.loginResp = loginResp;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
