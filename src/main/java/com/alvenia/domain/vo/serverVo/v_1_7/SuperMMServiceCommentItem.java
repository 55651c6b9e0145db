/*
 * Holds one user comment on a service: display name, image, text, an anonymity flag and a time.
 * Each field is boxed or a reference, so any of them can be null when the sender leaves it out.
 */
package com.alvenia.domain.vo.serverVo.v_1_7;

import com.alvenia.domain.vo.serverVo.ImageVo;

import java.io.Serializable;

public class SuperMMServiceCommentItem implements Serializable {
    private String name;//用户姓名或昵称
    private ImageVo imageVo;//用户套图
    private String comment;//评论内容
    /**
     * Boxed Boolean, so it has three states: true, false and null. Callers that unbox it with a
     * plain if statement throw NullPointerException on null.
     */
    private Boolean anonymousCommentFlag;//是否匿名（匿名时，评论者头像、昵称为特殊头像、昵称）
    /**
     * Boxed Long with no unit fixed here; null means no time was supplied.
     */
    private Long commentTime;//评论时间

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageVo getImageVo() {
        return imageVo;
    }

    public void setImageVo(ImageVo imageVo) {
        this.imageVo = imageVo;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Boolean getAnonymousCommentFlag() {
        return anonymousCommentFlag;
    }

    public void setAnonymousCommentFlag(Boolean anonymousCommentFlag) {
        this.anonymousCommentFlag = anonymousCommentFlag;
    }

    public Long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(Long commentTime) {
        this.commentTime = commentTime;
    }
}
