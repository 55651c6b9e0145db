/*
 * One error entry from a server reply, pairing a numeric code with a message; ResultJson keeps
 * these in its errors list.
 */
package com.alvenia.domain.vo.serverVo;

import java.io.Serializable;

/**
 * 服务器返回的错误信息
 */
public class ErrorInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int code;

    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
