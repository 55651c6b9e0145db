/*
 * One personal setting, held as a key string and a value string.
 */
package com.alvenia.domain.vo.serverVo;

import java.io.Serializable;

/**
 * 个人设置项
 */
public class PersonalOption implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields are public as well as having accessors, so code may bypass the setters; nothing
     * here checks either value.
     */
    public String key;

    public String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
