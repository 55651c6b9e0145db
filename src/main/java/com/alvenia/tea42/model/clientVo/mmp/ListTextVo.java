/*
 * Immutable text row of a list; content is stored as given and may be null.
 */
package com.alvenia.tea42.model.clientVo.mmp;

/**
 * 列表中的文字
 */
public class ListTextVo {

    private String content;

    public ListTextVo(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
