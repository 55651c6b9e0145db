/*
 * Holds a compact user summary made of id, name, avatar, sex, role and a send flag. Three public
 * helpers hand a size code to one private method, which picks a URL from the avatar ImageVo, so
 * callers never dereference the avatar themselves.
 */
package com.alvenia.tea42.model.vo.serverVo;

import java.io.Serializable;

public class ShortUserInfo  implements Serializable{

	private static final long serialVersionUID = 1236551325461928458L;

	/**
	 * uid is public while every other field is private, so it can be written directly as well as
	 * through setUid.
	 */
	public long uid;

	private String name;

	private ImageVo imageVo_avatar;

	private int sex;
	
	private int role;

	/**
	 * send is false until setSend is called.
	 */
	private boolean send;
	
	public boolean isSend() {
		return send;
	}

	public void setSend(boolean send) {
		this.send = send;
	}

	/**
	 * Each of these helpers only passes its fixed code to getImageUrl. For example,
	 * getImageUrlSmall with an avatar present returns imageVo_avatar.getSmall().
	 */
	public String getImageUrlBig() {
		return getImageUrl(0);
	}

	public String getImageUrlMiddle() {
		return getImageUrl(1);
	}

	public String getImageUrlSmall() {
		return getImageUrl(2);
	}

	// 0 = big, 1 = middle, 2 = small; empty string when there is no avatar
	private String getImageUrl(int size) {
		String url = "";
		if (imageVo_avatar != null) {
			// A size code outside 0 to 2 matches no case, so url keeps its initial value.
			switch (size) {
			case 0:
				url = imageVo_avatar.getBig();
				break;
			case 1:
				url = imageVo_avatar.getMiddle();
				break;
			case 2:
				url = imageVo_avatar.getSmall();
				break;
			}
		}
		return url;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ImageVo getImageVo_avatar() {
		return imageVo_avatar;
	}

	public void setImageVo_avatar(ImageVo imageVo_avatar) {
		this.imageVo_avatar = imageVo_avatar;
	}
	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}
	
	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}
}
