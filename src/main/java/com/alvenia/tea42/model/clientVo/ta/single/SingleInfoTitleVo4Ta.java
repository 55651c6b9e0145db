/*
 * Section header for another user's profile; unlike SingleInfoTitleVo, its value is a String
 * rather than an int.
 */
package com.alvenia.tea42.model.clientVo.ta.single;

/**
 * 资料分类标题（看对方）；loading为true时数据尚在加载
 */
public class SingleInfoTitleVo4Ta {

    private String title;

    private String value;

    private boolean loading;

    public SingleInfoTitleVo4Ta(String title, String value) {
        this.title = title;
        this.value = value;
    }

    /**
     * Delegates to the two-argument constructor, then sets loading; the other constructor leaves
     * loading false.
     */
    public SingleInfoTitleVo4Ta(String title, String value, boolean loading) {
        this(title, value);
        this.loading = loading;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isLoading() {
        return loading;
    }
}
