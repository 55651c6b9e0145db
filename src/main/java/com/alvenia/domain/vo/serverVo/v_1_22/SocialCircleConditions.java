/*
 * Describes the entry conditions of one social circle: male age range, company code, education,
 * living city and hometown, plus role and an integrity flag, where 0 in the restriction fields
 * means no limit and joining then needs friend verification.
 */
package com.alvenia.domain.vo.serverVo.v_1_22;

public class SocialCircleConditions {

	//社区id
	private long circleid;

	//男性最小年龄
	private int minAge;

	//男性最大年龄
	private int maxAge;

	//男性公司code(0没有限制，需要加好友验证)
	private String companyCode;

	//男性学历(0没有限制，需要加好友验证，其他数字是对应学历枚举类UserDegree中的类型)
	private int education;

	//男性住地(0没有限制，需要加好友验证，其他数字对应数据库中的地址类型)
	private int liveCity;

	//男性出生地(0没有限制，需要加好友验证)
	private int hometown;

	//角色
	private int role;

	//integrityCore : 完全诚信 (分值正负无所谓，数据库值是正数active是1，负数是0)
	private int integrityCore;

	/**
	 * The primitive long field is boxed on return, so this never returns null and gives 0 when
	 * unset.
	 */
	public Long getCircleid() {
		return circleid;
	}

	/**
	 * Takes a Long but stores a primitive, so passing null throws NullPointerException during
	 * unboxing.
	 */
	public void setCircleid(Long circleid) {
		this.circleid = circleid;
	}


	public int getMinAge() {
		return minAge;
	}

	public void setMinAge(int minAge) {
		this.minAge = minAge;
	}

	public int getMaxAge() {
		return maxAge;
	}

	public void setMaxAge(int maxAge) {
		this.maxAge = maxAge;
	}

	/**
	 * companyCode is a String, so its no-limit value is the text "0", not the number.
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public int getEducation() {
		return education;
	}

	public void setEducation(int education) {
		this.education = education;
	}

	public int getLiveCity() {
		return liveCity;
	}

	public void setLiveCity(int liveCity) {
		this.liveCity = liveCity;
	}

	public int getHometown() {
		return hometown;
	}

	public void setHometown(int hometown) {
		this.hometown = hometown;
	}

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public int getIntegrityCore() {
		return integrityCore;
	}

	public void setIntegrityCore(int integrityCore) {
		this.integrityCore = integrityCore;
	}

}
