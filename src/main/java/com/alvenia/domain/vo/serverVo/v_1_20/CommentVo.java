/*
 * One comment on a feed post: its id, text and date, the commenting user and the user being
 * replied to.
 */
package com.alvenia.domain.vo.serverVo.v_1_20;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import java.io.Serializable;

/**
 * 动态评论
 */
public class CommentVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive long, so an unset id reads as 0.
     */
    private long commentId;

    /**
     * Stored as given, with no trimming or length check.
     */
    private String comment;

    /**
     * A long value; no unit conversion happens in this class.
     */
    private long commentDate;

    /**
     * There are two separate ShortUserInfo references, one for the commenter and one for the reply
     * target. Either may be null, and the getters return the stored objects uncopied.
     */
    private ShortUserInfo shortUserInfo_commentUser;

    private ShortUserInfo shortUserInfo_acceptReplyUser;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(long commentDate) {
        this.commentDate = commentDate;
    }

    public ShortUserInfo getShortUserInfo_commentUser() {
        return shortUserInfo_commentUser;
    }

    public void setShortUserInfo_commentUser(ShortUserInfo shortUserInfo_commentUser) {
        this.shortUserInfo_commentUser = shortUserInfo_commentUser;
    }

    public ShortUserInfo getShortUserInfo_acceptReplyUser() {
        return shortUserInfo_acceptReplyUser;
    }

    public void setShortUserInfo_acceptReplyUser(ShortUserInfo shortUserInfo_acceptReplyUser) {
        this.shortUserInfo_acceptReplyUser = shortUserInfo_acceptReplyUser;
    }
}
