/*
 * Immutable title row; the title is set only by the constructor and may be null.
 */
package com.alvenia.tea42.model.clientVo;

/**
 * 列表中的标题
 */
public class ListTitleVo {

    private String title;

    public ListTitleVo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
