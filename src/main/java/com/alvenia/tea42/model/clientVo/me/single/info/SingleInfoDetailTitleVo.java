/*
 * Immutable title row of the details list; the title is set once in the constructor.
 */
package com.alvenia.tea42.model.clientVo.me.single.info;

/**
 * 资料详情中的标题
 */
public class SingleInfoDetailTitleVo {

    private String title;

    public SingleInfoDetailTitleVo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
