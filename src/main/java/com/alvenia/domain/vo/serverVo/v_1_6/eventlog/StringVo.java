/*
 * Serializable wrapper around one string, built empty through the no-argument constructor or
 * already filled through the one-argument one.
 */
package com.alvenia.domain.vo.serverVo.v_1_6.eventlog;

import java.io.Serializable;

/**
 * 字符串内容
 */
public class StringVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content;

    /**
     * Leaves content null until setContent is called.
     */
    public StringVo() {
    }

    public StringVo(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
