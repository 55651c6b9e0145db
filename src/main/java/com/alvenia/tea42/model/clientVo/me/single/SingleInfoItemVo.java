/*
 * Builds one display row for a single profile attribute of a User, picked by a type code, and a
 * subType saying whether the row shows the user's own data, a partner demand or a filter. The
 * constructor stores type, subType and user, then calls init, which runs one private init method.
 * That method reads the matching User field, picks an option list of CodeItem entries and fills
 * the label, numeric codes and display strings. Subclasses supply the abstract methods that turn
 * codes into text, join a range and give the placeholder for unset values. The setters later write
 * an edited choice back, keeping text and codes in step.
 */
package com.alvenia.tea42.model.clientVo.me.single;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.user_info.AgeConfVo;
import com.alvenia.tea42.model.clientVo.user_info.AvatarScoreConfVo;
import com.alvenia.tea42.model.clientVo.user_info.BloodTypeConfVo;
import com.alvenia.tea42.model.clientVo.user_info.CarSituationConfVo;
import com.alvenia.tea42.model.clientVo.user_info.ChildSituationConfVo;
import com.alvenia.tea42.model.clientVo.user_info.CityConfVo;
import com.alvenia.tea42.model.clientVo.user_info.CodeItem;
import com.alvenia.tea42.model.clientVo.user_info.ConstellationConfVo;
import com.alvenia.tea42.model.clientVo.user_info.CreditConfVo;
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
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.TimeUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public abstract class SingleInfoItemVo implements Serializable {

	//type
	public static final int NAME = 1;
	/**
	 * Type codes run from NAME (1) to PHONE (27), and each one selects exactly one init method in
	 * init(); any other value hits the default branch and leaves every field at its initial value.
	 */
	public static final int SEX = 2;
	public static final int AGE = 3;
	public static final int CONSTELLATION = 4;
	public static final int MARRIAGE_ATTITUDE = 5;
	public static final int SINGLE_STATUS = 6;

	public static final int HEIGHT = 7;
	public static final int WEIGHT = 8;
	public static final int RESIDENCE = 9;
	public static final int DEGREE = 10;
	public static final int SCHOOL = 11;
	public static final int INDUSTRY = 12;

	public static final int COMPANY = 13;
	public static final int MONTHLY_INCOME = 14;
	public static final int HOMETOWN_PROVINCE = 15;
	public static final int NATION = 16;
	public static final int BLOOD_TYPE = 17;
	public static final int ZODIAC = 18;

	public static final int FAMILY_NUMBER = 19;
	public static final int CHILD_SITUATION = 20;
	public static final int ESTATE = 21;
	public static final int CAR_SITUATION = 22;
	public static final int BIRTHDAY = 23;
	public static final int ROLE = 24;

	public static final int CREDIT = 25;
	public static final int AVATAR_SCORE = 26;
	public static final int PHONE = 27;// 征婚资料的手机号

	//subType
	public static final int SELF_INFO = 1;
	/**
	 * SubType codes; most init methods branch on them, and several (hometown, credit, avatar
	 * score) fill values for only one subType, leaving just the label otherwise.
	 */
	public static final int DEMAND_INFO = 2;
	public static final int FILTER_INFO = 3;

	/**
	 * Row label, taken from string resources except for the phone row, whose label is set directly
	 * in code.
	 */
	protected String name;
	/**
	 * Text shown for the whole row: a single label, a joined range, or province plus city.
	 */
	protected String displayValue;
	protected String displayValueLow;
	protected String displayValueUp;
	protected int type;
	protected int subType = SELF_INFO;
	/**
	 * Codes start at -1, which is also what getCode returns for an unknown label, so -1
	 * consistently means no matching option.
	 */
	protected int valueLow = -1;
	protected int valueUp = -1;
	/**
	 * Raw text for free-text rows such as name, school, industry, company, phone and weight.
	 */
	protected String valueInfo;
	protected long valueBirthday;
	/**
	 * Option lists used for code-to-label lookup; infoUp is filled only for range rows (demand and
	 * filter age or height).
	 */
	protected List<CodeItem> infoLow;
	protected List<CodeItem> infoUp;
	/**
	 * Per-province city lists keyed by province code, filled only for the self residence and
	 * hometown rows.
	 */
	protected Map<Integer, List<CodeItem>> residenceMap;
	protected User user;

	/**
	 * init() runs at the end, so the subclass's abstract methods are called before the subclass
	 * constructor body and its field initializers have run; they must not depend on subclass
	 * fields.
	 */
	public SingleInfoItemVo(int type, int subType, User user) {
		this.type = type;
		this.subType = subType;
		this.user = user;
		init();
	}

	protected void init() {
		switch (type) {
		case NAME:
			initName();
			break;
		case SEX:
			initSex();
			break;
		case AGE:
			initAge();
			break;
		case CONSTELLATION:
			initConstellation();
			break;
		case MARRIAGE_ATTITUDE:
			initMarriageAttitude();
			break;
		case SINGLE_STATUS:
			initMaritalStatus();
			break;
		case HEIGHT:
			initHeight();
			break;
		case WEIGHT:
			initWeight();
			break;
		case RESIDENCE:
			initResidence();
			break;
		case DEGREE:
			initDegree();
			break;
		case SCHOOL:
			initGraduateSchool();
			break;
		case INDUSTRY:
			initIndustry();
			break;
		case COMPANY:
			initCompany();
			break;
		case MONTHLY_INCOME:
			initMonthlyIncome();
			break;
		case HOMETOWN_PROVINCE:
			initHometownProvince();
			break;
		case NATION:
			initNation();
			break;
		case BLOOD_TYPE:
			initBloodType();
			break;
		case ZODIAC:
			initZodiac();
			break;
		case FAMILY_NUMBER:
			initFamilyNumber();
			break;
		case CHILD_SITUATION:
			initChildSituation();
			break;
		case ESTATE:
			initEstate();
			break;
		case CAR_SITUATION:
			initCarSituation();
			break;
		case BIRTHDAY:
			initBirthday();
			break;
		case ROLE:
			initRole();
			break;
		case CREDIT:
			initCredit();
			break;
		case AVATAR_SCORE:
			initAvatarScore();
			break;
		case PHONE:
			initPhone();
			break;
		default:
			break;
		}
	}

	/**
	 * String.valueOf turns a null name into the text "null", hence that comparison; unlike the
	 * other text rows an empty name shows "" instead of getDefaultDisplay().
	 */
	private void initName() {
		name = App.instance.getString(R.string.name);
		valueInfo = String.valueOf(user.name);
		if (valueInfo == null || valueInfo.equals("") || valueInfo.equals("null")) {
			displayValue = "";
			return;
		}

		displayValue = valueInfo;
		displayValueLow = displayValue;
	}

	private void initSex() {
		name = App.instance.getString(R.string.sex);
		
		// Only the filter row uses the demand sex list; self and demand rows both use the plain
		// list.
		if (subType == FILTER_INFO) {
			infoLow = SexConfVo.getSexListDemand();
			valueLow = user.sex;
			displayValue = getLabel(infoLow, valueLow);
			displayValueLow = displayValue;
			return;
		} 

		infoLow = SexConfVo.getSexList();
		valueLow = user.sex;
		displayValue = getLabel(infoLow, valueLow);
		displayValueLow = displayValue;
	}

	private void initAge() {
		name = App.instance.getString(R.string.age);
		
		// Own age is a single code; demand and filter rows are a lower and an upper code, each
		// looked up in its own list and then joined by getDisplayValue.
		if (subType == SELF_INFO) {
			infoLow = AgeConfVo.getSelfAgeList();
			valueLow = user.age;
			displayValue = getLabel(infoLow, valueLow);
			displayValueLow = displayValue;

		} else {
			infoLow = AgeConfVo.getDemandAgeListLow();
			infoUp = AgeConfVo.getDemandAgeListUp();
			valueLow = user.demandAgeLower;
			valueUp = user.demandAgeUpper;
			displayValueLow = getLabel(infoLow, valueLow);
			displayValueUp = getLabel(infoUp, valueUp);
			displayValue = getDisplayValue(displayValueLow, displayValueUp);
		}
	}

	private void initConstellation() {
		name = App.instance.getString(R.string.constellation);
		infoLow = ConstellationConfVo.getSelfConstellationList();
		valueLow = user.constellation;
		displayValue = getLabel(infoLow, valueLow);
		displayValueLow = displayValue;
	}

	private void initMarriageAttitude() {
		name = App.instance.getString(R.string.marriage_attitude);

		infoLow = MarriageAttitudeConfVo.getMarriageAttitudeList();
		valueLow = user.marriageAttitude;
		displayValue = getLabel(infoLow, valueLow);
		displayValueLow = displayValue;
	}

	private void initMaritalStatus() {
		name = App.instance.getString(R.string.marital_status);

		// Only when the shown user is the logged-in user with role 1 is the single-status list
		// used; the user's own profile with another role, and every other user's profile, use the
		// non-single list.
		if(user.uid == LocalDataHelper.getUid()){
			if(user.role == 1){
				infoLow = MaritalStatueConfVo.getSingleMaritalStatusList();

			}else{
				infoLow = MaritalStatueConfVo.getNonSingleMaritalStatusList();
			}
		}else{//查看其他人的信息
			infoLow = MaritalStatueConfVo.getNonSingleMaritalStatusList();
		}

		valueLow = user.maritalstatus;
		displayValue = getLabel(infoLow, valueLow);
		displayValueLow = displayValue;
	}

	private void initHeight() {
		name = App.instance.getString(R.string.height);
		
		// A subType outside these three branches leaves infoLow, codes and display text unset, so
		// only the label is filled.
		if (subType == SELF_INFO) {
			infoLow = HeightConfVo.getSelfHeightList();
			valueLow = user.height;
			displayValue = getLabel(infoLow, valueLow);
			displayValueLow = displayValue;
		} else if (subType == DEMAND_INFO) {
			infoLow = HeightConfVo.getDemandHeightListLow();
			infoUp = HeightConfVo.getDemandHeightListUp();
			valueLow = user.demandHeightLower;
			valueUp = user.demandHeightUpper;
			displayValueLow = getLabel(infoLow, valueLow);
			displayValueUp = getLabel(infoUp, valueUp);
			displayValue = getDisplayValue(displayValueLow, displayValueUp);
		}else if (subType == FILTER_INFO) {
			infoLow = HeightConfVo.getFilterHeightListLow();
			infoUp = HeightConfVo.getFilterHeightListUp();
			valueLow = user.demandHeightLower;
			valueUp = user.demandHeightUpper;
			displayValueLow = getLabel(infoLow, valueLow);
			displayValueUp = getLabel(infoUp, valueUp);
			displayValue = getDisplayValue(displayValueLow, displayValueUp);
		} 
	}

	private void initWeight() {
		name = App.instance.getString(R.string.weight);
		valueInfo = String.valueOf(user.weight);
		// A weight of 0 counts as unset and shows the placeholder, leaving displayValueLow null;
		// otherwise, for example, 60 becomes "60kg".
		if (valueInfo.equals("") || valueInfo.equals("0")) {
			displayValue = getDefaultDisplay();
		} else {
			displayValue = valueInfo + "kg";
			displayValueLow = displayValue;
		}
	}

	private void initResidence() {
		name = App.instance.getString(R.string.residence);
		
		// For the own profile, valueLow holds the province code and valueUp the city code; getCity
		// resolves the city through residenceMap, using the province as the key. Demand and filter
		// rows keep only a province.
		if (subType == SELF_INFO) {
			infoLow = CityConfVo.getAreaCodesForInformation();
			residenceMap = CityConfVo.getSubAreaCodesForInformation();
			valueLow = user.liveProvince;
			valueUp = user.liveCity;
			displayValueLow = getLabel(infoLow, valueLow);
			displayValueUp = getCity(residenceMap, valueLow, valueUp);
			displayValue = getDisplayValue(displayValueLow, displayValueUp);
		} else {
			infoLow = CityConfVo.getAreaCodesForDemand();
			valueLow = user.demandLivePlaceProvince;
			displayValue = getLabel(infoLow, valueLow);
			displayValueLow = displayValue;
		}
	}

	private void initDegree() {
		name = App.instance.getString(R.string.degree);
		
		if (subType == SELF_INFO) {
			infoLow = DegreeConfVo.getSelfDegreeList();
			valueLow = user.degree;
			displayValue = getLabel(infoLow, valueLow);
			displayValueLow = displayValue;
		} else {
			infoLow = DegreeConfVo.getDemandDegreeList();
			valueLow = user.demandDegree;
			displayValue = getLabel(infoLow, valueLow);
			displayValueLow = displayValue;
		}
	}

	private void initPhone() {
		name = "手机号码";
		valueInfo = String.valueOf(user.phoneNumber);
		if (valueInfo == null || valueInfo.equals("") || valueInfo.equals("null")) {
			displayValue = getDefaultDisplay();
			return;
		}

		displayValue = valueInfo;
		displayValueLow = displayValue;
	}

	private void initGraduateSchool() {
		name = App.instance.getString(R.string.graduate_school);
		valueInfo = String.valueOf(user.graduateSchool);
		if (valueInfo == null || valueInfo.equals("") || valueInfo.equals("null")) {
			displayValue = getDefaultDisplay();
			return;
		}
		
		displayValue = valueInfo;
		displayValueLow = displayValue;
	}

	private void initIndustry() {
		name = App.instance.getString(R.string.industry);
		valueInfo = String.valueOf(user.industry);
		if (valueInfo == null || valueInfo.equals("") || valueInfo.equals("null")) {
			displayValue = getDefaultDisplay();
			return;
		}

		displayValue = valueInfo;
		displayValueLow = displayValue;
	}

	private void initCompany() {
		name = App.instance.getString(R.string.company);
		valueInfo = String.valueOf(user.company);
		if (valueInfo == null || valueInfo.equals("") || valueInfo.equals("null")) {
			displayValue = getDefaultDisplay();
			return;
		}

		displayValue = valueInfo;
		displayValueLow = displayValue;
	}

	private void initMonthlyIncome() {
		name = App.instance.getString(R.string.monthly_income);
		
		if (subType == SELF_INFO) {
			infoLow = MonthlyIncomeVo.getSelfMonthlyIncomeList();
			valueLow = user.monthlyIncome;
			displayValue = getLabel(infoLow, valueLow);
			displayValueLow = displayValue;
		} else {
			infoLow = MonthlyIncomeVo.getDemandMonthlyIncomeList();
			valueLow = user.demandMonthlyIncome;
			displayValue = getLabel(infoLow, valueLow);
			displayValueLow = displayValue;
		}
	}

	/**
	 * Only the self row fills values; for other subTypes the hometown row gets a label and nothing
	 * else.
	 */
	private void initHometownProvince() {
		name = App.instance.getString(R.string.hometown_province);
		if (subType == SELF_INFO) {
			infoLow = CityConfVo.getAreaCodesForInformation();
			residenceMap = CityConfVo.getSubAreaCodesForInformation();
			valueLow = user.hometownProvince;
			valueUp = user.hometownCity;
			displayValueLow = getLabel(infoLow, valueLow);
			displayValueUp = getCity(residenceMap, valueLow, valueUp);
			displayValue = getDisplayValue(displayValueLow, displayValueUp);
		}
	}

	private void initNation() {
		name = App.instance.getString(R.string.nation);
		infoLow = NationConfVo.getSelfNationList();
		valueLow = user.nation;
		displayValue = getLabel(infoLow, valueLow);
		displayValueLow = displayValue;
	}

	private void initBloodType() {
		name = App.instance.getString(R.string.blood_type);
		infoLow = BloodTypeConfVo.getBloodTypeList();
		valueLow = user.bloodtype;
		displayValue = getLabel(infoLow, valueLow);
		displayValueLow = displayValue;
	}

	private void initZodiac() {
		name = App.instance.getString(R.string.zodiac);
		infoLow = ZodiacConfVo.getZodiacList();
		valueLow = user.zodiac;
		displayValue = getLabel(infoLow, valueLow);
		displayValueLow = displayValue;
	}

	private void initFamilyNumber() {
		name = App.instance.getString(R.string.family_number);
		infoLow = FamilyNumberConfVo.getFamilyNumberList();
		valueLow = user.familyNumber;
		displayValue = getLabel(infoLow, valueLow);
		displayValueLow = displayValue;
	}

	private void initChildSituation() {
		name = App.instance.getString(R.string.child_situation);
		infoLow = ChildSituationConfVo.getChildSituationList();
		valueLow = user.childSituation;
		displayValue = getLabel(infoLow, valueLow);
		displayValueLow = displayValue;
	}

	private void initEstate() {
		name = App.instance.getString(R.string.estate);
		infoLow = EstateConfVo.getSelfEstateList();
		valueLow = user.estate;
		displayValue = getLabel(infoLow, valueLow);
		displayValueLow = displayValue;
	}

	private void initCarSituation() {
		name = App.instance.getString(R.string.car_situation);
		infoLow = CarSituationConfVo.getCarSituationList();
		valueLow = user.carSituation;
		displayValue = getLabel(infoLow, valueLow);
		displayValueLow = displayValue;
	}

	private void initBirthday() {
		name = App.instance.getString(R.string.birthday);
		valueBirthday = user.birthday;
		// A birthday of 0 counts as unset; displayValueLow is never filled for this row, so it
		// stays null.
		if (valueBirthday == 0) {
			displayValue = getDefaultDisplay();
		} else {
			displayValue = TimeUtil.transformLong2DateStringSimple(valueBirthday);
		}
	}

	private void initRole() {
		name = App.instance.getString(R.string.role);
		
		// Demand rows use the demand role list; self and filter rows both fall through to the
		// plain list.
		if (subType == DEMAND_INFO) {
			infoLow = RoleConfVo.getRoleListDemand();
			valueLow = user.role;
			displayValue = getLabel(infoLow, valueLow);
			displayValueLow = displayValue;
			return;
		} 
		
		infoLow = RoleConfVo.getRoleList();
		valueLow = user.role;
		displayValue = getLabel(infoLow, valueLow);
		displayValueLow = displayValue;
	}

	private void initCredit() {
		name = App.instance.getString(R.string.credit);
		
		// Credit has values only as a filter; any other subType leaves just the label.
		if (subType == FILTER_INFO) {
			infoLow = CreditConfVo.getDemandCreditList();
			valueLow = user.demandCredit;
			displayValue = getLabel(infoLow, valueLow);
			displayValueLow = displayValue;
		} 
	}

	private void initAvatarScore() {
		name = App.instance.getString(R.string.avatar_score);
		
		// Avatar score is likewise filled only for the filter subType.
		if (subType == FILTER_INFO) {
			infoLow = AvatarScoreConfVo.getDemandAvatarScoreList();
			valueLow = user.demandAvatarScore;
			displayValue = getLabel(infoLow, valueLow);
			displayValueLow = displayValue;
		} 
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayValue() {
		return displayValue;
	}

	/**
	 * valueInfo is copied before any suffix is added, so for weight it holds the bare number. For
	 * weight the argument must be plain digits: "65" gives displayValue "65kg" and valueLow 65,
	 * while non-numeric text makes Integer.parseInt throw NumberFormatException. Birthday rows
	 * keep their old valueInfo.
	 */
	public void setDisplayValue(String displayValue) {
		this.displayValue = displayValue;
		if(type != BIRTHDAY){
			valueInfo = displayValue;
		}
		
		if(type == WEIGHT){
			this.displayValue += "kg";
			valueLow = Integer.parseInt(displayValue);
		}
	}

	public String getDisplayValueLow() {
		return displayValueLow;
	}

	/**
	 * Reverse-maps the chosen label through infoLow, so infoLow must be non-null; a label not in
	 * the list sets valueLow to -1. displayValue is replaced by the low part alone, dropping any
	 * earlier range text.
	 */
	public void setDisplayValueLow(String displayValueLow) {
		this.displayValueLow = displayValueLow;
		valueLow = getCode(infoLow, displayValueLow);
		displayValue = displayValueLow;
	}

	public String getDisplayValueUp() {
		return displayValueUp;
	}

	/**
	 * The list is passed in, not taken from infoUp, so residence rows can pass a city list.
	 * displayValue is built here as low + "-" + up rather than through getDisplayValue, so
	 * setDisplayValueLow should run first: with low "A" and up "B" the result is "A-B".
	 */
	public void setDisplayValueUp(List<CodeItem> infoList, String displayValueUp) {
		this.displayValueUp = displayValueUp;
		valueUp = getCode(infoList, displayValueUp);
		displayValue = displayValueLow + "-" + displayValueUp;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public int getSubType() {
		return subType;
	}

	public void setSubType(int subType) {
		this.subType = subType;
	}

	public int getValueLow() {
		return valueLow;
	}

	public void setValueLow(int valueLow) {
		this.valueLow = valueLow;
	}

	public int getValueUp() {
		return valueUp;
	}

	public void setValueUp(int valueUp) {
		this.valueUp = valueUp;
	}

	public String getValueInfo() {
		return valueInfo;
	}

	public void setValueInfo(String valueInfo) {
		this.valueInfo = valueInfo;
	}

	public long getValueBirthday() {
		return valueBirthday;
	}

	public void setValueBirthday(long valueBirthday) {
		this.valueBirthday = valueBirthday;
	}

	public List<CodeItem> getInfoLow() {
		return infoLow;
	}

	public void setInfoLow(List<CodeItem> infoLow) {
		this.infoLow = infoLow;
	}

	public List<CodeItem> getInfoUp() {
		return infoUp;
	}

	public void setInfoUp(List<CodeItem> infoUp) {
		this.infoUp = infoUp;
	}

	public Map<Integer, List<CodeItem>> getResidenceMap() {
		return residenceMap;
	}

	public void setResidenceMap(Map<Integer, List<CodeItem>> residenceMap) {
		this.residenceMap = residenceMap;
	}

	/**
	 * Linear scan that returns the code of the first item whose name equals the text exactly, or
	 * -1 when none matches; a null list throws NullPointerException.
	 */
	public int getCode(List<CodeItem> infoList, String displayValue) {
		int code = -1;
		for (CodeItem codeItem : infoList) {
			if (codeItem.getName().equals(displayValue)) {
				code = codeItem.getCode();
				break;
			}
		}
		return code;
	}

	/**
	 * Maps a code to its label in the given list; every list-based init method relies on it to
	 * fill the display strings.
	 */
	public abstract String getLabel(List<CodeItem> infoList, int code);

	/**
	 * Builds the city text from the province's entry in residenceMap and the city code.
	 */
	public abstract String getCity(Map<Integer, List<CodeItem>> residenceMap, int valueLow, int valueUp);

	/**
	 * Joins the low and up texts in the range and province-city rows built during init.
	 */
	public abstract String getDisplayValue(String displayValueLow, String displayValueUp);

	/**
	 * Placeholder text for unset text rows, weight 0 and birthday 0.
	 */
	public abstract String getDefaultDisplay();
	
	/**
	 * Leaves out type, subType, the option lists, residenceMap and user, so it shows only the
	 * row's values.
	 */
	@Override
	public String toString() {
		return "SingleInfoItemVo{" +
				"name='" + name + '\'' +
				", displayValue='" + displayValue + '\'' +
				", displayValueLow='" + displayValueLow + '\'' +
				", displayValueUp='" + displayValueUp + '\'' +
				", valueLow=" + valueLow +
				", valueUp=" + valueUp +
				", valueInfo='" + valueInfo + '\'' +
				", valueBirthday=" + valueBirthday +
				'}';
	}
}
