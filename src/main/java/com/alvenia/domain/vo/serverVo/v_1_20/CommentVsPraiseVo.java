/*
 * Wraps a list of CommentVsPraiseInfo entries with paging values. currentPageNO, hasNextPage and
 * defaultDisplayNO are boxed, so each is null until set, and assigning a null one to an int or
 * boolean throws NullPointerException during unboxing.
 */
package com.alvenia.domain.vo.serverVo.v_1_20;

import java.util.List;

public class CommentVsPraiseVo {

    /**
     * The list is stored as passed, so null stays null and the caller keeps sharing the same list.
     */
    private List<CommentVsPraiseInfo> commentVsPraiseInfoList;
    private Integer currentPageNO;
    private Boolean hasNextPage;
    private Integer defaultDisplayNO;

    public List<CommentVsPraiseInfo> getCommentVsPraiseInfoList() {
        return commentVsPraiseInfoList;
    }

    public void setCommentVsPraiseInfoList(List<CommentVsPraiseInfo> commentVsPraiseInfoList) {
        this.commentVsPraiseInfoList = commentVsPraiseInfoList;
    }

    public Integer getCurrentPageNO() {
        return currentPageNO;
    }

    public void setCurrentPageNO(Integer currentPageNO) {
        this.currentPageNO = currentPageNO;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(Boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public Integer getDefaultDisplayNO() {
        return defaultDisplayNO;
    }

    public void setDefaultDisplayNO(Integer defaultDisplayNO) {
        this.defaultDisplayNO = defaultDisplayNO;
    }
}
