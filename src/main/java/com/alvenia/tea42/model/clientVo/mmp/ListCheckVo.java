/*
 * Pairs a content string with a checked flag. The no-argument constructor leaves the content null
 * and the flag false until the setters run.
 */
package com.alvenia.tea42.model.clientVo.mmp;

public class ListCheckVo {
    private String mContent;
    private boolean isCheck;
    public ListCheckVo(){

    }
    public ListCheckVo(String content,boolean isCheck){
        this.mContent=content;
        this.isCheck=isCheck;
    }

    public String getmContent() {
        return mContent;
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
