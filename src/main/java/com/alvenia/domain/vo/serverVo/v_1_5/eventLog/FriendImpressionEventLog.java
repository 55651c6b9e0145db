/*
 * Carries one friend-impression event as a flat bean. It adds to BaseEventLog's id, time, order
 * and relationship the target user's id, role, avatar and name, the acting user's id, name, role
 * and avatar, the impression text and a flag. Setters store values as given and getters return the
 * same references, so ImageVo objects are shared with whoever set them.
 */
package com.alvenia.domain.vo.serverVo.v_1_5.eventLog;

import com.alvenia.domain.vo.serverVo.ImageVo;

import java.io.Serializable;

/**
 * 好友印象事件
 */
public class FriendImpressionEventLog extends BaseEventLog implements Serializable {
    // 对象用户id
    private long uid;

    // 对象用户的角色
    private int uRole;
    // 对象用户的头像
    private ImageVo imageVo;

    // 评价的印象
    private String comment;

    // 动作用户的id，即谁 做出的事件
    private long actionUId;
    // 动作用户的名字
    private String actionUName;

    // 对象用户的名字
    private String name;

    // 行为用户的头像
    private ImageVo imageVo_action;

    // 行为用户的角色
    private int actionRole;

    /**
     * Defaults to false until set; nothing in this class reads or changes it apart from its
     * accessors.
     */
    private boolean buttonFlag;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getuRole() {
        return uRole;
    }

    public void setuRole(int uRole) {
        this.uRole = uRole;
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

    public long getActionUId() {
        return actionUId;
    }

    public void setActionUId(long actionUId) {
        this.actionUId = actionUId;
    }

    public String getActionUName() {
        return actionUName;
    }

    public void setActionUName(String actionUName) {
        this.actionUName = actionUName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Two avatars are kept apart, imageVo for the target user and imageVo_action for the acting
     * user; setting one never touches the other.
     */
    public ImageVo getImageVo_action() {
        return imageVo_action;
    }

    public void setImageVo_action(ImageVo imageVo_action) {
        this.imageVo_action = imageVo_action;
    }

    public int getActionRole() {
        return actionRole;
    }

    public void setActionRole(int actionRole) {
        this.actionRole = actionRole;
    }

    /**
     * A boolean read through get rather than is; JavaBeans accepts both forms for a primitive
     * boolean, so bean tools still find a buttonFlag property.
     */
    public boolean getButtonFlag() {
        return buttonFlag;
    }

    public void setButtonFlag(boolean buttonFlag) {
        this.buttonFlag = buttonFlag;
    }
}
