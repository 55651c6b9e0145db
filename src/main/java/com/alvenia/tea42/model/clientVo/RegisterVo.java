/*
 * Holds one long amount, enterpriseMoney, set through the constructor but publicly writable
 * afterwards.
 */
package com.alvenia.tea42.model.clientVo;

/**
 * 注册获取的缘币信息
 * 
 */
public class RegisterVo {

	public RegisterVo(long enterpriseMoney) {
		super();
		this.enterpriseMoney = enterpriseMoney;
	}

	public long enterpriseMoney;
}
