/*
 * Builds fresh search parameter objects with fields taken from existing ones, so reassigning
 * fields on the copy leaves the source's fields unchanged.
 */
package com.alvenia.tea42.util;

import com.alvenia.domain.vo.serverVo.v_1_17.param.MakeMatcherSearchParam;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicSeachParamter;

public class CopyUtil {
	public static MakeMatcherSearchParam copyMakeMatcherSearchParam(
			MakeMatcherSearchParam oldParam) {
		// Fourteen fields are carried over, paging state included; any other field keeps whatever
		// the no-argument constructor gives it, so a field added to the class must be added here
		// too.
		MakeMatcherSearchParam newParam = new MakeMatcherSearchParam();
		newParam.setCurrentPageNO(oldParam.getCurrentPageNO());
		newParam.setDefaultDisplayNO(oldParam.getDefaultDisplayNO());
		newParam.setHasNextPage(oldParam.getHasNextPage());
		newParam.setSex(oldParam.getSex());
		newParam.setAgeLower(oldParam.getAgeLower());
		newParam.setAgeUpper(oldParam.getAgeUpper());
		newParam.setLivePlaceProvince(oldParam.getLivePlaceProvince());
		newParam.setLivePlaceCity(oldParam.getLivePlaceCity());
		newParam.setHeightLower(oldParam.getHeightLower());
		newParam.setHeightUpper(oldParam.getHeightUpper());
		newParam.setDegree(oldParam.getDegree());
		newParam.setMonthlyIncome(oldParam.getMonthlyIncome());
		newParam.setHeaderScore(oldParam.getHeaderScore());
		newParam.setIntegrityCore(oldParam.getIntegrityCore());
		return newParam;
	}

	/**
	 * Copies a TopicSeachParamter. That class has role but no paging or city fields, and new
	 * fields must likewise be added by hand.
	 */
	public static TopicSeachParamter copyTopicSeachParamter(
			TopicSeachParamter oldParam) {
		// Eleven fields are copied, from sex through integrity score; a field not listed here is
		// left at the new object's default.
		TopicSeachParamter newParam = new TopicSeachParamter();
		newParam.setSex(oldParam.getSex());
		newParam.setRole(oldParam.getRole());
		newParam.setAgeLower(oldParam.getAgeLower());
		newParam.setAgeUpper(oldParam.getAgeUpper());
		newParam.setLiveProvince(oldParam.getLiveProvince());
		newParam.setHeightLower(oldParam.getHeightLower());
		newParam.setHeightUpper(oldParam.getHeightUpper());
		newParam.setDegree(oldParam.getDegree());
		newParam.setMonthlyIncome(oldParam.getMonthlyIncome());
		newParam.setHeaderScore(oldParam.getHeaderScore());
		newParam.setIntegrityCore(oldParam.getIntegrityCore());
		return newParam;
	}
}
