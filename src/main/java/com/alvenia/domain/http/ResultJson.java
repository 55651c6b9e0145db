/*
 * Carries one server reply as a generic envelope: a success flag, a typed payload, an ordered list
 * of error entries and a numeric demacia value, each read and written through plain accessors.
 */
package com.alvenia.domain.http;

import com.alvenia.domain.vo.serverVo.ErrorInfo;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * 服务器返回结果: {status, content, errors:[{code,msg}], demacia}
 */
public class ResultJson<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean status;

    private T content;

    /**
     * Starts as an empty list, so callers can iterate or append without a null check; only a call
     * to setErrors with null can make it null.
     */
    private LinkedList<ErrorInfo> errors = new LinkedList<ErrorInfo>();

    private Long demacia;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public LinkedList<ErrorInfo> getErrors() {
        return errors;
    }

    public void setErrors(LinkedList<ErrorInfo> errors) {
        this.errors = errors;
    }

    public Long getDemacia() {
        return demacia;
    }

    public void setDemacia(Long demacia) {
        this.demacia = demacia;
    }
}
