/*
 * Holds one visitor record, with a UserInfo, a visitor id, an integer score and a creation time.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_15;

import com.alvenia.tea42.model.vo.serverVo.userdata.UserInfo;

public class VisitorUserInfo {

	private UserInfo userInfo;
	
	/**
	 * This id is set separately from userInfo, and nothing here ties the two together.
	 */
	private long visitorUID;
	
	private int integrityCore;
	
	/**
	 * This is stored as a long and reads 0 until set. The class fixes no unit.
	 */
	private long createDate;

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public int getIntegrityCore() {
		return integrityCore;
	}

	public void setIntegrityCore(int integrityCore) {
		this.integrityCore = integrityCore;
	}

	public long getVisitorUID() {
		return visitorUID;
	}

	public void setVisitorUID(long visitorUID) {
		this.visitorUID = visitorUID;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * The reference is kept as given and may be null.
	 */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
