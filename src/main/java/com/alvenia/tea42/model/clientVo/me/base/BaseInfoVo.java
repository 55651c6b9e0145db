/*
 * Immutable name/value row; both getters return exactly what the constructor received, including
 * null.
 */
package com.alvenia.tea42.model.clientVo.me.base;

/**
 * 基本资料中的一项（名称、值）
 */
public class BaseInfoVo {

    private String displayName;

    private String displayValue;

    public BaseInfoVo(String displayName, String displayValue) {
        this.displayName = displayName;
        this.displayValue = displayValue;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
