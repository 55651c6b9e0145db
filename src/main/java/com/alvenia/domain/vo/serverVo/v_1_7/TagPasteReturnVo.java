/*
 * Serializable result of applying a tag: the tag string plus the virtual score and balance after
 * the operation, as plain properties.
 */
package com.alvenia.domain.vo.serverVo.v_1_7;

import java.io.Serializable;

public class TagPasteReturnVo implements Serializable{
    private String tag;
    private int virtualScore;//虚拟积分：当次操作积分后
    private int virtualMoney;//虚拟余额，当次操作金额获得后

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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
