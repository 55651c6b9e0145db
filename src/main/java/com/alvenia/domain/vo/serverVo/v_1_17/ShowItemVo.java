/*
 * One condition check for showing oneself: whether it passed, and a message.
 */
package com.alvenia.domain.vo.serverVo.v_1_17;

import java.io.Serializable;

/**
 * 展示自己的条件检查项
 */
public class ShowItemVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Defaults to false, so an item that was never filled in reads as a failed check.
     */
    private boolean checkOK;

    private String msg;

    public boolean isCheckOK() {
        return checkOK;
    }

    public void setCheckOK(boolean checkOK) {
        this.checkOK = checkOK;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
