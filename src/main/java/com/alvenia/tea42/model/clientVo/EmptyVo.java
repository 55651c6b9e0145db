/*
 * Placeholder row for an empty list, built from either a tip or a type; the other field keeps its
 * default (null tip or type 0).
 */
package com.alvenia.tea42.model.clientVo;

/**
 * 列表为空时的提示项（tip为提示文字，type为空视图的种类）
 */
public class EmptyVo {

    private String tip;

    private int type;

    public EmptyVo(String tip) {
        this.tip = tip;
    }

    public EmptyVo(int type) {
        this.type = type;
    }

    public String getTip() {
        return tip;
    }
}
