/*
 * Serializable result object that pairs a ViewOptionRandomVo with the caller's virtualScore and
 * virtualMoney. Each field is a plain property with a getter and a setter, and nothing is
 * validated or derived.
 */
package com.alvenia.domain.vo.serverVo.v_1_7;

import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionRandomVo;

import java.io.Serializable;

public class AnswerPointViewReturnVo implements Serializable{
    private ViewOptionRandomVo viewOptionRandomVo;
    /**
     * The score and money fields are primitive int, so an unset value reads as 0 and never as
     * null.
     */
    private int virtualScore;
    private int virtualMoney;

    public ViewOptionRandomVo getViewOptionRandomVo() {
        return viewOptionRandomVo;
    }

    public void setViewOptionRandomVo(ViewOptionRandomVo viewOptionRandomVo) {
        this.viewOptionRandomVo = viewOptionRandomVo;
    }

    public int getVirtualScore() {
        return virtualScore;
    }

    public void setVirtualScore(int virtualScore) {
        this.virtualScore = virtualScore;
    }

    public int getVirtualMoney() {
        return virtualMoney;
    }

    public void setVirtualMoney(int virtualMoney) {
        this.virtualMoney = virtualMoney;
    }
}
