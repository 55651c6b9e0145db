/*
 * Adds one boolean flag to everything that UserTotalDetail already carries.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_14;

import com.alvenia.tea42.model.vo.serverVo.v1_10.UserTotalDetail;

import java.io.Serializable;

public class UserTotalDetailV1_14 extends UserTotalDetail implements Serializable{

	/**
	 * This reads false until set. Bean tools name the property hasLastHeadPic.
	 */
	private boolean hasLastHeadPic;

	public boolean getHasLastHeadPic() {
		return hasLastHeadPic;
	}

	public void setHasLastHeadPic(boolean hasLastHeadPic) {
		this.hasLastHeadPic = hasLastHeadPic;
	}
	
}
