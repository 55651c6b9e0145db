/*
 * Carries one friend-impression event on top of the shared event fields. It holds the single's id,
 * role, image and comment, and the initiating user's id, name, image and role, plus a button flag.
 * All state is plain fields set and read through accessors, and nothing here links the two users
 * or checks their ids.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog;

import com.alvenia.tea42.model.vo.serverVo.ImageVo;

import java.io.Serializable;

/**
 * 好友印象事件vo
 *
 */
public class FriendImpressionEventLog extends BaseEventLog implements Serializable{
    private long uid;//单身id
    /**
     * The accessor pair is named getuRole/setuRole, so bean introspection derives the property
     * name uRole; renaming either method changes that name.
     */
    private int uRole;
    private ImageVo imageVo;
    private String comment;

    private long actionUId;//发起人id
    private String actionUName;
    private String name;//被阅单身name
    private ImageVo imageVo_action;
    private int actionRole;
    /**
     * Defaults to false until set. Its getter is named getButtonFlag rather than isButtonFlag,
     * which bean introspection still accepts for a primitive boolean.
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

    public boolean getButtonFlag() {
        return buttonFlag;
    }

    public void setButtonFlag(boolean buttonFlag) {
        this.buttonFlag = buttonFlag;
    }
}
