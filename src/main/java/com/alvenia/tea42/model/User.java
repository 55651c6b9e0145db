/*
 * Serializable user profile: identity, registration progress, attributes stored as int codes,
 * partner requirements, counters, and nested server objects such as photos and tags. Fields are
 * public and written directly. The four status_ constants give the status values 0 to 3, but
 * nothing here forces status to hold one of them.
 */
package com.alvenia.tea42.model;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.MatchScore;
import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.domain.vo.serverVo.v_1_20.UserDetailParamterVo;
import com.alvenia.domain.vo.serverVo.v_1_6.ImpressionRichVo;
import com.alvenia.domain.vo.serverVo.v_1_6.PathAllVo;
import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.ScoreMoneyVo;
import com.alvenia.domain.vo.serverVo.v_1_8.ImpressionWeiXinVo;
import com.alvenia.domain.vo.serverVo.v_1_8.path.PathAllVo_V1_8;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, every object it holds, including the nested Vo objects and
 * lists, must also be serializable for serialization to succeed.
 */
public class User implements Serializable {
	public long uid;
	public long gid;

	/**
	 * Values rise with progress (0 nothing, 1 role chosen, 2 basic info filled, 3 registered), so
	 * a comparison such as status >= status_baseInfo means at least this far.
	 */
	public static final int status_nothing = 0;
	public static final int status_role = 1;// 已经选择角色
	public static final int status_baseInfo = 2;// 已经填基础信息
	public static final int status_reg = 3;// 已经注册

	/**
	 * Holds one of the status_ values and is status_nothing (0) on a new instance.
	 */
	public int status;
	/**
	 * 角色 1 单身
	 */
	public int role;
	public boolean hasLastHeadPic;
	public double averageScore;

	public int demandMonthlyIncome;
	public String name;
	public String phoneNumber;// 手机号（征婚资料）
	public String token;
	public String imPassword;
	public int sex;
	public int age;
	/**
	 * This and the similar attribute fields below are int codes that this class does not define; 0
	 * is the default when a field is unset.
	 */
	public int appearance;

	public int bloodtype;

	public int height;
	public int weight;
	public int degree;
	public boolean isDeleted;

	/**
	 * 偏好的口味
	 */
	public int taste;
	/**
	 * 生肖
	 */
	public int zodiac;
	public int nation;// 名族
	public int monthlyIncome;// 用户月收入

	/**
	 * 星座
	 */
	public int constellation;
	/**
	 * 性情
	 */
	public int disposition;
	/**
	 * 气质
	 */
	public int temperament;
	/**
	 * 面相
	 */
	public int figure;
	public int heartStatus;

	/**
	 * 家乡所在省编号（按行政区域划分，如：1北京，2上海等）
	 */
	public int hometownProvince;
	/**
	 * 家乡所在市编号（按行政区域划分，如：1北京，2上海等）
	 */
	public int hometownCity;
	/**
	 * 居住所在省编号（按行政区域划分，如：1北京，2上海等）
	 */
	public int liveProvince;
	/**
	 * 居住所在市编号（按行政区域划分，如：1北京，2上海等）
	 */
	public int liveCity;
	/**
	 * 毕业院校
	 */
	public String graduateSchool;
	/**
	 * 就业单位
	 */
	public String company;
	/**
	 * 婚姻状况
	 */
	public int maritalstatus;
	public int demandCredit;
	// 资质要求
	/**
	 * 房产状况
	 */
	public int estate;
	/**
	 * 车辆情况
	 */
	public int carSituation;
	/**
	 * 原生家庭人口数
	 */
	public int familyNumber;
	/**
	 * 婚恋态度
	 */
	public int marriageAttitude;
	/**
	 * 子女情况
	 */
	public int childSituation;
	/**
	 * 学历需求
	 */
	public int demandDegree;
	/**
	 * 对于外貌的要求
	 */
	public int demandAvatarScore;
	// 统计
	/**
	 * 用户照片的资料完成度奖励（按具体项目要求，例如：完成形象照填写奖励10分等）
	 */
	public int infoFinishScore;
	/**
	 * 用户所有用户（含同性）点过赞的总次数
	 */
	public int pointViewCount;
	/**
	 * 收藏过当前用户的人数
	 */
	public int collectionCount;
	/**
	 * 用户是否被举报过
	 */
	public boolean hasReported;
	public boolean hasCollectioned;

	/**
	 * These three counts are stored separately, and nothing here keeps friendCount equal to the
	 * sum of the other two.
	 */
	public int friendCount;// 平台朋友的数量
	public int singleFriendsCount;// 平台单身朋友的数量
	public int nonsingleFriendsCount;// 非平台单身朋友的数量

	public int gossipTotal; // 回复总条数
	/**
	 * There is one counter per editable attribute; this class only stores them and does not
	 * increment one when the matching field is assigned.
	 */
	public int modifyCount_name;
	public int modifyCount_sex;// 性别
	public int modifyCount_age;// 年龄
	public int modifyCount_bloodtype;
	public int modifyCount_height;
	public int modifyCount_weight;
	public int modifyCount_degree;
	public int modifyCount_liveCity;// 居住所在市编号（按行政区域划分，如：1北京，2上海等）
	public int modifyCount_liveProvince;// 居住所在省编号（按行政区域划分，如：1北京，2上海等）
	public int modifyCount_graduateSchool;// 毕业院校
	public int modifyCount_company;// 就业单位
	public int modifyCount_industry;// 所在行业
	public int modifyCount_maritalstatus;// 婚姻状况
	public int modifyCount_monthlyIncome;// 月收入
	public int modifyCount_nation;// 名族
	public int modifyCount_constellation;// 星座
	public int modifyCount_zodiac;// 生肖
	public int modifyCount_hometownCity;// 家乡所在市编号（按行政区域划分，如：1北京，2上海等）
	public int modifyCount_hometownProvince;// 家乡所在省编号（按行政区域划分，如：1北京，2上海等）
	public int modifyCount_estate;// 房产状况
	public int modifyCount_carSituation;// 车辆情况
	public int modifyCount_familyNumber;// 原生家庭人口数
	public int modifyCount_marriageAttitude;// 婚恋态度
	public int modifyCount_childSituation;// 子女情况
	/**
	 * The upper and lower bounds are independent fields; nothing here checks that lower <= upper,
	 * and 0 is the unset default.
	 */
	public int demandHeightUpper; // 身高要求上限
	public int demandHeightLower; // 身高要求下限
	public int demandAgeUpper; // 年龄要求上限
	public int demandAgeLower; // 年龄要求下限
	public int demandLivePlaceProvince; // 居住地要求 省
	public int demandLivePlaceCity; // 居住地要求 市

	/**
	 * These two path objects are independent of each other, and each is null until assigned.
	 */
	public PathAllVo pathAllVo;
	public PathAllVo_V1_8 pathAllVo_V1_8_path;
	public List<ImpressionWeiXinVo> impressionWeiXinVoList;
	public List<ImpressionRichVo> impressionRichVoList;
	public ScoreMoneyVo scoreMoneyVo;

	public List<UserPhoto> userPhotoList;
	public List<TagInfo> tagInfoList;
	public ImageVo imageVo_avatar;
	public MatchScore matchScore;
	public long birthday;
	/**
	 * 所在行业
	 */
	public String industry;
	public String selfIntroduce;
	public int pairMakeCount;// 为好友配对次数
	public int recommendCount;// 红娘推荐次数
	public int storyCount;// 派讯数量
	public int userRelationStatus;// 用户关系
	public long uuid;// 返回的用户关系id 仅在用户关系是陌生人、缘人、差缘、找人时有效
									// 自己这里 只有当自己是顾问角色时 它的id才有效，对方是顾问时，这里是无效的
	public boolean friendFlag;// 用户是否是我的朋友
	public boolean besideFlag;// 是否是班长
	public boolean fateFlag;// 是否能示缘

	public boolean recommendGameFlag;
	public int foundLevel;

	/**
	 * The only object field created eagerly, so it is never null on a new User, unlike
	 * imageVo_avatar or matchScore.
	 */
	public UserDetailParamterVo userDetailParamterVo = new UserDetailParamterVo();

}
