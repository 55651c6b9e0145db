/*
 * Holds a chatLimit value marking whether a free chat chance remains, a list of screening items,
 * and the demanded age and height ranges, degree, monthly income and province, all int codes
 * behind plain accessors.
 */
package com.alvenia.domain.vo.serverVo.v_1_22;

import java.util.List;

public class CanIChatWithanotherVo {

	// 是否有免费聊天的机会
	private int chatLimit;
	
	//定义筛选项目列表 
	private List<Integer> integerList;

	
	//需求年龄下限
	private int demandAgeLower;

	//需求年龄上限
	private int demandAgeUpper;

	//需求身高下限
    private int demandHeightLower;

    //需求身高上限
    private int demandHeightUpper;

    //需求学历
    private int demandDegree;

    //需求月收入
    private int demandMonthlyIncome;

    //现居住地(省)
    private int demandLivePlaceProvince;

	public int getChatLimit() {
		return chatLimit;
	}

	/**
	 * chatLimit is an int rather than a boolean, so any value can be stored; this class gives no
	 * meaning to particular numbers.
	 */
	public void setChatLimit(int chatLimit) {
		this.chatLimit = chatLimit;
	}


	/**
	 * Returns the stored list itself, so changes the caller makes show up in this object; it is
	 * null until setIntegerList runs.
	 */
	public List<Integer> getIntegerList() {
		return integerList;
	}

	public void setIntegerList(List<Integer> integerList) {
		this.integerList = integerList;
	}

	public int getDemandAgeLower() {
		return demandAgeLower;
	}

	/**
	 * Lower and upper bounds are independent fields; nothing here keeps lower at or below upper,
	 * for age or for height.
	 */
	public void setDemandAgeLower(int demandAgeLower) {
		this.demandAgeLower = demandAgeLower;
	}

	public int getDemandAgeUpper() {
		return demandAgeUpper;
	}

	public void setDemandAgeUpper(int demandAgeUpper) {
		this.demandAgeUpper = demandAgeUpper;
	}

	public int getDemandHeightLower() {
		return demandHeightLower;
	}

	public void setDemandHeightLower(int demandHeightLower) {
		this.demandHeightLower = demandHeightLower;
	}

	public int getDemandHeightUpper() {
		return demandHeightUpper;
	}

	public void setDemandHeightUpper(int demandHeightUpper) {
		this.demandHeightUpper = demandHeightUpper;
	}

	public int getDemandDegree() {
		return demandDegree;
	}

	public void setDemandDegree(int demandDegree) {
		this.demandDegree = demandDegree;
	}

	public int getDemandMonthlyIncome() {
		return demandMonthlyIncome;
	}

	public void setDemandMonthlyIncome(int demandMonthlyIncome) {
		this.demandMonthlyIncome = demandMonthlyIncome;
	}

	public int getDemandLivePlaceProvince() {
		return demandLivePlaceProvince;
	}

	public void setDemandLivePlaceProvince(int demandLivePlaceProvince) {
		this.demandLivePlaceProvince = demandLivePlaceProvince;
	}

}
