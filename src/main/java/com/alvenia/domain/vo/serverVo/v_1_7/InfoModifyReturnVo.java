/*
 * Serializable result of a profile-info change, carrying the overall percent along with the
 * virtual score and balance after the operation.
 */
package com.alvenia.domain.vo.serverVo.v_1_7;

import java.io.Serializable;

public class InfoModifyReturnVo implements Serializable{
    /**
     * Stored exactly as given; nothing here limits it to the range 0 to 100.
     */
    private int percent;//总百分比
    private int virtualScore;//虚拟积分：当次操作积分后
    private int virtualMoney;//虚拟余额，当次操作金额获得后

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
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
