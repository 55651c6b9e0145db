/*
 * Carries four display values: a title, an int tagRes, a main content string and a subContent
 * string. The only constructor takes all four, so each instance starts with every value supplied,
 * and each value can be replaced through its setter.
 */
package com.alvenia.tea42.model.clientVo.mmp;

public class MMPApproveVo {
    private String title;
    private int tagRes;
    private String content;
    private String subContent;

    public MMPApproveVo(String title,int tagRes,String content,String subContent){
        this.title=title;
        this.tagRes=tagRes;
        this.content=content;
        this.subContent=subContent;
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
