/*
 * Holds a title, an int tag resource, content and subcontent for one entry; all four are set
 * together in the constructor and each can be replaced through its setter.
 */
package com.alvenia.tea42.model.vo.clientVo.mmp;

public class MMPApproveVo {

    private String title;
    private int tagRes;
    private String content;
    private String subContent;

    /**
     * Stores all four values as passed, with no checks, so null strings stay null.
     */
    public MMPApproveVo(String title, int tagRes, String content, String subContent) {
        this.title = title;
        this.tagRes = tagRes;
        this.content = content;
        this.subContent = subContent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTagRes() {
        return tagRes;
    }

    public void setTagRes(int tagRes) {
        this.tagRes = tagRes;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSubContent() {
        return subContent;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }
}
