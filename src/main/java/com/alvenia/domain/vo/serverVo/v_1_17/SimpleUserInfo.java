/*
 * Extends ShortUserInfo with profile values: height, age, a constellation code, integrityCore,
 * city and province codes, an impression, a self-introduction and a time value. The numeric fields
 * are primitives, so unset ones read as 0, which for constellation equals the existing unknown
 * code; the two text fields read as null. This type fills both user slots of PairMakeInfo and the
 * list in MakeMatcherSearchSingleVo.
 */
package com.alvenia.domain.vo.serverVo.v_1_17;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;

/**
 * 服务端简单用户信息
 * 
 */
public class SimpleUserInfo extends ShortUserInfo {

	private int height;

	private int age;

	private int constellation;// 0-星座未知，1白羊座、2-金牛座、3-双子座、4-巨蟹座、5-狮子座、6-处女座、7-天秤座、8-天蝎座、9-射手座、10-摩羯座、11-水瓶座、12-双鱼座

	private int integrityCore;

	/**
	 * The city and province are separate int codes, and nothing here checks that a given city
	 * belongs to the province.
	 */
	private int liveCity;// 所在城市

	private int liveProvince;// 所在省份

	private String impression;

	private String selfIntroduce;

	/**
	 * Defaults to 0 when unset, and no unit is fixed by this class.
	 */
	private long time;

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getConstellation() {
		return constellation;
	}

	public void setConstellation(int constellation) {
		this.constellation = constellation;
	}

	public int getIntegrityCore() {
		return integrityCore;
	}

	public void setIntegrityCore(int integrityCore) {
		this.integrityCore = integrityCore;
	}

	public int getLiveCity() {
		return liveCity;
	}

	public void setLiveCity(int liveCity) {
		this.liveCity = liveCity;
	}

	public int getLiveProvince() {
		return liveProvince;
	}

	public void setLiveProvince(int liveProvince) {
		this.liveProvince = liveProvince;
	}

	public String getImpression() {
		return impression;
	}

	public void setImpression(String impression) {
		this.impression = impression;
	}

	public String getSelfIntroduce() {
		return selfIntroduce;
	}

	public void setSelfIntroduce(String selfIntroduce) {
		this.selfIntroduce = selfIntroduce;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	
}
