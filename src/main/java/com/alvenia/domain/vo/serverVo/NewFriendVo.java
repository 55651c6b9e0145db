/*
 * Describes one friend entry as passed between layers: the friend's avatar, three separately
 * stored names, the phoneSecret string, two agreement flags, the relationship id and a role code.
 * All state is private and every accessor only reads or assigns a field, so nothing is derived or
 * checked. On a new instance both flags are false, so neither side reads as having agreed until a
 * setter marks it.
 */
package com.alvenia.domain.vo.serverVo;

import java.io.Serializable;

/**
 * 某人的好友
 */
public class NewFriendVo implements Serializable {
	/**
	 * A fixed value keeps serialized instances readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = -3168506391166568518L;
	/**
	 * The getter returns this same reference, so changes made to the returned ImageVo also show in
	 * this object; the field may be null when no avatar was set.
	 */
	private ImageVo imageVo_avatar;
    private String phoneSecret;
    private String cli_name;
    /**
     * cli_name, contactName and name are three independent strings; no accessor falls back from
     * one to another, so each must be filled by whoever builds the object.
     */
    private String contactName;
    private String name;
    private boolean fromStatus;
    private boolean toStatus;
    /**
     * An unset id reads as 0, and nothing here tells an unset id apart from a real 0.
     */
    private long friendId;
    /**
     * An int code stored as given; it reads as 0 until set.
     */
    private int role;

    /**
     * 获得通讯录存储好友姓名
     * @return
     */
    public String getContactName() {
        return contactName;
    }

    /**
     * 设置通讯录存储的好友姓名
     * @param contactName
     */
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * 获得好友在用户客户端的姓名
     * @return
     */
    public String getCli_name() {
        return cli_name;
    }

    /**
     * 设置好友在用户客户端的姓名
     * @param cli_name
     */
    public void setCli_name(String cli_name) {
        this.cli_name = cli_name;
    }

    /**
     * 获得用户头像Vo对象
     * @return
     */
    public ImageVo getImageVo_avatar() {
        return imageVo_avatar;
    }

    /**
     * 设置用户头像Vo对象
     * @param imageVo_avatar
     */
    public void setImageVo_avatar(ImageVo imageVo_avatar) {
        this.imageVo_avatar = imageVo_avatar;
    }

    /**
     * 获得好友手机号加密
     * @return
     */
    public String getPhoneSecret() {
        return phoneSecret;
    }

    /**
     * 设置好友手机号加密
     * @param phoneSecret
     */
    public void setPhoneSecret(String phoneSecret) {
        this.phoneSecret = phoneSecret;
    }

    /**
     * 获得好友显示姓名
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * 设置好友显示姓名
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获得请求新好友“是否同意”
     * @return
     */
    public boolean getFromStatus() {
        return fromStatus;
    }

    /**
     * 设置请求新好友“是否同意”
     * @param fromStatus
     */
    public void setFromStatus(boolean fromStatus) {
        this.fromStatus = fromStatus;
    }

    /**
     * 获得被请求新好友“是否同意”
     * @return
     */
    public boolean getToStatus() {
        return toStatus;
    }

    /**
     * 设置被请求新好友“是否同意”
     * @param toStatus
     */
    public void setToStatus(boolean toStatus) {
        this.toStatus = toStatus;
    }

    /**
     * 获得好友关系的id
     * @return
     */
    public long getFriendId() {
        return friendId;
    }

    /**
     * 设置好友关系id
     * @param friendId
     */
    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    /**
     * 获取用户角色属性
     * @return role
     */
    public int getRole() {
        return role;
    }

    /**
     * 设置用户角色属性
     * @param role
     */
    public void setRole(int role) {
        this.role = role;
    }
}
