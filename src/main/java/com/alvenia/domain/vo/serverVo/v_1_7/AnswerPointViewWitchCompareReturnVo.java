/*
 * Serializable result object that pairs a SysPointOfViewCompareVo with virtualScore and
 * virtualMoney. Each field is a plain property with a getter and a setter, and no checks are made.
 */
package com.alvenia.domain.vo.serverVo.v_1_7;

import com.alvenia.domain.vo.serverVo.v_1_6.SysPointOfViewCompareVo;

import java.io.Serializable;

public class AnswerPointViewWitchCompareReturnVo implements Serializable {
    private SysPointOfViewCompareVo sysPointOfViewCompareVo;
    /**
     * Unlike AnswerPointViewReturnVo, both counters are boxed Integer, so null means no value was
     * set, and unboxing a null into an int throws NullPointerException.
     */
    private Integer virtualScore;
    private Integer virtualMoney;

    public SysPointOfViewCompareVo getSysPointOfViewCompareVo() {
        return sysPointOfViewCompareVo;
    }

    public void setSysPointOfViewCompareVo(SysPointOfViewCompareVo sysPointOfViewCompareVo) {
        this.sysPointOfViewCompareVo = sysPointOfViewCompareVo;
    }

    public Integer getVirtualScore() {
        return virtualScore;
    }

    public void setVirtualScore(Integer virtualScore) {
        this.virtualScore = virtualScore;
    }

    public Integer getVirtualMoney() {
        return virtualMoney;
    }

    public void setVirtualMoney(Integer virtualMoney) {
        this.virtualMoney = virtualMoney;
    }
}
