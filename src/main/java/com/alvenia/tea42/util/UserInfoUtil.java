/*
 * Turns numeric profile values into display labels. Each public label method picks a list of
 * CodeItem entries, by the SingleInfoItemVo item type or by province for cities. The list helpers
 * then scan it for the first entry whose code equals the value. The getLabel family reads the
 * profile's own option lists, while getLabelDemand reads partner-requirement lists for sex, degree
 * and income. Fallback rules differ between methods, so check each before swapping one for
 * another.
 */
package com.alvenia.tea42.util;

import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.model.clientVo.user_info.BloodTypeConfVo;
import com.alvenia.tea42.model.clientVo.user_info.CarSituationConfVo;
import com.alvenia.tea42.model.clientVo.user_info.ChildSituationConfVo;
import com.alvenia.tea42.model.clientVo.user_info.CityConfVo;
import com.alvenia.tea42.model.clientVo.user_info.CodeItem;
import com.alvenia.tea42.model.clientVo.user_info.ConstellationConfVo;
import com.alvenia.tea42.model.clientVo.user_info.DegreeConfVo;
import com.alvenia.tea42.model.clientVo.user_info.EstateConfVo;
import com.alvenia.tea42.model.clientVo.user_info.FamilyNumberConfVo;
import com.alvenia.tea42.model.clientVo.user_info.HeightConfVo;
import com.alvenia.tea42.model.clientVo.user_info.MaritalStatueConfVo;
import com.alvenia.tea42.model.clientVo.user_info.MarriageAttitudeConfVo;
import com.alvenia.tea42.model.clientVo.user_info.MonthlyIncomeVo;
import com.alvenia.tea42.model.clientVo.user_info.NationConfVo;
import com.alvenia.tea42.model.clientVo.user_info.RoleConfVo;
import com.alvenia.tea42.model.clientVo.user_info.SexConfVo;
import com.alvenia.tea42.model.clientVo.user_info.ZodiacConfVo;

import java.util.List;

public class UserInfoUtil {

	/**
	 * @param type
	 *            资料项类型编号
	 */
	public static String getLabel(int type, int valueCode) {
		// With a null default, an unmatched code or unknown type yields "" rather than null,
		// because the empty starting label is kept when no default is given.
		return getLabel(type, valueCode, null);
	}

	/**
	 * @param type
	 *            资料项类型编号
	 * @param defaultValue
	 *            如果没有对应的label，返回的默认值
	 */
	public static String getLabel(int type, int valueCode, String defaultValue) {
		String label = "";
		// Types outside this switch leave the label empty, so the default applies; e.g. an
		// unlisted type with default "-" returns "-".
		switch (type) {
		case SingleInfoItemVo.SEX:
			label = getLabel(SexConfVo.getSexList(), valueCode);
			break;
		case SingleInfoItemVo.CONSTELLATION:
			label = getLabel(ConstellationConfVo.getSelfConstellationList(), valueCode);
			break;
		case SingleInfoItemVo.MARRIAGE_ATTITUDE:
			label = getLabel(MarriageAttitudeConfVo.getMarriageAttitudeList(), valueCode);
			break;
		case SingleInfoItemVo.SINGLE_STATUS:
			label = getLabel(MaritalStatueConfVo.getSingleMaritalStatusList(), valueCode);
			break;
		case SingleInfoItemVo.HEIGHT:
			label = getLabel(HeightConfVo.getSelfHeightList(), valueCode);
			break;
		case SingleInfoItemVo.DEGREE:
			label = getLabel(DegreeConfVo.getSelfDegreeList(), valueCode);
			break;
		case SingleInfoItemVo.MONTHLY_INCOME:
			label = getLabel(MonthlyIncomeVo.getSelfMonthlyIncomeList(), valueCode);
			break;
		case SingleInfoItemVo.HOMETOWN_PROVINCE:
			label = getLabel(CityConfVo.getAreaCodesForInformation(), valueCode);
			break;
		case SingleInfoItemVo.NATION:
			label = getLabel(NationConfVo.getSelfNationList(), valueCode);
			break;
		case SingleInfoItemVo.BLOOD_TYPE:
			label = getLabel(BloodTypeConfVo.getBloodTypeList(), valueCode);
			break;
		case SingleInfoItemVo.ZODIAC:
			label = getLabel(ZodiacConfVo.getZodiacList(), valueCode);
			break;
		case SingleInfoItemVo.FAMILY_NUMBER:
			label = getLabel(FamilyNumberConfVo.getFamilyNumberList(), valueCode);
			break;
		case SingleInfoItemVo.CHILD_SITUATION:
			label = getLabel(ChildSituationConfVo.getChildSituationList(), valueCode);
			break;
		case SingleInfoItemVo.ESTATE:
			label = getLabel(EstateConfVo.getSelfEstateList(), valueCode);
			break;
		case SingleInfoItemVo.CAR_SITUATION:
			label = getLabel(CarSituationConfVo.getCarSituationList(), valueCode);
			break;
		case SingleInfoItemVo.ROLE:
			label = getLabel(RoleConfVo.getRoleList(), valueCode);
			break;
		}
		// An empty label is replaced by the default, and so is a null one, which happens when the
		// matched item's name is null. A null default leaves the label as it is.
		if ((label == null || label.equals("")) && defaultValue != null) {
			label = defaultValue;
		}
		return label;
	}

	/**
	 * @param type
	 *            资料项类型编号
	 */
	public static String getLabelDemand(int type, int valueCode) {
		return getLabelDemand(type, valueCode, "");
	}

	/**
	 * @param type
	 *            资料项类型编号
	 */
	public static String getLabelDemand(int type, int valueCode, String defaultValue) {
		// Unlike getLabel, the default is set up front and only survives for types outside the
		// switch. A listed type with an unmatched code gets "" from the list scan, which
		// overwrites it. For example, HEIGHT with an unknown code and default "any" yields "".
		String label = defaultValue == null ? "" : defaultValue;
		// HEIGHT and HOMETOWN_PROVINCE read the same lists as getLabel, while SEX, DEGREE and
		// MONTHLY_INCOME use their demand-specific lists.
		switch (type) {
		case SingleInfoItemVo.SEX:
			label = getLabel(SexConfVo.getSexListDemand(), valueCode);
			break;
		case SingleInfoItemVo.HEIGHT:
			label = getLabel(HeightConfVo.getSelfHeightList(), valueCode);
			break;
		case SingleInfoItemVo.DEGREE:
			label = getLabel(DegreeConfVo.getDemandDegreeList(), valueCode);
			break;
		case SingleInfoItemVo.MONTHLY_INCOME:
			label = getLabel(MonthlyIncomeVo.getDemandMonthlyIncomeList(), valueCode);
			break;
		case SingleInfoItemVo.HOMETOWN_PROVINCE:
			label = getLabel(CityConfVo.getAreaCodesForInformation(), valueCode);
			break;
		}
		return label;
	}

	public static String getLabelCity(int id_province, int id_city) {
		return getLabelCity(id_province, id_city, null);
	}

	public static String getLabelCity(int id_province, int id_city, String defaultValue) {
		// A null default becomes "", so the result is null only when a matched item's name is
		// null.
		String label = defaultValue == null ? "" : defaultValue;
		// The province's city sub-list is fetched before the zero check. A province of 0, a
		// missing sub-list or an unmatched city all return the default.
		List<CodeItem> codes = CityConfVo.getSubAreaCodesForInformation().get(id_province);
		if (id_province != 0 && codes != null) {
			for (CodeItem codeItem : codes) {
				if (codeItem.getCode() == id_city) {
					label = codeItem.getName();
					break;
				}
			}
		}
		return label;
	}

	/**
	 * Returns the name of the first item whose code matches, or "" when none does. The list must
	 * not be null, since the for-each loop dereferences it.
	 */
	public static String getLabel(List<CodeItem> list, int valueCode) {
		String label = "";
		for (CodeItem codeItem : list) {
			if (codeItem.getCode() == valueCode) {
				label = codeItem.getName();
				break;
			}
		}
		return label;
	}
	
	/**
	 * Same scan as getLabel, but returns null on no match, so callers can tell a missing code
	 * apart from a matched empty name.
	 */
	public static String getLabelWithNull(List<CodeItem> list, int valueCode) {
		String label = null;
		for (CodeItem codeItem : list) {
			if (codeItem.getCode() == valueCode) {
				label = codeItem.getName();
				break;
			}
		}
		return label;
	}

}
