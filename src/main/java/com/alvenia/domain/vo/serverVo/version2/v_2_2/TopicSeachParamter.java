/*
 * Collects filter criteria for searching topics: sex, role, age and height ranges, province,
 * degree, monthly income, head-picture score and integrity score. It only stores the values and
 * applies no filtering itself.
 */
package com.alvenia.domain.vo.serverVo.version2.v_2_2;

public class TopicSeachParamter {
	
	/**
	 * Every criterion is an Integer wrapper, so an unset field reads null rather than 0, and code
	 * that unboxes one must check for null first.
	 */
	private Integer sex;//筛选的话题性别
	private Integer role;//筛选的话题角色 
	/**
	 * The upper and lower bounds are stored separately with no check between them, so ageLower 30
	 * with ageUpper 20 is kept exactly as given.
	 */
	private Integer ageUpper;//筛选的话题小于等于此岁数上限
	private Integer ageLower;//筛选的话题大于等于此岁数下限
	private Integer liveProvince;//筛选的地域信息
	/**
	 * Like the age pair, there is no ordering check, and either bound may be left null on its own.
	 */
	private Integer heightLower;//筛选的话题的身高下限
	private Integer heightUpper;//筛选的话题的身高上限
	private Integer degree;//筛选的话题的学历
	private Integer monthlyIncome;//筛选的话题的月收入
	private Integer headerScore;//筛选的话题的头像分值
	private Integer integrityCore;//筛选的话题的完整度
	
	
	
	public Integer getSex() {
		return sex;
	}
	public void setSex(Integer sex) {
		this.sex = sex;
	}
	public Integer getRole() {
		return role;
	}
	public void setRole(Integer role) {
		this.role = role;
	}
	public Integer getAgeUpper() {
		return ageUpper;
	}
	public void setAgeUpper(Integer ageUpper) {
		this.ageUpper = ageUpper;
	}
	public Integer getAgeLower() {
		return ageLower;
	}
	public void setAgeLower(Integer ageLower) {
		this.ageLower = ageLower;
	}
	public Integer getLiveProvince() {
		return liveProvince;
	}
	public void setLiveProvince(Integer liveProvince) {
		this.liveProvince = liveProvince;
	}
	public Integer getHeightLower() {
		return heightLower;
	}
	public void setHeightLower(Integer heightLower) {
		this.heightLower = heightLower;
	}
	public Integer getHeightUpper() {
		return heightUpper;
	}
	public void setHeightUpper(Integer heightUpper) {
		this.heightUpper = heightUpper;
	}
	public Integer getDegree() {
		return degree;
	}
	public void setDegree(Integer degree) {
		this.degree = degree;
	}
	public Integer getMonthlyIncome() {
		return monthlyIncome;
	}
	public void setMonthlyIncome(Integer monthlyIncome) {
		this.monthlyIncome = monthlyIncome;
	}
	public Integer getHeaderScore() {
		return headerScore;
	}
	public void setHeaderScore(Integer headerScore) {
		this.headerScore = headerScore;
	}
	public Integer getIntegrityCore() {
		return integrityCore;
	}
	public void setIntegrityCore(Integer integrityCore) {
		this.integrityCore = integrityCore;
	}
	
	
	

}
