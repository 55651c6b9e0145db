/*
 * Immutable name/value row of the matchmaker profile; both strings come back exactly as passed in.
 */
package com.alvenia.tea42.model.clientVo.mmp;

/**
 * 红娘资料中的一项（名称、值）
 */
public class PMInfoVo {

    private String name;

    private String value;

    public PMInfoVo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
