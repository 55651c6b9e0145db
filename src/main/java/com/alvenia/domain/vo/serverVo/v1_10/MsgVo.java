/*
 * One category entry on the message home page: its type, an nid, a time and the message text.
 */
package com.alvenia.domain.vo.serverVo.v1_10;

import java.io.Serializable;

/**
 * 消息首页的分类消息
 */
public class MsgVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int type;

    private long nid;

    private long time;

    private String msg;

    /**
     * This is the only constructor and it sets only the type, so nid and time start at 0 and msg
     * at null until their setters run.
     */
    public MsgVo(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getNid() {
        return nid;
    }

    public void setNid(long nid) {
        this.nid = nid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
