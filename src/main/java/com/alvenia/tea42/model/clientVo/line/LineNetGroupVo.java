/*
 * Immutable group header of the relation net: a title and a member count, both fixed at
 * construction.
 */
package com.alvenia.tea42.model.clientVo.line;

/**
 * 关系网中的分组标题及人数
 */
public class LineNetGroupVo {

    private String title;

    private int num;

    public LineNetGroupVo(String title, int num) {
        this.title = title;
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public int getNum() {
        return num;
    }
}
