/*
 * Copies one edited profile row into a server request object, with the overload chosen by the
 * target's type. Each overload switches on the row's type code and writes one or two fields of the
 * target. Codes an overload does not list leave the target untouched. Free text comes from
 * getValueInfo, a single choice, lower bound or province from getValueLow, an upper bound or city
 * from getValueUp, and dates from getValueBirthday.
 */
package com.alvenia.tea42.util.setter;

import com.alvenia.domain.vo.serverVo.v_1_6.param.UserBaseInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserDemandInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserDetailInfoParam;
import com.alvenia.domain.vo.serverVo.version2.v_2_3.VirtualUserReq;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoModifyItemVo;

/**
 * 用来给信息修改时的修改详情对象设值的类
 */
public class ModelSetter {

	/**
	 * Fills the user's own base profile. HEIGHT is a single value here, taken from valueLow.
	 */
	public static void setValue(SingleInfoModifyItemVo singleDetailVo,
			UserBaseInfoParam userBaseInfoParam) {
		switch (singleDetailVo.getType()) {
		case SingleInfoItemVo.NAME:// 姓名
			userBaseInfoParam.setName(singleDetailVo.getValueInfo());
			break;
		case SingleInfoItemVo.SEX://性别
			userBaseInfoParam.setSex(singleDetailVo.getValueLow());
			break;
		case SingleInfoItemVo.CONSTELLATION:// 星座
			userBaseInfoParam.setConstellation(singleDetailVo.getValueLow());
			break;
		case SingleInfoItemVo.MARRIAGE_ATTITUDE:// 恋爱观
			userBaseInfoParam.setMarriageAttitude(singleDetailVo.getValueLow());
			break;
		case SingleInfoItemVo.SINGLE_STATUS:// 婚姻状况
			userBaseInfoParam.setMaritalstatus(singleDetailVo.getValueLow());
			break;
		case SingleInfoItemVo.HEIGHT:
			userBaseInfoParam.setHeight(singleDetailVo.getValueLow());
			break;
		case SingleInfoItemVo.WEIGHT:// 体重
			// Weight is the one numeric field read from the free-text value. Integer.parseInt
			// throws NumberFormatException when that text is null or not an integer, for example
			// "60kg".
			userBaseInfoParam.setWeight(Integer.parseInt(singleDetailVo
					.getValueInfo()));
			break;
		case SingleInfoItemVo.RESIDENCE:// 居住地
			// One row carries both parts of the place: valueLow is the province and valueUp is the
			// city.
			userBaseInfoParam.setLiveProvince(singleDetailVo.getValueLow());
			userBaseInfoParam.setLiveCity(singleDetailVo.getValueUp());
			break;
		case SingleInfoItemVo.DEGREE:// 学历
			userBaseInfoParam.setDegree(singleDetailVo.getValueLow());
			break;
		case SingleInfoItemVo.SCHOOL:// 毕业学校
			userBaseInfoParam.setGraduateSchool(singleDetailVo.getValueInfo());
			break;
		case SingleInfoItemVo.INDUSTRY:// 行业
			userBaseInfoParam.setIndustry(singleDetailVo.getValueInfo());
			break;
		case SingleInfoItemVo.COMPANY:// 工作单位
			userBaseInfoParam.setCompany(singleDetailVo.getValueInfo());
			break;
		case SingleInfoItemVo.MONTHLY_INCOME:// 月收入
			userBaseInfoParam.setMonthlyIncome(singleDetailVo.getValueLow());
			break;
		case SingleInfoItemVo.BIRTHDAY:// 生日
			userBaseInfoParam.setBirthday(singleDetailVo.getValueBirthday());
			break;
		}
	}
	
	/**
	 * Fills the detailed profile. Only hometown writes two fields, province from valueLow and city
	 * from valueUp; every other case copies valueLow.
	 */
	public static void setValue(SingleInfoModifyItemVo singleDetailVo,UserDetailInfoParam userDetailInfoParam){
		switch (singleDetailVo.getType()) {
		case SingleInfoItemVo.HOMETOWN_PROVINCE:
			userDetailInfoParam.setHometownProvince(singleDetailVo.getValueLow());
			userDetailInfoParam.setHometownCity(singleDetailVo.getValueUp());
			break;
		case SingleInfoItemVo.NATION:
			userDetailInfoParam.setNation(singleDetailVo.getValueLow());
			break;
		case SingleInfoItemVo.BLOOD_TYPE:
			userDetailInfoParam.setBloodtype(singleDetailVo.getValueLow());
			break;
		case SingleInfoItemVo.ZODIAC:
			userDetailInfoParam.setZodiac(singleDetailVo.getValueLow());
			break;
		case SingleInfoItemVo.FAMILY_NUMBER:
			userDetailInfoParam.setFamilyNumber(singleDetailVo.getValueLow());
			break;
		case SingleInfoItemVo.CHILD_SITUATION:
			userDetailInfoParam.setChildSituation(singleDetailVo.getValueLow());
			break;
		case SingleInfoItemVo.ESTATE:
			userDetailInfoParam.setEstate(singleDetailVo.getValueLow());
			break;
		case SingleInfoItemVo.CAR_SITUATION:
			userDetailInfoParam.setCarSituation(singleDetailVo.getValueLow());
			break;
		}
	}
	/**
	 * Fills the partner requirements. The same type codes are read as ranges here: AGE and HEIGHT
	 * map valueLow and valueUp to the lower and upper bounds. A row with 20 and 30 sets age 20 to
	 * 30.
	 */
	public static void setValue(SingleInfoModifyItemVo singleDetailVo,UserDemandInfoParam userDemandInfoParam){
		switch (singleDetailVo.getType()) {
		case SingleInfoItemVo.AGE:
			userDemandInfoParam.setDemandAgeLower(singleDetailVo.getValueLow());
			userDemandInfoParam.setDemandAgeUpper(singleDetailVo.getValueUp());
			break;
		case SingleInfoItemVo.HEIGHT:
			userDemandInfoParam.setDemandHeightLower(singleDetailVo.getValueLow());
			userDemandInfoParam.setDemandHeightUpper(singleDetailVo.getValueUp());
			break;
		case SingleInfoItemVo.RESIDENCE:
			// Only the province is required for the partner, so any city in valueUp is ignored,
			// unlike the base-profile overload.
			userDemandInfoParam.setDemandLivePlaceProvince(singleDetailVo.getValueLow());
			break;
		case SingleInfoItemVo.DEGREE:
			userDemandInfoParam.setDemandDegree(singleDetailVo.getValueLow());
			break;
		case SingleInfoItemVo.MONTHLY_INCOME:
			userDemandInfoParam.setDemandMonthlyIncome(singleDetailVo.getValueLow());
			break;
		}
	}

	/**
	 * The info rows of a marriage (征婚) request; the codes are those of the base and detail params,
	 * plus 27 for the target's phone number.
	 */
	public static void setValue(SingleInfoModifyItemVo singleDetailVo,VirtualUserReq virtualUserReq){
		// Covers a mix of base and detail codes. Weight, industry, marriage attitude and marital
		// status are not copied for this target, while hometown and phone are.
		switch (singleDetailVo.getType()) {
		case SingleInfoItemVo.NAME:// 姓名
			virtualUserReq.setName(singleDetailVo.getValueInfo());
			break;
		case SingleInfoItemVo.PHONE:// 手机号
			virtualUserReq.setTargetUserPhoneNum(singleDetailVo.getValueInfo());
			break;
		case SingleInfoItemVo.SEX://性别
			virtualUserReq.setSex(singleDetailVo.getValueLow());
			break;
		case SingleInfoItemVo.BIRTHDAY:// 生日
			virtualUserReq.setBirthday(singleDetailVo.getValueBirthday());
			break;
		case SingleInfoItemVo.CONSTELLATION:// 星座
			virtualUserReq.setConstellation(singleDetailVo.getValueLow());
			break;
		case SingleInfoItemVo.HEIGHT:
			virtualUserReq.setHeight(singleDetailVo.getValueLow());
			break;
		case SingleInfoItemVo.RESIDENCE:// 居住地
			virtualUserReq.setLiveProvince(singleDetailVo.getValueLow());
			virtualUserReq.setLiveCity(singleDetailVo.getValueUp());
			break;
		case SingleInfoItemVo.HOMETOWN_PROVINCE:// 家乡
			virtualUserReq.setHometownProvince(singleDetailVo.getValueLow());
			virtualUserReq.setHometownCity(singleDetailVo.getValueUp());
			break;
		case SingleInfoItemVo.DEGREE:// 学历
			virtualUserReq.setDegree(singleDetailVo.getValueLow());
			break;
		case SingleInfoItemVo.SCHOOL:// 毕业学校
			virtualUserReq.setGraduateSchool(singleDetailVo.getValueInfo());
			break;
		case SingleInfoItemVo.COMPANY:// 工作单位
			virtualUserReq.setCompany(singleDetailVo.getValueInfo());
			break;
		case SingleInfoItemVo.MONTHLY_INCOME:// 月收入
			virtualUserReq.setMonthlyIncome(singleDetailVo.getValueLow());
			break;
		}
	}

}
