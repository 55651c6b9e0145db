/*
 * Extends UserInfo with one extra text field, so it carries every inherited UserInfo value as
 * well.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_14;

import com.alvenia.tea42.model.vo.serverVo.userdata.UserInfo;

import java.io.Serializable;

public class RecommendUserInfo extends UserInfo implements Serializable{

	private String selfIntroduce;

	public String getSelfIntroduce() {
		return selfIntroduce;
	}

	public void setSelfIntroduce(String selfIntroduce) {
		this.selfIntroduce = selfIntroduce;
	}
	
}
