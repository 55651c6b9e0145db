/*
 * Serializable label/code pair; the cities built by CityConfVo carry their province code in
 * parent.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import java.io.Serializable;

/**
 * 配置项：显示名称与编码（城市项另带所属省份编码）
 */
public class CodeItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * name and code are public and mutable, so holders can change them directly; the getters read
     * the same fields.
     */
    public String name;
    public int code;
    /**
     * 所属上级编码，省份及其它配置项为0
     */
    private int parent;

    /**
     * This form leaves parent at 0, which is how provinces and other items are built.
     */
    public CodeItem(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public CodeItem(String name, int code, int parent) {
        this(name, code);
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public int getParent() {
        return parent;
    }
}
