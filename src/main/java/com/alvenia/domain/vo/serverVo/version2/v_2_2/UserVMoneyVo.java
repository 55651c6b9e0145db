/*
 * Describes one earning record for a user: who earned it, the type, a superMMId with its
 * SuperMMShortInfo, when, how much, and the text to show. The fields are independent wrappers with
 * plain accessors.
 */
package com.alvenia.domain.vo.serverVo.version2.v_2_2;

import com.alvenia.domain.vo.serverVo.v_1_17.SimpleUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;

public class UserVMoneyVo {
	
	/**
	 * userId and simpleUserInfo are set separately, and the class does not check that the info
	 * belongs to that id. The same holds for superMMId and superMMShortInfo.
	 */
	private Long userId;//用户Id
	private Integer type;//理财方式
	private SimpleUserInfo simpleUserInfo;//用户基本信息
	private Long superMMId;//SPID
	private SuperMMShortInfo superMMShortInfo;//用户的基本信息
	private Long createTime;//收益时间
	/**
	 * An Integer with no unit given here; it is null until set, so code that unboxes it must check
	 * for null first.
	 */
	private Integer money;
	private String showMsg;//收益文案
	
	
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public SimpleUserInfo getSimpleUserInfo() {
		return simpleUserInfo;
	}
	public void setSimpleUserInfo(SimpleUserInfo simpleUserInfo) {
		this.simpleUserInfo = simpleUserInfo;
	}
	public Long getSuperMMId() {
		return superMMId;
	}
	public void setSuperMMId(Long superMMId) {
		this.superMMId = superMMId;
	}
	public SuperMMShortInfo getSuperMMShortInfo() {
		return superMMShortInfo;
	}
	public void setSuperMMShortInfo(SuperMMShortInfo superMMShortInfo) {
		this.superMMShortInfo = superMMShortInfo;
	}
	public Long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public Integer getMoney() {
		return money;
	}
	public void setMoney(Integer money) {
		this.money = money;
	}
	public String getShowMsg() {
		return showMsg;
	}
	public void setShowMsg(String showMsg) {
		this.showMsg = showMsg;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	

}
