/*
 * Immutable opinion title row for another user's profile, set once at construction.
 */
package com.alvenia.tea42.model.clientVo.ta.single.opinion;

/**
 * 观点标题（看对方）
 */
public class SingleOpinionTitleVo4Ta {

    private String title;

    public SingleOpinionTitleVo4Ta(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
