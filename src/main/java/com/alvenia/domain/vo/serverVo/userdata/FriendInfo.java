/*
 * Extends UserInfo with a new-friends count, a phoneSecret string and a relationship string, and
 * allows copies through clone.
 */
package com.alvenia.domain.vo.serverVo.userdata;

import java.io.Serializable;

public class FriendInfo extends UserInfo implements Serializable ,Cloneable{

	private static final long serialVersionUID = -4857361530527786080L;

	/**
	 * Public as well as having accessors, so code can change it directly without going through the
	 * setter.
	 */
	public int newFriendsCount;
	private String phoneSecret;
	private String relationShip;
	
	public String getPhoneSecret() {
		return phoneSecret;
	}
	public void setPhoneSecret(String phoneSecret) {
		this.phoneSecret = phoneSecret;
	}

	public int getNewFriendsCount() {
		return newFriendsCount;
	}
	public void setNewFriendsCount(int newFriendsCount) {
		this.newFriendsCount = newFriendsCount;
	}
	public String getRelationShip() {
		return relationShip;
	}
	public void setRelationShip(String relationShip) {
		this.relationShip = relationShip;
	}
	
	/**
	 * Passes straight to super.clone(); the Cloneable marker on this class is what lets
	 * Object.clone copy the object instead of throwing, and that copy is shallow.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
