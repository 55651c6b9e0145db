/*
 * Immutable option row that holds an int resource, a title, a content text and an int type. All
 * four values are fixed at construction and returned unchanged by their getters, and there are no
 * setters.
 */
package com.alvenia.tea42.model.clientVo.friend;

/**
 * 请微信好友认证资料的选项
 */
public class InfoApproveByWXVo {

    private int avatarRes;

    private String title;

    private String content;

    private int type;

    public InfoApproveByWXVo(int avatarRes, String title, String content, int type) {
        this.avatarRes = avatarRes;
        this.title = title;
        this.content = content;
        this.type = type;
    }

    public int getAvatarRes() {
        return avatarRes;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
