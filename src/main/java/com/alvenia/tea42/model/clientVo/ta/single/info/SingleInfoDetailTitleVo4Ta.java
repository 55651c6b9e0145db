/*
 * Immutable detail title row for another user's profile; the title is fixed at construction.
 */
package com.alvenia.tea42.model.clientVo.ta.single.info;

/**
 * 资料详情中的标题（看对方）
 */
public class SingleInfoDetailTitleVo4Ta {

    private String title;

    public SingleInfoDetailTitleVo4Ta(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
