/*
 * Builds and keeps user profile data in shape for screens, requests and logs: ordered lists of
 * item view objects for the base, detail and demand sections in edit, own-view and other-user-view
 * forms; server param objects copied from a User; copy-back of those params into the app's cached
 * local user; a request body for a one-field edit; HTML change-log text; and a short two-line
 * summary. The param types link the groups: getUserXParam fills them from a User,
 * getEventLogXModify renders them, and updateUserInfoX writes them into
 * App.instance.localData.user, which canInfoApproveByWX later reads. A role value of 1 decides
 * whether marriage-attitude and child-situation items appear.
 */
package com.alvenia.tea42.util;

import com.alvenia.domain.vo.serverVo.userdata.UserInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserBaseInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserDemandInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserDetailInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserImpressionParam;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoDetailItemVo;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoModifyItemVo;
import com.alvenia.tea42.model.clientVo.ta.single.info.SingleInfoDetailItemVo4Ta;
import com.alvenia.tea42.model.clientVo.user_info.AgeConfVo;
import com.alvenia.tea42.model.clientVo.user_info.CityConfVo;
import com.alvenia.tea42.model.clientVo.user_info.DegreeConfVo;
import com.alvenia.tea42.model.clientVo.user_info.HeightConfVo;
import com.alvenia.tea42.model.clientVo.user_info.MonthlyIncomeVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every member is static and the class holds no fields of its own; the only shared state is the
 * cached local user reached through App.instance.localData.user, which the update methods
 * overwrite and the completeness check reads.
 */
public class UserInfoHelper {

	/**
	 * Builds the editable base-info rows for the given user, each tagged SELF_INFO so the item
	 * reads the user's own values rather than the demand values. The order of arguments to
	 * Collections.addAll is the display order; sex has no row here, so it cannot be edited from
	 * this list.
	 */
	public static List<SingleInfoModifyItemVo> getModifyBase(User user){
		List<SingleInfoModifyItemVo> itemVoList = new ArrayList<>();
		SingleInfoModifyItemVo itemVo1 = new SingleInfoModifyItemVo(SingleInfoItemVo.NAME, SingleInfoItemVo.SELF_INFO, user);//姓名 
		SingleInfoModifyItemVo itemVo3 = new SingleInfoModifyItemVo(SingleInfoItemVo.BIRTHDAY, SingleInfoItemVo.SELF_INFO, user);//出生日期
		SingleInfoModifyItemVo itemVo4 = new SingleInfoModifyItemVo(SingleInfoItemVo.CONSTELLATION, SingleInfoItemVo.SELF_INFO, user);//星座  
		SingleInfoModifyItemVo itemVo5 = new SingleInfoModifyItemVo(SingleInfoItemVo.MARRIAGE_ATTITUDE, SingleInfoItemVo.SELF_INFO, user);//婚姻态度  
		SingleInfoModifyItemVo itemVo6 = new SingleInfoModifyItemVo(SingleInfoItemVo.SINGLE_STATUS, SingleInfoItemVo.SELF_INFO, user);//婚姻状态 
		SingleInfoModifyItemVo itemVo7 = new SingleInfoModifyItemVo(SingleInfoItemVo.HEIGHT, SingleInfoItemVo.SELF_INFO, user);//身高  
		SingleInfoModifyItemVo itemVo8 = new SingleInfoModifyItemVo(SingleInfoItemVo.WEIGHT, SingleInfoItemVo.SELF_INFO, user);//体重  
		SingleInfoModifyItemVo itemVo9 = new SingleInfoModifyItemVo(SingleInfoItemVo.RESIDENCE, SingleInfoItemVo.SELF_INFO, user);//现居住地
		SingleInfoModifyItemVo itemVo10 = new SingleInfoModifyItemVo(SingleInfoItemVo.DEGREE, SingleInfoItemVo.SELF_INFO, user);//学历  
		SingleInfoModifyItemVo itemVo11 = new SingleInfoModifyItemVo(SingleInfoItemVo.SCHOOL, SingleInfoItemVo.SELF_INFO, user);// 毕业院校
		SingleInfoModifyItemVo itemVo12 = new SingleInfoModifyItemVo(SingleInfoItemVo.INDUSTRY, SingleInfoItemVo.SELF_INFO, user);//行业
		SingleInfoModifyItemVo itemVo13 = new SingleInfoModifyItemVo(SingleInfoItemVo.COMPANY, SingleInfoItemVo.SELF_INFO, user);//公司  
		SingleInfoModifyItemVo itemVo14 = new SingleInfoModifyItemVo(SingleInfoItemVo.MONTHLY_INCOME, SingleInfoItemVo.SELF_INFO, user);//月收入  
		// Role 1 gets all thirteen rows; any other role gets twelve, because the marriage-attitude
		// row (itemVo5) is left out of the list even though it was built.
		if(user.role == 1){
			Collections.addAll(itemVoList, itemVo1,itemVo3,itemVo4,itemVo5,itemVo6,itemVo7,itemVo8,itemVo9,itemVo10,itemVo11,itemVo12,itemVo13,itemVo14);
		}else{
			// Same sequence as above minus itemVo5, so a list index shifts by one after the
			// marital-status position compared with role 1; code that addresses rows by position
			// must account for this.
			Collections.addAll(itemVoList, itemVo1,itemVo3,itemVo4,itemVo6,itemVo7,itemVo8,itemVo9,itemVo10,itemVo11,itemVo12,itemVo13,itemVo14);
		}
		return itemVoList;
	}
	
	/**
	 * Builds the editable detail rows (hometown through car situation), again in the order passed
	 * to addAll, with the role of the passed user deciding the child-situation row.
	 */
	public static List<SingleInfoModifyItemVo> getModifyDetail(User user){
		List<SingleInfoModifyItemVo> itemVoList = new ArrayList<>();
		SingleInfoModifyItemVo itemVo1 = new SingleInfoModifyItemVo(SingleInfoItemVo.HOMETOWN_PROVINCE, SingleInfoItemVo.SELF_INFO, user);//籍贯
		SingleInfoModifyItemVo itemVo2 = new SingleInfoModifyItemVo(SingleInfoItemVo.NATION, SingleInfoItemVo.SELF_INFO, user);//民族
		SingleInfoModifyItemVo itemVo3 = new SingleInfoModifyItemVo(SingleInfoItemVo.BLOOD_TYPE, SingleInfoItemVo.SELF_INFO, user);//血型
		SingleInfoModifyItemVo itemVo4 = new SingleInfoModifyItemVo(SingleInfoItemVo.ZODIAC, SingleInfoItemVo.SELF_INFO, user);//生肖
		SingleInfoModifyItemVo itemVo5 = new SingleInfoModifyItemVo(SingleInfoItemVo.FAMILY_NUMBER, SingleInfoItemVo.SELF_INFO, user);//家中排行
		SingleInfoModifyItemVo itemVo6 = new SingleInfoModifyItemVo(SingleInfoItemVo.CHILD_SITUATION, SingleInfoItemVo.SELF_INFO, user);//有无孩子
		SingleInfoModifyItemVo itemVo7 = new SingleInfoModifyItemVo(SingleInfoItemVo.ESTATE, SingleInfoItemVo.SELF_INFO, user);//住房情况
		SingleInfoModifyItemVo itemVo8 = new SingleInfoModifyItemVo(SingleInfoItemVo.CAR_SITUATION, SingleInfoItemVo.SELF_INFO, user);//是否购车
		// Role 1 gives eight rows including child situation; other roles give seven, skipping
		// itemVo6.
		if(user.role == 1){
			Collections.addAll(itemVoList, itemVo1,itemVo2,itemVo3,itemVo4,itemVo5,itemVo6,itemVo7,itemVo8);
		}else{
			Collections.addAll(itemVoList, itemVo1,itemVo2,itemVo3,itemVo4,itemVo5,itemVo7,itemVo8);
		}
		return itemVoList;
	}
	
	/**
	 * Builds the five editable partner-requirement rows; they are tagged DEMAND_INFO, so the same
	 * type constants such as HEIGHT or DEGREE refer here to the wanted range or level rather than
	 * the user's own value. No role check applies.
	 */
	public static List<SingleInfoModifyItemVo> getModifyDemand(User user){
		List<SingleInfoModifyItemVo> itemVoList = new ArrayList<>();
		SingleInfoModifyItemVo itemVo1 = new SingleInfoModifyItemVo(SingleInfoItemVo.AGE, SingleInfoItemVo.DEMAND_INFO, user);//对方年龄
		SingleInfoModifyItemVo itemVo2 = new SingleInfoModifyItemVo(SingleInfoItemVo.HEIGHT, SingleInfoItemVo.DEMAND_INFO, user);//对方身高
		SingleInfoModifyItemVo itemVo3 = new SingleInfoModifyItemVo(SingleInfoItemVo.RESIDENCE, SingleInfoItemVo.DEMAND_INFO, user);//期望对方所在地
		SingleInfoModifyItemVo itemVo4 = new SingleInfoModifyItemVo(SingleInfoItemVo.DEGREE, SingleInfoItemVo.DEMAND_INFO, user);//对方学历
		SingleInfoModifyItemVo itemVo5 = new SingleInfoModifyItemVo(SingleInfoItemVo.MONTHLY_INCOME, SingleInfoItemVo.DEMAND_INFO, user);//对方月收入
		Collections.addAll(itemVoList, itemVo1,itemVo2,itemVo3,itemVo4,itemVo5);
		return itemVoList;
	}
	
	/**
	 * Reduced base-info edit list with only name and birthday, in that order; it matches the two
	 * fields that getUserBaseInfoParamMatchmaker copies.
	 */
	public static List<SingleInfoModifyItemVo> getModifyBaseMatchmaker(User user){
		List<SingleInfoModifyItemVo> itemVoList = new ArrayList<>();
		SingleInfoModifyItemVo itemVo1 = new SingleInfoModifyItemVo(SingleInfoItemVo.NAME, SingleInfoItemVo.SELF_INFO, user);//姓名
		SingleInfoModifyItemVo itemVo2 = new SingleInfoModifyItemVo(SingleInfoItemVo.BIRTHDAY, SingleInfoItemVo.SELF_INFO, user);//年龄
		Collections.addAll(itemVoList, itemVo1,itemVo2);
		return itemVoList;
	}
	

	/**
	 * Builds the read-only base-info rows for viewing one's own profile. Unlike the edit list it
	 * shows sex and age (AGE rather than BIRTHDAY) and has fourteen rows at most.
	 */
	public static List<SingleInfoDetailItemVo> getDetailBase(User user){
		List<SingleInfoDetailItemVo> itemVoList = new ArrayList<>();
		SingleInfoDetailItemVo itemVo1 = new SingleInfoDetailItemVo(SingleInfoItemVo.NAME, SingleInfoItemVo.SELF_INFO, user);//姓名 
		SingleInfoDetailItemVo itemVo2 = new SingleInfoDetailItemVo(SingleInfoItemVo.SEX, SingleInfoItemVo.SELF_INFO, user);//性别 
		SingleInfoDetailItemVo itemVo3 = new SingleInfoDetailItemVo(SingleInfoItemVo.AGE, SingleInfoItemVo.SELF_INFO, user);//年龄 
		SingleInfoDetailItemVo itemVo4 = new SingleInfoDetailItemVo(SingleInfoItemVo.CONSTELLATION, SingleInfoItemVo.SELF_INFO, user);//星座  
		SingleInfoDetailItemVo itemVo5 = new SingleInfoDetailItemVo(SingleInfoItemVo.MARRIAGE_ATTITUDE, SingleInfoItemVo.SELF_INFO, user);//婚姻态度  
		SingleInfoDetailItemVo itemVo6 = new SingleInfoDetailItemVo(SingleInfoItemVo.SINGLE_STATUS, SingleInfoItemVo.SELF_INFO, user);//婚姻状态 
		SingleInfoDetailItemVo itemVo7 = new SingleInfoDetailItemVo(SingleInfoItemVo.HEIGHT, SingleInfoItemVo.SELF_INFO, user);//身高  
		SingleInfoDetailItemVo itemVo8 = new SingleInfoDetailItemVo(SingleInfoItemVo.WEIGHT, SingleInfoItemVo.SELF_INFO, user);//体重  
		SingleInfoDetailItemVo itemVo9 = new SingleInfoDetailItemVo(SingleInfoItemVo.RESIDENCE, SingleInfoItemVo.SELF_INFO, user);//现居住地
		SingleInfoDetailItemVo itemVo10 = new SingleInfoDetailItemVo(SingleInfoItemVo.DEGREE, SingleInfoItemVo.SELF_INFO, user);//学历  
		SingleInfoDetailItemVo itemVo11 = new SingleInfoDetailItemVo(SingleInfoItemVo.SCHOOL, SingleInfoItemVo.SELF_INFO, user);// 毕业院校
		SingleInfoDetailItemVo itemVo12 = new SingleInfoDetailItemVo(SingleInfoItemVo.INDUSTRY, SingleInfoItemVo.SELF_INFO, user);//行业
		SingleInfoDetailItemVo itemVo13 = new SingleInfoDetailItemVo(SingleInfoItemVo.COMPANY, SingleInfoItemVo.SELF_INFO, user);//公司  
		SingleInfoDetailItemVo itemVo14 = new SingleInfoDetailItemVo(SingleInfoItemVo.MONTHLY_INCOME, SingleInfoItemVo.SELF_INFO, user);//月收入  
		// The branch reads the role from LocalDataHelper, not from the passed user, so the rows
		// shown depend on the locally stored role even if the user argument carries a different
		// one; the Ta variant below uses user.role instead.
		if(LocalDataHelper.getRole() == 1){
			Collections.addAll(itemVoList, itemVo1,itemVo2,itemVo3,itemVo4,itemVo5,itemVo6,itemVo7,itemVo8,itemVo9,itemVo10,itemVo11,itemVo12,itemVo13,itemVo14);
		}else{
			Collections.addAll(itemVoList, itemVo1,itemVo2,itemVo3,itemVo4,itemVo6,itemVo7,itemVo8,itemVo9,itemVo10,itemVo11,itemVo12,itemVo13,itemVo14);
		}
		
		return itemVoList;
	}
	
	/**
	 * Read-only base list with no role check and no marital-status row: it always has the thirteen
	 * items passed below, and it uses BIRTHDAY in the third slot where getDetailBase uses AGE.
	 */
	public static List<SingleInfoDetailItemVo> getDetailBaseNonMarried(User user){
		List<SingleInfoDetailItemVo> itemVoList = new ArrayList<>();
		SingleInfoDetailItemVo itemVo1 = new SingleInfoDetailItemVo(SingleInfoItemVo.NAME, SingleInfoItemVo.SELF_INFO, user);//姓名 
		SingleInfoDetailItemVo itemVo2 = new SingleInfoDetailItemVo(SingleInfoItemVo.SEX, SingleInfoItemVo.SELF_INFO, user);//性别
		SingleInfoDetailItemVo itemVo3 = new SingleInfoDetailItemVo(SingleInfoItemVo.BIRTHDAY, SingleInfoItemVo.SELF_INFO, user);//周岁 
		SingleInfoDetailItemVo itemVo4 = new SingleInfoDetailItemVo(SingleInfoItemVo.CONSTELLATION, SingleInfoItemVo.SELF_INFO, user);//星座  
		SingleInfoDetailItemVo itemVo5 = new SingleInfoDetailItemVo(SingleInfoItemVo.MARRIAGE_ATTITUDE, SingleInfoItemVo.SELF_INFO, user);//婚姻态度  
		SingleInfoDetailItemVo itemVo7 = new SingleInfoDetailItemVo(SingleInfoItemVo.HEIGHT, SingleInfoItemVo.SELF_INFO, user);//身高  
		SingleInfoDetailItemVo itemVo8 = new SingleInfoDetailItemVo(SingleInfoItemVo.WEIGHT, SingleInfoItemVo.SELF_INFO, user);//体重  
		SingleInfoDetailItemVo itemVo9 = new SingleInfoDetailItemVo(SingleInfoItemVo.RESIDENCE, SingleInfoItemVo.SELF_INFO, user);//现居住地
		SingleInfoDetailItemVo itemVo10 = new SingleInfoDetailItemVo(SingleInfoItemVo.DEGREE, SingleInfoItemVo.SELF_INFO, user);//学历  
		SingleInfoDetailItemVo itemVo11 = new SingleInfoDetailItemVo(SingleInfoItemVo.SCHOOL, SingleInfoItemVo.SELF_INFO, user);// 毕业院校
		SingleInfoDetailItemVo itemVo12 = new SingleInfoDetailItemVo(SingleInfoItemVo.INDUSTRY, SingleInfoItemVo.SELF_INFO, user);//行业
		SingleInfoDetailItemVo itemVo13 = new SingleInfoDetailItemVo(SingleInfoItemVo.COMPANY, SingleInfoItemVo.SELF_INFO, user);//公司  
		SingleInfoDetailItemVo itemVo14 = new SingleInfoDetailItemVo(SingleInfoItemVo.MONTHLY_INCOME, SingleInfoItemVo.SELF_INFO, user);//月收入  
		// itemVo6 does not exist in this method, which is why the numbering jumps from 5 to 7; the
		// sequence keeps the same relative order as the other base lists.
		Collections.addAll(itemVoList, itemVo1,itemVo2,itemVo3,itemVo4,itemVo5,itemVo7,itemVo8,itemVo9,itemVo10,itemVo11,itemVo12,itemVo13,itemVo14);
		return itemVoList;
	}
	
	
	/**
	 * Read-only detail rows for one's own profile; the set matches getModifyDetail but wraps each
	 * field in the display item type.
	 */
	public static List<SingleInfoDetailItemVo> getDetailDetail(User user){
		List<SingleInfoDetailItemVo> itemVoList = new ArrayList<>();
		SingleInfoDetailItemVo itemVo1 = new SingleInfoDetailItemVo(SingleInfoItemVo.HOMETOWN_PROVINCE, SingleInfoItemVo.SELF_INFO, user);//籍贯
		SingleInfoDetailItemVo itemVo2 = new SingleInfoDetailItemVo(SingleInfoItemVo.NATION, SingleInfoItemVo.SELF_INFO, user);//民族
		SingleInfoDetailItemVo itemVo3 = new SingleInfoDetailItemVo(SingleInfoItemVo.BLOOD_TYPE, SingleInfoItemVo.SELF_INFO, user);//血型
		SingleInfoDetailItemVo itemVo4 = new SingleInfoDetailItemVo(SingleInfoItemVo.ZODIAC, SingleInfoItemVo.SELF_INFO, user);//生肖
		SingleInfoDetailItemVo itemVo5 = new SingleInfoDetailItemVo(SingleInfoItemVo.FAMILY_NUMBER, SingleInfoItemVo.SELF_INFO, user);//家中排行
		SingleInfoDetailItemVo itemVo6 = new SingleInfoDetailItemVo(SingleInfoItemVo.CHILD_SITUATION, SingleInfoItemVo.SELF_INFO, user);//有无孩子
		SingleInfoDetailItemVo itemVo7 = new SingleInfoDetailItemVo(SingleInfoItemVo.ESTATE, SingleInfoItemVo.SELF_INFO, user);//住房情况
		SingleInfoDetailItemVo itemVo8 = new SingleInfoDetailItemVo(SingleInfoItemVo.CAR_SITUATION, SingleInfoItemVo.SELF_INFO, user);//是否购车
		// Like getDetailBase, the choice of seven or eight rows follows the locally stored role,
		// with child situation only for role 1.
		if(LocalDataHelper.getRole() == 1){
			Collections.addAll(itemVoList, itemVo1,itemVo2,itemVo3,itemVo4,itemVo5,itemVo6,itemVo7,itemVo8);
		}else{
			Collections.addAll(itemVoList, itemVo1,itemVo2,itemVo3,itemVo4,itemVo5,itemVo7,itemVo8);
		}
			
		return itemVoList;
	}
	
	/**
	 * Read-only version of the five partner-requirement rows; the content and order are the same
	 * as getModifyDemand.
	 */
	public static List<SingleInfoDetailItemVo> getDetailDemand(User user){
		List<SingleInfoDetailItemVo> itemVoList = new ArrayList<>();
		SingleInfoDetailItemVo itemVo1 = new SingleInfoDetailItemVo(SingleInfoItemVo.AGE, SingleInfoItemVo.DEMAND_INFO, user);//对方年龄
		SingleInfoDetailItemVo itemVo2 = new SingleInfoDetailItemVo(SingleInfoItemVo.HEIGHT, SingleInfoItemVo.DEMAND_INFO, user);//对方身高
		SingleInfoDetailItemVo itemVo3 = new SingleInfoDetailItemVo(SingleInfoItemVo.RESIDENCE, SingleInfoItemVo.DEMAND_INFO, user);//期望对方所在地
		SingleInfoDetailItemVo itemVo4 = new SingleInfoDetailItemVo(SingleInfoItemVo.DEGREE, SingleInfoItemVo.DEMAND_INFO, user);//对方学历
		SingleInfoDetailItemVo itemVo5 = new SingleInfoDetailItemVo(SingleInfoItemVo.MONTHLY_INCOME, SingleInfoItemVo.DEMAND_INFO, user);//对方月收入
		Collections.addAll(itemVoList, itemVo1,itemVo2,itemVo3,itemVo4,itemVo5);
		return itemVoList;
	}
	
	
	/**
	 * Base rows in the item type used when viewing another user; the role check reads the viewed
	 * user's own role field, so the marriage-attitude row depends on that user, not on the viewer.
	 */
	public static List<SingleInfoDetailItemVo4Ta> getDetailBaseTa(User user){
		List<SingleInfoDetailItemVo4Ta> itemVoList = new ArrayList<>();
		SingleInfoDetailItemVo4Ta itemVo1 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.NAME, SingleInfoItemVo.SELF_INFO, user);//姓名 
		SingleInfoDetailItemVo4Ta itemVo2 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.SEX, SingleInfoItemVo.SELF_INFO, user);//性别 
		SingleInfoDetailItemVo4Ta itemVo3 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.AGE, SingleInfoItemVo.SELF_INFO, user);//年龄 
		SingleInfoDetailItemVo4Ta itemVo4 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.CONSTELLATION, SingleInfoItemVo.SELF_INFO, user);//星座  
		SingleInfoDetailItemVo4Ta itemVo5 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.MARRIAGE_ATTITUDE, SingleInfoItemVo.SELF_INFO, user);//婚姻态度  
		SingleInfoDetailItemVo4Ta itemVo6 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.SINGLE_STATUS, SingleInfoItemVo.SELF_INFO, user);//婚姻状态 
		SingleInfoDetailItemVo4Ta itemVo7 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.HEIGHT, SingleInfoItemVo.SELF_INFO, user);//身高  
		SingleInfoDetailItemVo4Ta itemVo8 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.WEIGHT, SingleInfoItemVo.SELF_INFO, user);//体重  
		SingleInfoDetailItemVo4Ta itemVo9 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.RESIDENCE, SingleInfoItemVo.SELF_INFO, user);//现居住地
		SingleInfoDetailItemVo4Ta itemVo10 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.DEGREE, SingleInfoItemVo.SELF_INFO, user);//学历  
		SingleInfoDetailItemVo4Ta itemVo11 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.SCHOOL, SingleInfoItemVo.SELF_INFO, user);// 毕业院校
		SingleInfoDetailItemVo4Ta itemVo12 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.INDUSTRY, SingleInfoItemVo.SELF_INFO, user);//行业
		SingleInfoDetailItemVo4Ta itemVo13 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.COMPANY, SingleInfoItemVo.SELF_INFO, user);//公司  
		SingleInfoDetailItemVo4Ta itemVo14 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.MONTHLY_INCOME, SingleInfoItemVo.SELF_INFO, user);//月收入  
		// Role 1 keeps all fourteen rows; other roles lose itemVo5, giving thirteen.
		if(user.role == 1){
			Collections.addAll(itemVoList, itemVo1,itemVo2,itemVo3,itemVo4,itemVo5,itemVo6,itemVo7,itemVo8,itemVo9,itemVo10,itemVo11,itemVo12,itemVo13,itemVo14);
		}else{
			Collections.addAll(itemVoList, itemVo1,itemVo2,itemVo3,itemVo4,itemVo6,itemVo7,itemVo8,itemVo9,itemVo10,itemVo11,itemVo12,itemVo13,itemVo14);
		}
		
		return itemVoList;
	}

	/**
	 * Detail rows for another user's profile, with the child-situation row decided by that user's
	 * role.
	 */
	public static List<SingleInfoDetailItemVo4Ta> getDetailDetailTa(User user){
		List<SingleInfoDetailItemVo4Ta> itemVoList = new ArrayList<>();
		SingleInfoDetailItemVo4Ta itemVo1 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.HOMETOWN_PROVINCE, SingleInfoItemVo.SELF_INFO, user);//籍贯
		SingleInfoDetailItemVo4Ta itemVo2 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.NATION, SingleInfoItemVo.SELF_INFO, user);//民族
		SingleInfoDetailItemVo4Ta itemVo3 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.BLOOD_TYPE, SingleInfoItemVo.SELF_INFO, user);//血型
		SingleInfoDetailItemVo4Ta itemVo4 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.ZODIAC, SingleInfoItemVo.SELF_INFO, user);//生肖
		SingleInfoDetailItemVo4Ta itemVo5 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.FAMILY_NUMBER, SingleInfoItemVo.SELF_INFO, user);//家中排行
		SingleInfoDetailItemVo4Ta itemVo6 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.CHILD_SITUATION, SingleInfoItemVo.SELF_INFO, user);//有无孩子
		SingleInfoDetailItemVo4Ta itemVo7 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.ESTATE, SingleInfoItemVo.SELF_INFO, user);//住房情况
		SingleInfoDetailItemVo4Ta itemVo8 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.CAR_SITUATION, SingleInfoItemVo.SELF_INFO, user);//是否购车
		// Eight rows for role 1, seven otherwise, mirroring getDetailDetail but keyed on
		// user.role.
		if(user.role == 1){
			Collections.addAll(itemVoList, itemVo1,itemVo2,itemVo3,itemVo4,itemVo5,itemVo6,itemVo7,itemVo8);
		}else{
			Collections.addAll(itemVoList, itemVo1,itemVo2,itemVo3,itemVo4,itemVo5,itemVo7,itemVo8);
		}
		return itemVoList;
	}
	
	/**
	 * Partner-requirement rows for another user's profile, five items with no role condition.
	 */
	public static List<SingleInfoDetailItemVo4Ta> getDetailDemandTa(User user){
		List<SingleInfoDetailItemVo4Ta> itemVoList = new ArrayList<>();
		SingleInfoDetailItemVo4Ta itemVo1 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.AGE, SingleInfoItemVo.DEMAND_INFO, user);//对方年龄
		SingleInfoDetailItemVo4Ta itemVo2 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.HEIGHT, SingleInfoItemVo.DEMAND_INFO, user);//对方身高
		SingleInfoDetailItemVo4Ta itemVo3 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.RESIDENCE, SingleInfoItemVo.DEMAND_INFO, user);//期望对方所在地
		SingleInfoDetailItemVo4Ta itemVo4 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.DEGREE, SingleInfoItemVo.DEMAND_INFO, user);//对方学历
		SingleInfoDetailItemVo4Ta itemVo5 = new SingleInfoDetailItemVo4Ta(SingleInfoItemVo.MONTHLY_INCOME, SingleInfoItemVo.DEMAND_INFO, user);//对方月收入
		Collections.addAll(itemVoList, itemVo1,itemVo2,itemVo3,itemVo4,itemVo5);
		return itemVoList;
	}
	
	
	//*********************获取添加修改信息参数******************************
	
	public static UserBaseInfoParam getUserBaseInfoParam(User user){
		// Copies every base-info field of the user into a fresh param, including sex, which the
		// base edit list does not offer; residence travels as two numeric fields, province and
		// city. The field set is the same one updateUserInfoBase copies back.
		UserBaseInfoParam userBaseInfoParam = new UserBaseInfoParam();
		userBaseInfoParam.setName(user.name);
		userBaseInfoParam.setSex(user.sex);
		userBaseInfoParam.setBirthday(user.birthday);
		userBaseInfoParam.setConstellation(user.constellation);
		userBaseInfoParam.setMarriageAttitude(user.marriageAttitude);
		userBaseInfoParam.setMaritalstatus(user.maritalstatus);
		userBaseInfoParam.setHeight(user.height);
		userBaseInfoParam.setWeight(user.weight);
		userBaseInfoParam.setLiveProvince(user.liveProvince);
		userBaseInfoParam.setLiveCity(user.liveCity);
		userBaseInfoParam.setDegree(user.degree);
		userBaseInfoParam.setGraduateSchool(user.graduateSchool);
		userBaseInfoParam.setIndustry(user.industry);
		userBaseInfoParam.setCompany(user.company);
		userBaseInfoParam.setMonthlyIncome(user.monthlyIncome);
		return userBaseInfoParam;
	}
	
	/**
	 * Copies detail fields from the user into a new param object for sending.
	 */
	public static UserDetailInfoParam getUserDetailInfoParam(User user){
		UserDetailInfoParam userDetailInfoParam = new UserDetailInfoParam();
		userDetailInfoParam.setHometownProvince(user.hometownProvince);
		userDetailInfoParam.setHometownCity(user.hometownCity);
		userDetailInfoParam.setNation(user.nation);
		userDetailInfoParam.setBloodtype(user.bloodtype);
		userDetailInfoParam.setZodiac(user.zodiac);
		userDetailInfoParam.setFamilyNumber(user.familyNumber);
		// Child situation is only copied for role 1, matching the edit lists where only that role
		// sees the row; for other roles the param keeps whatever value it starts with.
		if(user.role == 1){
			userDetailInfoParam.setChildSituation(user.childSituation);
		}
		userDetailInfoParam.setEstate(user.estate);
		userDetailInfoParam.setCarSituation(user.carSituation);
		return userDetailInfoParam;
	}
	
	/**
	 * Copies the partner requirements; age and height travel as lower and upper bounds, while
	 * residence, degree and income are single values.
	 */
	public static UserDemandInfoParam getUserDemandInfoParam(User user){
		UserDemandInfoParam userDemandInfoParam = new UserDemandInfoParam();
		userDemandInfoParam.setDemandAgeLower(user.demandAgeLower);
		userDemandInfoParam.setDemandAgeUpper(user.demandAgeUpper);
		userDemandInfoParam.setDemandHeightLower(user.demandHeightLower);
		userDemandInfoParam.setDemandHeightUpper(user.demandHeightUpper);
		userDemandInfoParam.setDemandLivePlaceProvince(user.demandLivePlaceProvince);
		userDemandInfoParam.setDemandDegree(user.demandDegree);
		userDemandInfoParam.setDemandMonthlyIncome(user.demandMonthlyIncome);
		return userDemandInfoParam;
	}
	
	/**
	 * Matchmaker form of the base param, carrying only name and birthday, the two rows
	 * getModifyBaseMatchmaker offers.
	 */
	public static UserBaseInfoParam getUserBaseInfoParamMatchmaker(User user){
		UserBaseInfoParam userBaseInfoParam = new UserBaseInfoParam();
		userBaseInfoParam.setName(user.name);
		userBaseInfoParam.setBirthday(user.birthday);
		return userBaseInfoParam;
	}
	
	/**
	 * Same as the matchmaker param but also carries sex, giving the three fields that
	 * updateUserInfoBase4Matchmaker writes back.
	 */
	public static UserBaseInfoParam getUserBaseInfoParamMatchmaker4Guest(User user){
		UserBaseInfoParam userBaseInfoParam = new UserBaseInfoParam();
		userBaseInfoParam.setName(user.name);
		userBaseInfoParam.setBirthday(user.birthday);
		userBaseInfoParam.setSex(user.sex);
		return userBaseInfoParam;
	}
	
	//*********************修改后更新本地User对象******************************
	
	public static void updateSelfIntroduce(UserImpressionParam userImpressionParam, int percent){
		// Writes the five impression scores and the self-introduction into the cached local user;
		// the scores must be stored first because the average below is computed from the fields
		// just written, not from the param.
		App.instance.localData.user.appearance =  userImpressionParam.getAppearance();
		App.instance.localData.user.disposition =  userImpressionParam.getDisposition();
		App.instance.localData.user.figure =  userImpressionParam.getFigure();
		App.instance.localData.user.taste =  userImpressionParam.getTaste();
		App.instance.localData.user.temperament =  userImpressionParam.getTemperament();
		App.instance.localData.user.selfIntroduce =  userImpressionParam.getSelfIntroduce();
		// Average of the five scores; dividing by 5.0 keeps the arithmetic in floating point, so
		// scores 4, 3, 5, 4, 3 give 19 / 5.0 = 3.8 before NumberUtil.getScale is applied, instead
		// of a truncated whole number.
		App.instance.localData.user.averageScore = NumberUtil.getScale((App.instance.localData.user.appearance + 
				App.instance.localData.user.disposition + 
				App.instance.localData.user.figure + 
				App.instance.localData.user.taste + 
				App.instance.localData.user.temperament)/5.0);
		// The caller supplies the profile completion percent; it replaces the stored value
		// outright rather than being added to it.
		App.instance.localData.user.infoFinishScore = percent;
	}
	
	/**
	 * Copies each base field of the param into the cached local user, so screens reading
	 * App.instance.localData.user see the edit without reloading; it overwrites all fifteen
	 * fields, so a param with unset fields clears them locally.
	 */
	public static void updateUserInfoBase(UserBaseInfoParam userBaseInfoParam, int percent){
		App.instance.localData.user.name = userBaseInfoParam.getName();
		App.instance.localData.user.sex = userBaseInfoParam.getSex();
		App.instance.localData.user.birthday =  userBaseInfoParam.getBirthday();
		App.instance.localData.user.constellation = userBaseInfoParam.getConstellation();
		App.instance.localData.user.marriageAttitude = userBaseInfoParam.getMarriageAttitude();
		App.instance.localData.user.maritalstatus = userBaseInfoParam.getMaritalstatus();
		App.instance.localData.user.height = userBaseInfoParam.getHeight();
		App.instance.localData.user.weight = userBaseInfoParam.getWeight();
		App.instance.localData.user.liveProvince = userBaseInfoParam.getLiveProvince();
		App.instance.localData.user.liveCity = userBaseInfoParam.getLiveCity();
		App.instance.localData.user.degree = userBaseInfoParam.getDegree();
		App.instance.localData.user.graduateSchool = userBaseInfoParam.getGraduateSchool();  
		App.instance.localData.user.industry = userBaseInfoParam.getIndustry();
		App.instance.localData.user.company = userBaseInfoParam.getCompany();
		App.instance.localData.user.monthlyIncome = userBaseInfoParam.getMonthlyIncome();
		  
		// Completion percent comes from the caller and is stored as given.
		App.instance.localData.user.infoFinishScore = percent;
	}
	
	/**
	 * Writes back only name, birthday and sex plus the percent; all other local base fields stay
	 * untouched.
	 */
	public static void updateUserInfoBase4Matchmaker(UserBaseInfoParam userBaseInfoParam, int percent){
		App.instance.localData.user.name = userBaseInfoParam.getName();
		App.instance.localData.user.birthday =  userBaseInfoParam.getBirthday();
		App.instance.localData.user.sex =  userBaseInfoParam.getSex();
		App.instance.localData.user.infoFinishScore = percent;
	}
	      
	
	/**
	 * Copies every detail field from the param into the cached local user.
	 */
	public static void updateUserInfoDetail(UserDetailInfoParam userDetailInfoParam, int percent){
		App.instance.localData.user.hometownProvince = userDetailInfoParam.getHometownProvince();
		App.instance.localData.user.hometownCity = userDetailInfoParam.getHometownCity();
		App.instance.localData.user.nation = userDetailInfoParam.getNation();
		App.instance.localData.user.bloodtype = userDetailInfoParam.getBloodtype();
		App.instance.localData.user.zodiac = userDetailInfoParam.getZodiac();
		App.instance.localData.user.familyNumber = userDetailInfoParam.getFamilyNumber();
		// Child situation is copied for every role here, even though getUserDetailInfoParam fills
		// it only for role 1, so for other roles the local value becomes whatever the param
		// carried.
		App.instance.localData.user.childSituation = userDetailInfoParam.getChildSituation();
		App.instance.localData.user.estate = userDetailInfoParam.getEstate();
		App.instance.localData.user.carSituation = userDetailInfoParam.getCarSituation();
		
      
		// Completion percent is stored as given by the caller.
		App.instance.localData.user.infoFinishScore = percent;
	}
	
	/**
	 * Copies the seven partner-requirement values into the cached local user, bounds included,
	 * without checking that a lower bound is below its upper bound.
	 */
	public static void updateUserInfoDemand(UserDemandInfoParam userDemandInfoParam, int percent){
		App.instance.localData.user.demandAgeLower = userDemandInfoParam.getDemandAgeLower();
		App.instance.localData.user.demandAgeUpper = userDemandInfoParam.getDemandAgeUpper();
		App.instance.localData.user.demandHeightLower = userDemandInfoParam.getDemandHeightLower();  
		App.instance.localData.user.demandHeightUpper = userDemandInfoParam.getDemandHeightUpper(); 
		App.instance.localData.user.demandLivePlaceProvince = userDemandInfoParam.getDemandLivePlaceProvince();
		App.instance.localData.user.demandDegree = userDemandInfoParam.getDemandDegree();
		App.instance.localData.user.demandMonthlyIncome =  userDemandInfoParam.getDemandMonthlyIncome();
		// Completion percent is stored as given by the caller.
		App.instance.localData.user.infoFinishScore = percent;
	}

	
	/**
	 * 验证本地用户的信息是否已填写完整, 可以通过微信认证
	 * @param type :  1 : 基础信息   2：教育情况   3：工作情况
	 * @return 信息完整时为 true
	 */
	public static boolean canInfoApproveByWX(int type){
		// Starts as false so that each failed check can return it directly; only the final
		// statement returns true.
		boolean result = false;
		switch (type) {
		case 1:
			// Basic info counts as complete only when marital status, height, weight and residence
			// province are all non-zero; zero is treated as not filled in.
			if(App.instance.localData.user.maritalstatus == 0 || 
					App.instance.localData.user.height == 0 ||
					App.instance.localData.user.weight == 0 ||
					App.instance.localData.user.liveProvince == 0){
				// Returns as soon as one required field is missing; for example, height 170 with
				// weight 0 gives false.
				return result;
			}
			break;

		case 2:
			// The null test comes first so that equals is never called on a null school; degree 3
			// with school "" still gives false.
			if(App.instance.localData.user.degree == 0 || 
				App.instance.localData.user.graduateSchool == null ||
				App.instance.localData.user.graduateSchool.equals("")){
				return result;
			}
			break;

		case 3:
			// Industry and company must both be present and non-empty, again checking null before
			// equals.
			if(App.instance.localData.user.industry == null ||
					App.instance.localData.user.industry.equals("") ||
					App.instance.localData.user.company == null ||
					App.instance.localData.user.company.equals("")){
				return result;
			}
			break;

		// Any type other than 1, 2 or 3 skips every check and ends in the return true below.
		default:
			break;
		}
		// Reached when the selected case found nothing missing, or when the type matched no case.
		return true;
	}
	
	/**
	 * 获取朋友同意修改信息的次数
	 * @param type 信息类型
	 * @return 对应字段的次数, 未知类型为 0
	 */
	public static int getFriendApproveNumber(int type, User user){
		// Picks the per-field modify counter from the given user by item type constant; starts at
		// 0, which is the result for any type without a case, such as BIRTHDAY or the demand
		// items.
		int number = 0;
		switch (type) {
		case SingleInfoItemVo.NAME:
			number = user.modifyCount_name;
			break;
			
		case SingleInfoItemVo.SEX:
			number = user.modifyCount_sex;
			break;
			
		case SingleInfoItemVo.AGE:
			number = user.modifyCount_age;
			break;
			
		case SingleInfoItemVo.CONSTELLATION:
			number = user.modifyCount_constellation;
			break;
			
		case SingleInfoItemVo.MARRIAGE_ATTITUDE:
			number = user.modifyCount_marriageAttitude;
			break;
			
		case SingleInfoItemVo.SINGLE_STATUS:
			number = user.modifyCount_maritalstatus;
			break;
			
		case SingleInfoItemVo.HEIGHT:
			number = user.modifyCount_height;
			break;
			
		case SingleInfoItemVo.WEIGHT:
			number = user.modifyCount_weight;
			break;
			
		// Residence is counted through the city counter, while hometown below uses the province
		// counter, so each two-part field has a single counter.
		case SingleInfoItemVo.RESIDENCE:
			number = user.modifyCount_liveCity;
			break;
			
		case SingleInfoItemVo.DEGREE:
			number = user.modifyCount_degree;
			break;
			
		case SingleInfoItemVo.SCHOOL:
			number = user.modifyCount_graduateSchool;
			break;
			
		case SingleInfoItemVo.INDUSTRY:
			number = user.modifyCount_industry;
			break;
			
		case SingleInfoItemVo.COMPANY:
			number = user.modifyCount_company;
			break;
			
		case SingleInfoItemVo.MONTHLY_INCOME:
			number = user.modifyCount_monthlyIncome;
			break;
			
		case SingleInfoItemVo.HOMETOWN_PROVINCE:
			number = user.modifyCount_hometownProvince;
			break;
			
		case SingleInfoItemVo.NATION:
			number = user.modifyCount_nation;
			break;
			
		case SingleInfoItemVo.BLOOD_TYPE:
			number = user.modifyCount_bloodtype;
			break;
			
		case SingleInfoItemVo.ZODIAC:
			number = user.modifyCount_zodiac;
			break;
			
		case SingleInfoItemVo.FAMILY_NUMBER:
			number = user.modifyCount_familyNumber;
			break;
			
		case SingleInfoItemVo.CHILD_SITUATION:
			number = user.modifyCount_childSituation;
			break;
			
		case SingleInfoItemVo.ESTATE:
			number = user.modifyCount_estate;
			break;
			
		case SingleInfoItemVo.CAR_SITUATION:
			number = user.modifyCount_carSituation;
			break;

		// Unmatched types keep number at 0.
		default:
			break;
		}
		return number;
	}
	
	/* type : 1 姓名 2 性别 3 年龄 4 星座 5 情感态度 6 婚姻状态 7 身高 8 体重 9 现居住地 10 学历 11 学校
	12 行业 13 公司 14 月收入 15 籍贯 16 民族 17 血型 18 生肖 19 家中排行 20 有无孩子 21 住房情况 22 是否购车
	 */
	public static String getField(int type){
		// Maps an item type constant to the server field name used as a request key; the switch
		// needs distinct constant values, so each type maps to exactly one name, and an unknown
		// type gives an empty string.
		String result = "";
		switch (type) {
		case SingleInfoItemVo.NAME:
			result = "name";
			break;
			
		case SingleInfoItemVo.SEX:
			result = "sex";
			break;
			
		case SingleInfoItemVo.AGE:
			result = "age";
			break;

		case SingleInfoItemVo.CONSTELLATION:
			result = "constellation";
			break;

		case SingleInfoItemVo.MARRIAGE_ATTITUDE:
			result = "marriageAttitude";
			break;

		case SingleInfoItemVo.SINGLE_STATUS:
			result = "maritalstatus";
			break;

		case SingleInfoItemVo.HEIGHT:
			result = "height";
			break;

		case SingleInfoItemVo.WEIGHT:
			result = "weight";
			break;

		// Residence covers two server fields, joined with a hyphen; getSetAppender splits on that
		// hyphen to send both.
		case SingleInfoItemVo.RESIDENCE:
			result = "liveProvince-liveCity"; 
			break;

		case SingleInfoItemVo.DEGREE:
			result = "degree"; 
			break;

		case SingleInfoItemVo.SCHOOL:
			result = "graduateSchool"; 
			break;

		case SingleInfoItemVo.INDUSTRY:
			result = "industry";
			break;

		case SingleInfoItemVo.COMPANY:
			result = "company";
			break;

		case SingleInfoItemVo.MONTHLY_INCOME:
			result = "monthlyIncome";
			break;

		// Hometown is the other two-field type; its parts become keys 0 and 1 in getSetAppender.
		case SingleInfoItemVo.HOMETOWN_PROVINCE:
			result = "hometownProvince-hometownCity";
			break;
			
		case SingleInfoItemVo.NATION:
			result = "nation";
			break;
			
		case SingleInfoItemVo.BLOOD_TYPE:
			result = "bloodtype";
			break;
			
		case SingleInfoItemVo.ZODIAC:
			result = "zodiac";
			break;
			
		case SingleInfoItemVo.FAMILY_NUMBER:
			result = "familyNumber";
			break;
			
		case SingleInfoItemVo.CHILD_SITUATION:
			result = "childSituation";
			break;
			
		case SingleInfoItemVo.ESTATE:
			result = "estate";
			break;
			
		case SingleInfoItemVo.CAR_SITUATION:
			result = "carSituation";
			break;
		// Unknown types leave result empty.
		default:
			break;
		}
		return result;
	}
	
	/**
	 * 修改用户信息的时候使用
	 * @param vo 要修改的信息项
	 * @return 组装好的请求参数
	 */
	public static RequestItemAppender getSetAppender(SingleInfoDetailItemVo4Ta vo){
		// Builds the form parts for changing one field of the user held by vo, in the indexed list
		// form userValueSetParamList[i].key/value/uid.
		RequestItemAppender requestItemAppender = new RequestItemAppender();
		String value = getField(vo.getType());
		// A hyphen in the field name marks a two-field type; only residence and hometown produce
		// one.
		if(value.contains("-")){   //包含 对应两个字段
			// For "liveProvince-liveCity" this gives ["liveProvince", "liveCity"], which become
			// entries 0 and 1.
			String[] tempStrs = value.split("-");
			// Entry 0 takes the first field name with the item's low value, which holds the
			// province.
			requestItemAppender.append("userValueSetParamList[0].key", RequestParamsHelper.getStringBody(tempStrs[0]));
			requestItemAppender.append("userValueSetParamList[0].value", RequestParamsHelper.getStringBody(vo.getValueLow()));
			requestItemAppender.append("userValueSetParamList[0].uid", RequestParamsHelper.getStringBody(vo.getUser().uid));
			
			// Entry 1 takes the second field name with the high value, the city; both entries
			// carry the same uid so the server applies them to one user.
			requestItemAppender.append("userValueSetParamList[1].key", RequestParamsHelper.getStringBody(tempStrs[1]));
			requestItemAppender.append("userValueSetParamList[1].value", RequestParamsHelper.getStringBody(vo.getValueUp()));
			requestItemAppender.append("userValueSetParamList[1].uid", RequestParamsHelper.getStringBody(vo.getUser().uid));
		}else {    // 只对应一个字段, 例如修改姓名
			
			/** 姓名、体重、毕业院校、行业、公司 的值取自 valueInfo,
			 *  其他字段的值取自 valueLow
			 */
			switch (vo.getType()) {
			// Name, school, industry, company and weight take their value from valueInfo; every
			// other single-field type falls to the default and takes valueLow.
			case SingleInfoItemVo.NAME:
			case SingleInfoItemVo.SCHOOL:
			case SingleInfoItemVo.INDUSTRY:
			case SingleInfoItemVo.COMPANY:
			case SingleInfoItemVo.WEIGHT:
				requestItemAppender.append("userValueSetParamList[0].value", RequestParamsHelper.getStringBody(vo.getValueInfo()));
				break;

			// Covers coded fields such as height, degree or blood type, whose value sits in
			// valueLow.
			default:
				requestItemAppender.append("userValueSetParamList[0].value", RequestParamsHelper.getStringBody(vo.getValueLow()));
				break;
			}
			// getField is called again for the key; the name has no hyphen on this path, so it is
			// the whole string.
			requestItemAppender.append("userValueSetParamList[0].key", RequestParamsHelper.getStringBody(getField(vo.getType())));
			requestItemAppender.append("userValueSetParamList[0].uid", RequestParamsHelper.getStringBody(vo.getUser().uid));
		}
		return requestItemAppender;
	}
	
	
	
	//*******************  以下为组装修改信息日志文本的方法  ***************************
	
	public static String getEventLogBaseInfoModify(UserBaseInfoParam userBaseInfoParam){
		// Builds an HTML change summary of the base param: each field that is set becomes a plain
		// label followed by its value wrapped by StringUtil.getBlueHtmlFont, with fields skipped
		// when 0, null or empty.
		StringBuilder resultBuilder = new StringBuilder(); 
		String name = userBaseInfoParam.getName();
		// Name must be non-null and non-empty to appear.
		if(name != null && !name.equals("")){
			resultBuilder.append("姓名 ").append(StringUtil.getBlueHtmlFont(name)+" ");//姓名 
		}
		
		// Birthday is a long where 0 means unset; when present it is shown as an age string from
		// TimeUtil.getAge rather than as a date.
		long birthday = userBaseInfoParam.getBirthday();
		if(birthday != 0){
			String age = TimeUtil.getAge(birthday);
			resultBuilder.append("年龄 ").append(StringUtil.getBlueHtmlFont(age)+" ");//年龄 
		}
		
		// Coded fields are turned into text through UserInfoUtil.getLabel with the item type
		// constant; constellation, marriage attitude, marital status and height also drop the
		// entry when the label comes back null or empty.
		int constellation = userBaseInfoParam.getConstellation();
		if(constellation != 0){
			String conStr = UserInfoUtil.getLabel(SingleInfoItemVo.CONSTELLATION, constellation);
			if(conStr != null && !conStr.equals("")){
				resultBuilder.append("星座 ").append(StringUtil.getBlueHtmlFont(conStr)+" ");//星座  
			}
		}
		
		int marriageAttitude = userBaseInfoParam.getMarriageAttitude();
		if(marriageAttitude != 0){
			String ma = UserInfoUtil.getLabel(SingleInfoItemVo.MARRIAGE_ATTITUDE, marriageAttitude);
			if(ma != null && !ma.equals("")){
				resultBuilder.append("婚姻态度 ").append(StringUtil.getBlueHtmlFont(ma)+" ");//婚姻态度
			}
		}
		
		int maritalstatus = userBaseInfoParam.getMaritalstatus();
		if(maritalstatus != 0){
			String ms = UserInfoUtil.getLabel(SingleInfoItemVo.SINGLE_STATUS, maritalstatus);
			if(ms != null && !ms.equals("")){
				resultBuilder.append("婚姻状态 ").append(StringUtil.getBlueHtmlFont(ms)+" ");//婚姻状态
			}
		}
		
		int height = userBaseInfoParam.getHeight();
		if(height != 0){
			String heightStr = UserInfoUtil.getLabel(SingleInfoItemVo.HEIGHT, height);
			if(heightStr != null && !heightStr.equals("")){
				resultBuilder.append("身高 ").append(StringUtil.getBlueHtmlFont(heightStr)+" ");//身高 
			}
		}
		
		// Weight is shown as the raw number with a unit, for example 60 becomes "60kg", with no
		// label lookup.
		int weight = userBaseInfoParam.getWeight();
		if(weight != 0){
			resultBuilder.append("体重 ").append(StringUtil.getBlueHtmlFont(weight+"kg")+" ");//体重  
		}
		
		// Residence is gated on the province alone; the city label is looked up even when the city
		// is 0.
		int liveProvince = userBaseInfoParam.getLiveProvince();
		int liveCity = userBaseInfoParam.getLiveCity();
		if(liveProvince != 0){
			// Province text comes from label table 15, the same table getShortDesc uses for the
			// live province; the output is "province-city".
			String province = UserInfoUtil.getLabel(15, liveProvince);
			String city = UserInfoUtil.getLabelCity(liveProvince, liveCity);
			resultBuilder.append("现居住地 ").append(StringUtil.getBlueHtmlFont(province+"-"+city+" "));//现居住地
		}
		
		// From degree onward, coded labels are appended as returned without the null or empty
		// check used for the earlier fields.
		int degree = userBaseInfoParam.getDegree();
		if(degree != 0){
			String degreeStr = UserInfoUtil.getLabel(SingleInfoItemVo.DEGREE, degree);
			resultBuilder.append("学历 ").append(StringUtil.getBlueHtmlFont(degreeStr+" "));//学历 
		}
		
		String graduateSchool = userBaseInfoParam.getGraduateSchool();
		if(graduateSchool != null && !graduateSchool.equals("")){
			resultBuilder.append("毕业院校 ").append(StringUtil.getBlueHtmlFont(graduateSchool+" "));//毕业院校 
		}
		
		String industry = userBaseInfoParam.getIndustry();
		if(industry != null && !industry.equals("")){
			resultBuilder.append("行业 ").append(StringUtil.getBlueHtmlFont(industry+" "));//行业  
		}
		
		String company = userBaseInfoParam.getCompany();
		if(company != null && !company.equals("")){
			resultBuilder.append("公司 ").append(StringUtil.getBlueHtmlFont(company+" "));// 公司 
		}
		
		// Monthly income is gated on a non-zero code and shown through its label.
		int monthlyIncome = userBaseInfoParam.getMonthlyIncome();
		if(monthlyIncome != 0){
			String mi = UserInfoUtil.getLabel(SingleInfoItemVo.MONTHLY_INCOME, monthlyIncome);
			resultBuilder.append("月收入 ").append(StringUtil.getBlueHtmlFont(mi+" "));//月收入 
		}
		// The result is empty when no field was set.
		return resultBuilder.toString();
	}
	
	
	/**
	 * Detail counterpart of the base log: each non-zero coded field becomes a label plus its
	 * looked-up text; hometown is shown as "province-city" and gated on the province only.
	 */
	public static String getEventLogDetailModify(UserDetailInfoParam userDetailInfoParam){
		StringBuilder resultBuilder = new StringBuilder();
		int hometownProvince = userDetailInfoParam.getHometownProvince();
		int hometownCity = userDetailInfoParam.getHometownCity();
		if(hometownProvince != 0){
			String province = UserInfoUtil.getLabel(SingleInfoItemVo.HOMETOWN_PROVINCE, hometownProvince);
			String city = UserInfoUtil.getLabelCity(hometownProvince, hometownCity);
			resultBuilder.append("籍贯 ").append(StringUtil.getBlueHtmlFont(province+"-"+city+" "));//籍贯
		}
		
		int nation = userDetailInfoParam.getNation();
		if(nation != 0){
			String nationStr = UserInfoUtil.getLabel(SingleInfoItemVo.NATION, nation);
			resultBuilder.append("民族 ").append(StringUtil.getBlueHtmlFont(nationStr+" "));//民族
		}
		
		int bloodtype = userDetailInfoParam.getBloodtype();
		if(bloodtype != 0){
			String bloodStr = UserInfoUtil.getLabel(SingleInfoItemVo.BLOOD_TYPE, bloodtype);
			resultBuilder.append("血型 ").append(StringUtil.getBlueHtmlFont(bloodStr+" "));//血型
		}
		
		int zodiac = userDetailInfoParam.getZodiac();
		if(zodiac != 0){
			String zodiacStr = UserInfoUtil.getLabel(SingleInfoItemVo.ZODIAC, zodiac);
			resultBuilder.append("生肖 ").append(StringUtil.getBlueHtmlFont(zodiacStr+" "));//生肖
		}
		
		int familyNumber = userDetailInfoParam.getFamilyNumber();
		if(familyNumber != 0){
			String fn = UserInfoUtil.getLabel(SingleInfoItemVo.FAMILY_NUMBER, familyNumber);
			resultBuilder.append("家中排行 ").append(StringUtil.getBlueHtmlFont(fn+" "));//家中排行
		}
		
		// Child situation is logged whenever its code is non-zero, whatever the user's role.
		int childSituation = userDetailInfoParam.getChildSituation();
		if(childSituation != 0){
			String cd = UserInfoUtil.getLabel(SingleInfoItemVo.CHILD_SITUATION, childSituation);
			resultBuilder.append("有无子女 ").append(StringUtil.getBlueHtmlFont(cd+" "));//有无子女
		}
		
		int estate = userDetailInfoParam.getEstate();
		if(estate != 0){
			String estateStr = UserInfoUtil.getLabel(SingleInfoItemVo.ESTATE, estate);
			resultBuilder.append("住房情况 ").append(StringUtil.getBlueHtmlFont(estateStr+" "));
		}
		
		int carSituation = userDetailInfoParam.getCarSituation();
		if(carSituation != 0){
			String cs = UserInfoUtil.getLabel(SingleInfoItemVo.CAR_SITUATION, carSituation);
			resultBuilder.append("是否购车 ").append(StringUtil.getBlueHtmlFont(cs+" "));//是否购车
		}
		// Returns an empty string when every detail field is 0.
		return resultBuilder.toString();
	}
	
	
	/**
	 * Renders the partner requirements; unlike the other logs, it looks labels up in the dedicated
	 * demand lists from the conf classes rather than by item type constant.
	 */
	public static String getEventLogDemandModify(UserDemandInfoParam userDemandInfoParam){
		StringBuilder resultBuilder = new StringBuilder();
		int demandLivePlaceProvince = userDemandInfoParam.getDemandLivePlaceProvince();
		if(demandLivePlaceProvince != 0){
			// Wanted residence uses the area code list for demands, which may differ from the
			// plain province table.
			String dlpp = UserInfoUtil.getLabel(CityConfVo.getAreaCodesForDemand(), demandLivePlaceProvince);
			resultBuilder.append("希望对方最好生活在 ").append(StringUtil.getBlueHtmlFont(dlpp+" "));//期望对方所在地
		}
		
		int demandAgeLower = userDemandInfoParam.getDemandAgeLower();
		int demandAgeUpper = userDemandInfoParam.getDemandAgeUpper();
		// The age range is gated on the lower bound only; if the lower bound is 0 the whole range
		// is left out, even when an upper bound is set.
		if(demandAgeLower != 0){
			String dalStr = UserInfoUtil.getLabel(AgeConfVo.getDemandAgeListLow(), demandAgeLower);
			// Upper bound is looked up in its own list, and the two labels are joined as "low-up"
			// inside the blue text.
			String dauStr = UserInfoUtil.getLabel(AgeConfVo.getDemandAgeListUp(), demandAgeUpper);
			resultBuilder.append("年龄在 ").append(StringUtil.getBlueHtmlFont(dalStr+"-"+dauStr+"之间 "));//对方年龄 
		}
		
		int demandHeightLower = userDemandInfoParam.getDemandHeightLower();
		int demandHeightUpper = userDemandInfoParam.getDemandHeightUpper();
		// Height range follows the same rule: present only when the lower bound is non-zero, with
		// each bound taken from its own list.
		if(demandHeightLower != 0){
			String dhl = UserInfoUtil.getLabel(HeightConfVo.getDemandHeightListLow(), demandHeightLower);
			String dhu = UserInfoUtil.getLabel(HeightConfVo.getDemandHeightListUp(), demandHeightUpper);
			resultBuilder.append("身高 ").append(StringUtil.getBlueHtmlFont(dhl+"-"+dhu+" "));//对方身高
		}
		
		int demandDegree = userDemandInfoParam.getDemandDegree();
		if(demandDegree != 0){
			String degreeStr = UserInfoUtil.getLabel(DegreeConfVo.getDemandDegreeList(), demandDegree);
			resultBuilder.append("学历 ").append(StringUtil.getBlueHtmlFont(degreeStr+" "));//学历
		}
		
		// Income is looked up in the demand income list and shown when non-zero.
		int demandMonthlyIncome = userDemandInfoParam.getDemandMonthlyIncome();
		if(demandMonthlyIncome != 0){
			String dmi = UserInfoUtil.getLabel(MonthlyIncomeVo.getDemandMonthlyIncomeList(), demandMonthlyIncome);
			resultBuilder.append("月均收入 ").append(StringUtil.getBlueHtmlFont(dmi+" "));//月均收入
		}
		
		return resultBuilder.toString();
	}
	

	/**获取介绍信息  比如  30岁   双鱼座  177cm 北京 */
	public static String getShortDesc(UserInfo userInfo){
		// Delegates to the four-int overload using the age, constellation, height and live
		// province read from the server user record.
		return getShortDesc(userInfo.getAge(), userInfo.getConstellation(), userInfo.getHeight(), userInfo.getLiveProvince());
	}
	
	/**获取介绍信息  比如  30岁   双鱼座  177cm 北京 */
	public static String getShortDesc(int ageInt, int constellationInt, int heightInt, int liveProvinceInt){
		// Each part starts empty so that an unset value (0) contributes nothing but the
		// separators.
		String age = ""; 		        //30岁
		String xingzuo = "";            //双鱼座
		String height = "";	    	    //177cm
		String palce = "";		        //北京 
		
		// Age is shown as the number with the 岁 suffix, for example 30 gives "30岁".
		if(ageInt != 0){
			age = ageInt+"岁";
		}
		
		// Constellation text comes from the label lookup for the constellation item type.
		if(constellationInt!= 0){
			xingzuo = UserInfoUtil.getLabel(SingleInfoItemVo.CONSTELLATION, constellationInt);
		}
		
		// Height gets a cm suffix, so 177 gives "177cm".
		if(heightInt != 0){
			height = heightInt+"cm";  
			if(heightInt == 0){
				height = "";    // 0cm不显示
			}
		}
		// Province name comes from label table 15, as in the base log.
		if(liveProvinceInt != 0){
			palce = UserInfoUtil.getLabel(15, liveProvinceInt);
			// The lookup's placeholder 未填写 ("not filled in") is replaced with an empty string so
			// the summary shows nothing instead of the placeholder.
			if(palce.equals("未填写")){
				palce = "";  // 未填写要显示为空
			}
		}
		
		// Two lines: age and constellation, then height and place, each pair joined by a space;
		// for example 30, a constellation code, 177 and a province code give "30岁
		// <constellation>\n177cm <province>", and all zeros give " \n ".
		return age+" "+xingzuo+"\n"+height+" "+palce;
	}
}
