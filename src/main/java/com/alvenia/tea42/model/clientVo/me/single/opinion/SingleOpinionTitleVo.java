/*
 * Immutable opinion title row; the title is set once in the constructor.
 */
package com.alvenia.tea42.model.clientVo.me.single.opinion;

/**
 * 观点标题
 */
public class SingleOpinionTitleVo {

    private String title;

    public SingleOpinionTitleVo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
