/*
 * Reports the result of a subscription attempt: the sid, a ScoreMoneyVo, a success flag and, for
 * failures, a reason code. All four are boxed types and stay null until set.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_8;

import com.alvenia.tea42.model.vo.serverVo.v_1_7.ScoreMoneyVo;

import java.io.Serializable;

public class SubscribeVo implements Serializable {
    private Long sid;
    private ScoreMoneyVo scoreMoneyVo;

    private Boolean successFlag;// 成功标记  失败flag

    /**
     * An integer code whose values are not defined in this class; it is null when never set, which
     * callers must tell apart from any code.
     */
    private Integer reason;// 开通失败的原因


    public Long getSid() {
        return sid;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public ScoreMoneyVo getScoreMoneyVo() {
        return scoreMoneyVo;
    }

    public void setScoreMoneyVo(ScoreMoneyVo scoreMoneyVo) {
        this.scoreMoneyVo = scoreMoneyVo;
    }

    public Boolean getSuccessFlag() {
        return successFlag;
    }

    public void setSuccessFlag(Boolean successFlag) {
        this.successFlag = successFlag;
    }

    public Integer getReason() {
        return reason;
    }

    public void setReason(Integer reason) {
        this.reason = reason;
    }
}
