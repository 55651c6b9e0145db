/*
 * Section header with a title and an int count.
 */
package com.alvenia.tea42.model.clientVo.me.single;

/**
 * 资料分类标题（名称、数量）；loading为true时数据尚在加载
 */
public class SingleInfoTitleVo {

    private String title;

    private int value;

    /**
     * loading stays false when the two-argument constructor is used.
     */
    private boolean loading;

    public SingleInfoTitleVo(String title, int value) {
        this.title = title;
        this.value = value;
    }

    /**
     * Delegates to the two-argument constructor, then sets loading.
     */
    public SingleInfoTitleVo(String title, int value, boolean loading) {
        this(title, value);
        this.loading = loading;
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    public boolean isLoading() {
        return loading;
    }
}
