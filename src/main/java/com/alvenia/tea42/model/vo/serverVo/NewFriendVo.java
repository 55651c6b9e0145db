/*
 * Holds one friend entry for transfer between layers: an id, several name fields, an avatar, a
 * role and two status flags. All state is private and is reached only through plain getters and
 * setters, with no checks or derived values.
 */
package com.alvenia.tea42.model.vo.serverVo;

import java.io.Serializable;

public class NewFriendVo implements Serializable {

	private static final long serialVersionUID = -3168506391166568518L;

	/**
	 * A long id that reads 0 until setFriendId is called.
	 */
	private long friendId;
	
	private String contactName;
	
	private String cli_name;
	
	private String name;
	
	/**
	 * Null until set, and nothing here substitutes a default image.
	 */
	private ImageVo imageVo_avatar;
	
	private String phoneSecret;
	
	private int role;
	
	/**
	 * Both flags start as false and are read through get-prefixed accessors, not is-prefixed ones.
	 */
	private boolean fromStatus;
	
	private boolean toStatus;

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getCli_name() {
		return cli_name;
	}

	public void setCli_name(String cli_name) {
		this.cli_name = cli_name;
	}

	public ImageVo getImageVo_avatar() {
		return imageVo_avatar;
	}

	public void setImageVo_avatar(ImageVo imageVo_avatar) {
		this.imageVo_avatar = imageVo_avatar;
	}

	public String getPhoneSecret() {
		return phoneSecret;
	}

	public void setPhoneSecret(String phoneSecret) {
		this.phoneSecret = phoneSecret;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean getFromStatus() {
		return fromStatus;
	}

	public void setFromStatus(boolean fromStatus) {
		this.fromStatus = fromStatus;
	}

	public boolean getToStatus() {
		return toStatus;
	}

	public void setToStatus(boolean toStatus) {
		this.toStatus = toStatus;
	}

	public long getFriendId() {
		return friendId;
	}

	public void setFriendId(long friendId) {
		this.friendId = friendId;
	}

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}
	
}
