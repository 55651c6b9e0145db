/*
 * Builds request descriptors for user-related server endpoints without sending anything itself.
 * Each static method copies its arguments into a RequestItemAppender under fixed keys, then pairs
 * that appender with an endpoint path and a declared reply type in a new BaseRequest. Text and
 * numeric arguments go through RequestParamsHelper.getStringBody, and local file paths go through
 * getFileBody. Endpoints without parameters use constructors that take no appender. Replies are
 * declared either as one class or, for list replies, as an element class name together with
 * LinkedList.class. The methods share no state, so they can be called in any order and any number
 * of times.
 */
package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.FriendImpressionVo;
import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.Impression;
import com.alvenia.domain.vo.serverVo.InterestedMateResp;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.domain.vo.serverVo.v1_10.ImpressionVo;
import com.alvenia.domain.vo.serverVo.v_1_13.GossipReceiptInfo;
import com.alvenia.domain.vo.serverVo.v_1_13.SysGossipsVo;
import com.alvenia.domain.vo.serverVo.v_1_14.UserTotalDetailV1_14;
import com.alvenia.domain.vo.serverVo.v_1_15.UserAvatarScoreVo;
import com.alvenia.domain.vo.serverVo.v_1_15.UserTotalDetailV1_15;
import com.alvenia.domain.vo.serverVo.v_1_15.VisitorUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_17.ShowItemVo;
import com.alvenia.domain.vo.serverVo.v_1_17.SimpleUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_19.TagVo;
import com.alvenia.domain.vo.serverVo.v_1_19.UserTagGroupCountVo;
import com.alvenia.domain.vo.serverVo.v_1_20.ImpressionVoV1_20;
import com.alvenia.domain.vo.serverVo.v_1_20.UserDetail;
import com.alvenia.domain.vo.serverVo.v_1_21.InvitationCodeVo;
import com.alvenia.domain.vo.serverVo.v_1_21.ReportTypeCountVo;
import com.alvenia.domain.vo.serverVo.v_1_22.CanIChatWithanotherVo;
import com.alvenia.domain.vo.serverVo.v_1_5.UserDetailVOne5;
import com.alvenia.domain.vo.serverVo.v_1_6.GossipItemVo;
import com.alvenia.domain.vo.serverVo.v_1_6.SysPointOfViewCompareVo;
import com.alvenia.domain.vo.serverVo.v_1_6.SysPointOfViewDetail;
import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionRandomVo;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserBaseInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserDemandInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserDetailInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserImpressionParam;
import com.alvenia.domain.vo.serverVo.v_1_7.AnswerPointViewReturnVo;
import com.alvenia.domain.vo.serverVo.v_1_7.AnswerPointViewWitchCompareReturnVo;
import com.alvenia.domain.vo.serverVo.v_1_7.InfoModifyReturnVo;
import com.alvenia.domain.vo.serverVo.v_1_7.ScoreMoneyVo;
import com.alvenia.domain.vo.serverVo.v_1_7.ScoreVo;
import com.alvenia.domain.vo.serverVo.v_1_7.TagPasteReturnVo;
import com.alvenia.domain.vo.serverVo.v_1_8.BlackInfo;
import com.alvenia.domain.vo.serverVo.v_1_8.PropertyArrowDetailInfo;
import com.alvenia.domain.vo.serverVo.v_1_8.UserInfoV1_8;
import com.alvenia.domain.vo.serverVo.version2.v_2_1.RankingVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_1.RewardResultVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_1.UserScoreDetailVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_1.UserUUTaskBeanVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.UnitedShowMeMsgBeanVo;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;
import com.alvenia.tea42.model.clientVo.ContactUploadVo;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.MD5Util;

import java.util.LinkedList;
import java.util.List;

/**
 * 与个人信息相关的工具类
 */
public class UserAPI {
	
	
	/**
	 * 获取登陆人详细信息
	 * @return
	 */
	public static BaseRequest getLoginInfo(){
		// No appender is built, so this request carries no parameters, and the reply is mapped to
		// LoginResp, the same type that login and logout declare.
		return new BaseRequest("/userInfo/me/detail.uu",  LoginResp.class);
	}
	
	/**
	 * 注销
	 * @return
	 */
	public static BaseRequest  logout(){
		// Like getLoginInfo, this uses the two-argument constructor with no parameters and
		// declares LoginResp as its reply type.
		return new BaseRequest("/account/logout.uu",  LoginResp.class);
	}
	
	/**
	 * 获取心动盒子的内容
	 * @return
	 */
	public static BaseRequest  heartBeatBox(){
		// This is a parameterless read. InterestedMateResp is also the reply type of
		// removeFromHeartBeatBox and heartBeat, so callers get the same shape back from all three.
		return new BaseRequest("/lines/lotLuck/heartbeat/list.uu", InterestedMateResp.class);
	}
	
	/**
	 * 设定好友印象
	 * @param impression
	 * @return
	 */
	public static BaseRequest  modifyFriendImpression(Impression impression){
		// Each field of the Impression is copied through getStringBody under an "impression."
		// prefix. Key strings are sent exactly as written, so editing one changes the parameter
		// name the endpoint receives.
		RequestItemAppender item = new RequestItemAppender();
		item.append("impression.uid", RequestParamsHelper.getStringBody(impression.uid));
		item.append("impression.impression", RequestParamsHelper.getStringBody(impression.impression));
		item.append("impression.appearance", RequestParamsHelper.getStringBody(impression.appearance));
		item.append("impression.figure", RequestParamsHelper.getStringBody(impression.figure));
		item.append("impression.temperment", RequestParamsHelper.getStringBody(impression.temperment));
		item.append("impression.taste", RequestParamsHelper.getStringBody(impression.taste));
		item.append("impression.personality", RequestParamsHelper.getStringBody(impression.personality));
		// The reply is mapped to FriendImpressionVo rather than to Impression, although the input
		// is an Impression.
		return new BaseRequest("/lines/impression/set.uu", item, FriendImpressionVo.class);
	}
	
	/**
	 * 询问好友的印象
	 * @param uid
	 * @return
	 */
	public static BaseRequest  askFriendImpression4Me(long uid){
		RequestItemAppender item = new RequestItemAppender();
		// The only parameter is the uid. Void.class declares that no reply body is mapped, and the
		// same holds for ask4MorePic, ask4MoreInfo and askTaFriendImpression4Ta.
		item.append("uid", RequestParamsHelper.getStringBody(uid));
		return new BaseRequest("/v1_6/request/myFriend/forMe/impression.uu",item,  Void.class);
	}
	
	/**
	 * 流沙没
	 * @param uid
	 * @return
	 */
	public static  BaseRequest  askLine4Me(long uid,String commentString){
		RequestItemAppender item = new RequestItemAppender();
		// The uid argument is sent under the key matchMaker_id, not uid, and the comment string
		// follows it as a second part.
		item.append("matchMaker_id",  RequestParamsHelper.getStringBody(uid));
		item.append("comment",  RequestParamsHelper.getStringBody(commentString));
		// Void.class declares that no reply body is mapped for this request.
		return new BaseRequest("/lines/pairMake/request.uu",item, Void.class);
	}
	
	/**
	 * 删除照片
	 * @param pid
	 * @return
	 */
	public static BaseRequest  deletePhoto(int pid){
		// Photos are addressed here by an int pid, whereas users elsewhere in this class are
		// addressed by long ids.
		RequestItemAppender item = new RequestItemAppender();
		item.append("pid", RequestParamsHelper.getStringBody(pid));
		return new BaseRequest("/photo/delete.uu", item,Void.class);
	}
	
	
	/**
	 * 上传照片，本地文件路径
	 * @param filePath
	 * @return
	 */
	public static BaseRequest  uploadPhoto(String filePath){
		RequestItemAppender item = new RequestItemAppender();
		// getFileBody receives the local path, so this part is built from the file rather than
		// from a string. The reply is a single UserPhoto.
		item.append("photo", RequestParamsHelper.getFileBody(filePath));
		return new BaseRequest("/photo/upload.uu", item,UserPhoto.class);
	}
	
	/**
	 * 上传头像，本地文件路径
	 * @param filePath
	 * @return
	 */
	public static BaseRequest  uploadAvatar(String filePath){
		// Follows the same pattern as uploadPhoto, but uses the part name avatar, a different path
		// and ImageVo as the reply type.
		RequestItemAppender item = new RequestItemAppender();
		item.append("avatar", RequestParamsHelper.getFileBody(filePath));
		return new BaseRequest("/photo/avatar/upload.uu", item,ImageVo.class);
	}
	
	
	/**
	 * 从心动盒子中移除
	 * @param uid
	 * @return
	 */
	public static BaseRequest  removeFromHeartBeatBox(long uid){
		RequestItemAppender item = new RequestItemAppender();
		// The uid argument is sent under interestId, the same key heartBeat uses. The updated box
		// comes back as InterestedMateResp.
		item.append("interestId", RequestParamsHelper.getStringBody(uid));
		return new BaseRequest("/lines/lotLuck/heartbeat/delete.uu", item,InterestedMateResp.class);
	}
	
	/**
	 * 媒人详情
	 * @return
	 */
	public static BaseRequest  matchMakerDetail(long uid){
		// Sends a plain uid to the v1_5 user details endpoint and maps the reply to
		// UserDetailVOne5.
		RequestItemAppender item = new RequestItemAppender();
		item.append("uid", RequestParamsHelper.getStringBody(uid));
		return new BaseRequest("/v1_5/user/details.uu", item,UserDetailVOne5.class);
	}
	
	
	/**
	 * 获取缘媒人印象
	 * @param uid
	 * @return
	 */
	public static BaseRequest  getUserImpression( long uid){
		// The reply is a single Impression, the same class that modifyFriendImpression reads its
		// input from.
		RequestItemAppender item = new RequestItemAppender();
		item.append("uid", RequestParamsHelper.getStringBody(uid));
		return new BaseRequest("/v1_5/impression/get.uu", item,Impression.class);
	}
	
	/**
	 * 更改我的印象 自我介绍，外表，风格，品位，性格，
	 * @param userImpressionParam
	 * @return  InfoModifyReturnVo
	 */
	public static BaseRequest  modifyMyImpression(UserImpressionParam userImpressionParam){
		// Six getters are copied under a userImpressionParam. prefix. A field added to
		// UserImpressionParam is not sent until a matching append line is added here.
		RequestItemAppender item = new RequestItemAppender();
		item.append("userImpressionParam.selfIntroduce", RequestParamsHelper.getStringBody(userImpressionParam.getSelfIntroduce()));
		item.append("userImpressionParam.appearance", RequestParamsHelper.getStringBody(userImpressionParam.getAppearance()));
		item.append("userImpressionParam.figure", RequestParamsHelper.getStringBody(userImpressionParam.getFigure()));
		item.append("userImpressionParam.temperament", RequestParamsHelper.getStringBody(userImpressionParam.getTemperament()));
		item.append("userImpressionParam.taste", RequestParamsHelper.getStringBody(userImpressionParam.getTaste()));
		item.append("userImpressionParam.disposition", RequestParamsHelper.getStringBody(userImpressionParam.getDisposition()));
		return new BaseRequest("/v1_6/userInfo/set/impression.uu",item, InfoModifyReturnVo.class);
	}
	
	/**
	 * 更改我的基本信息
	 * @param userBaseInfoParam
	 * @return  InfoModifyReturnVo
	 */
	public static BaseRequest  modifyMyBaseInfo(UserBaseInfoParam userBaseInfoParam){
		// Fourteen base-info getters are each passed through getStringBody under a
		// userBaseInfoParam. prefix, so every field, numeric ones such as height and weight
		// included, goes out as a string part.
		RequestItemAppender item = new RequestItemAppender();
		item.append("userBaseInfoParam.name", RequestParamsHelper.getStringBody(userBaseInfoParam.getName()));
		item.append("userBaseInfoParam.birthday", RequestParamsHelper.getStringBody(userBaseInfoParam.getBirthday()));
		item.append("userBaseInfoParam.constellation", RequestParamsHelper.getStringBody(userBaseInfoParam.getConstellation()));
		item.append("userBaseInfoParam.marriageAttitude", RequestParamsHelper.getStringBody(userBaseInfoParam.getMarriageAttitude()));
		item.append("userBaseInfoParam.maritalstatus", RequestParamsHelper.getStringBody(userBaseInfoParam.getMaritalstatus()));
		item.append("userBaseInfoParam.height", RequestParamsHelper.getStringBody(userBaseInfoParam.getHeight()));
		item.append("userBaseInfoParam.weight", RequestParamsHelper.getStringBody(userBaseInfoParam.getWeight()));
		item.append("userBaseInfoParam.liveProvince", RequestParamsHelper.getStringBody(userBaseInfoParam.getLiveProvince()));
		item.append("userBaseInfoParam.liveCity", RequestParamsHelper.getStringBody(userBaseInfoParam.getLiveCity()));
		item.append("userBaseInfoParam.degree", RequestParamsHelper.getStringBody(userBaseInfoParam.getDegree()));
		item.append("userBaseInfoParam.graduateSchool", RequestParamsHelper.getStringBody(userBaseInfoParam.getGraduateSchool()));
		item.append("userBaseInfoParam.industry", RequestParamsHelper.getStringBody(userBaseInfoParam.getIndustry()));
		item.append("userBaseInfoParam.company", RequestParamsHelper.getStringBody(userBaseInfoParam.getCompany()));
		item.append("userBaseInfoParam.monthlyIncome", RequestParamsHelper.getStringBody(userBaseInfoParam.getMonthlyIncome()));
		return new BaseRequest("/v1_6/userInfo/set/baseInfo.uu",item, InfoModifyReturnVo.class);
	}
	
	
	/**
	 * 更改我的详细信息
	 * @param userDetailInfoParam
	 * @return  InfoModifyReturnVo
	 */
	public static BaseRequest  modifyMyDetailInfo(UserDetailInfoParam userDetailInfoParam){
		// Nine detail getters are copied under a userDetailInfoParam. prefix. As with the other
		// modify methods, only the fields appended here reach the server.
		RequestItemAppender item = new RequestItemAppender();
		item.append("userDetailInfoParam.hometownProvince", RequestParamsHelper.getStringBody(userDetailInfoParam.getHometownProvince()));
		item.append("userDetailInfoParam.hometownCity", RequestParamsHelper.getStringBody(userDetailInfoParam.getHometownCity()));
		item.append("userDetailInfoParam.nation", RequestParamsHelper.getStringBody(userDetailInfoParam.getNation()));
		item.append("userDetailInfoParam.bloodtype", RequestParamsHelper.getStringBody(userDetailInfoParam.getBloodtype()));
		item.append("userDetailInfoParam.zodiac", RequestParamsHelper.getStringBody(userDetailInfoParam.getZodiac()));
		item.append("userDetailInfoParam.familyNumber", RequestParamsHelper.getStringBody(userDetailInfoParam.getFamilyNumber()));
		item.append("userDetailInfoParam.childSituation", RequestParamsHelper.getStringBody(userDetailInfoParam.getChildSituation()));
		item.append("userDetailInfoParam.estate", RequestParamsHelper.getStringBody(userDetailInfoParam.getEstate()));
		item.append("userDetailInfoParam.carSituation", RequestParamsHelper.getStringBody(userDetailInfoParam.getCarSituation()));
		return new BaseRequest("/v1_6/userInfo/set/detailInfo.uu",item, InfoModifyReturnVo.class);
	}
	
	
	/**
	 * 更改我的择偶诉求
	 * @param userDemandInfoParam
	 * @return  InfoModifyReturnVo
	 */
	public static BaseRequest  modifyMyDemandInfo(UserDemandInfoParam userDemandInfoParam){
		// Lower and upper bounds for age and height are sent as separate keys. This method does
		// not compare them, so a lower bound above the upper bound is passed on unchanged.
		RequestItemAppender item = new RequestItemAppender();
		item.append("userDemandInfoParam.demandAgeLower", RequestParamsHelper.getStringBody(userDemandInfoParam.getDemandAgeLower()));
		item.append("userDemandInfoParam.demandAgeUpper", RequestParamsHelper.getStringBody(userDemandInfoParam.getDemandAgeUpper()));
		item.append("userDemandInfoParam.demandHeightLower", RequestParamsHelper.getStringBody(userDemandInfoParam.getDemandHeightLower()));
		item.append("userDemandInfoParam.demandHeightUpper", RequestParamsHelper.getStringBody(userDemandInfoParam.getDemandHeightUpper()));
		item.append("userDemandInfoParam.demandDegree", RequestParamsHelper.getStringBody(userDemandInfoParam.getDemandDegree()));
		item.append("userDemandInfoParam.demandMonthlyIncome", RequestParamsHelper.getStringBody(userDemandInfoParam.getDemandMonthlyIncome()));
		item.append("userDemandInfoParam.demandLivePlaceProvince", RequestParamsHelper.getStringBody(userDemandInfoParam.getDemandLivePlaceProvince()));
		// modifyMyImpression, modifyMyBaseInfo, modifyMyDetailInfo and modifyMyDemandInfo all
		// declare InfoModifyReturnVo, so one reply handler can serve all four.
		return new BaseRequest("/v1_6/userInfo/set/demandInfo.uu",item, InfoModifyReturnVo.class);
	}
	
	/**
	 * 获取单身的个人信息（不完全）
	 * @param uid
	 * @return
	 */
	public static BaseRequest  getSingleUserInfo(long uid){
		// Sends the uid to the v1_8 single view endpoint and maps the reply to UserInfoV1_8.
		RequestItemAppender item = new RequestItemAppender();
		item.append("uid", RequestParamsHelper.getStringBody(uid));
		return new BaseRequest("/v1_8/single/view.uu",item, UserInfoV1_8.class);
	}
	
	
	/**
	 * 更改单身级别信息
	 * @param item
	 * @return  RewardResultVo
	 */
	public static BaseRequest  modifySingleItemUserInfo(RequestItemAppender item){
		// The caller builds and owns the appender, so this method adds no keys. Whatever the
		// caller appended is sent to the v2_1 addIn endpoint, with RewardResultVo as the reply
		// type.
		return new BaseRequest("/v2_1/userInfo/addIn.uu",item, RewardResultVo.class);
	}
	
	/**
	 * 单身级别数据内容
	 * @param requestItemAppender
	 * @return
	 */
	public static BaseRequest  getSingleItemUserInfo(RequestItemAppender requestItemAppender){
		// The caller-supplied appender is passed through unchanged. Which property gets read
		// depends entirely on the keys the caller put into it.
		return new BaseRequest("/v1_6/userInfo/view/property.uu",requestItemAppender, PropertyArrowDetailInfo.class);
	}
	
	/**
	 * 询问更多照片
	 * @param uid
	 * @return
	 */
	public static BaseRequest  ask4MorePic(long uid){
		// Sends only the uid, and Void.class declares that no reply body is mapped.
		RequestItemAppender item = new RequestItemAppender();
		item.append("uid", RequestParamsHelper.getStringBody(uid));
		return new BaseRequest("/v1_6/request/photo.uu",item, Void.class);
	}
	
	/**
	 * 询问更多 基本信息
	 * @param uid
	 * @return
	 */
	public static BaseRequest  ask4MoreInfo(long uid){
		// Same shape as ask4MorePic, differing only in the endpoint path.
		RequestItemAppender item = new RequestItemAppender();
		item.append("uid", RequestParamsHelper.getStringBody(uid));
		return new BaseRequest("/v1_6/request/userInfo.uu",item, Void.class);
	}
	/**
	 * 询问TA朋友对TA的印象
	 * @param uid
	 * @return
	 */
	public static BaseRequest  askTaFriendImpression4Ta(long uid){
		// Same shape as ask4MorePic, pointed at the endpoint for the other user's friends'
		// impressions.
		RequestItemAppender item = new RequestItemAppender();
		item.append("uid", RequestParamsHelper.getStringBody(uid));
		return new BaseRequest("/v1_6/request/taFriend/forTa/impression.uu",item, Void.class);
	}
	
	
	//------------------------------------------个人标签-----------------------------------------------
	
	/**
	 * 获取我粘贴的标签
	 * @param uid
	 * @return
	 */
	public static BaseRequest  listMyTag(long uid){
		RequestItemAppender item = new RequestItemAppender();
		item.append("uid", RequestParamsHelper.getStringBody(uid));
		// List replies use the constructor that takes an element class name plus LinkedList.class.
		// Here the elements are declared as String.
		return new BaseRequest("/v1_6/tag/my/paste/list.uu",item, String.class.getName(),LinkedList.class);
	}
	
	/**
	 * 贴标签
	 * @param tag
	 * @param toUid
	 * @return TagPasteReturnVo
	 */
	public static  BaseRequest  pasteTag(String tag,long toUid){
		// pasteTag and removeTag send the same two keys but append them in opposite order. Their
		// reply types also differ: TagPasteReturnVo here, String in removeTag.
		RequestItemAppender item = new RequestItemAppender();
		item.append("tag", RequestParamsHelper.getStringBody(tag));
		item.append("toUid", RequestParamsHelper.getStringBody(toUid));
		return new BaseRequest("/v1_6/tag/pasting.uu",item, TagPasteReturnVo.class);
	}
	
	/**
	 * 取消标签贴
	 * @param tag
	 * @param toUid
	 * @return
	 */
	public static  BaseRequest  removeTag(String tag,long toUid){
		RequestItemAppender item = new RequestItemAppender();
		item.append("toUid", RequestParamsHelper.getStringBody(toUid));
		item.append("tag", RequestParamsHelper.getStringBody(tag));
		// The reply is declared as a single String, not in the list form.
		return new BaseRequest("/v1_6/tag/remove.uu",item, String.class);
	}
	
	//------------------------------------------看法玩法----------------------------------------------
	/**
	 * 随机看法
	 * @return
	 */
	public static BaseRequest randomOpinion(){
		// Parameterless. It declares the same reply type as randomLineOpinion and
		// findOpinionByQid, so all three return the same shape.
		return new BaseRequest("/v1_6/viewOption/random.uu",ViewOptionRandomVo.class);
	}
	
	/**
	 *流沙推看法
	 * 
	 */
	public static BaseRequest randomLineOpinion(long uid){
		RequestItemAppender item = new RequestItemAppender();
		// The uid is sent as taUid, the same key answerLineOpinion uses for the other user.
		item.append("taUid", RequestParamsHelper.getStringBody(uid));
		return new BaseRequest("/v1_6/viewOption/ta/random.uu",item,ViewOptionRandomVo.class);
	}
	
	
	/**
	 * 看法列表
	 */
	public static BaseRequest getSingleOpinionList(long uid){
		RequestItemAppender item = new RequestItemAppender();
		item.append("uid", RequestParamsHelper.getStringBody(uid));
		// Declares a list whose elements are SysPointOfViewDetail, passed by class name.
		return new BaseRequest("/v1_6/viewOption/list.uu",item,SysPointOfViewDetail.class.getName(),LinkedList.class);
	}
	
	
	/**
	 * 回答主题
	 * @param qid
	 * @param aid
	 * @return AnswerPointViewReturnVo
	 */
	public static BaseRequest answerOpinion(long qid,long aid){
		RequestItemAppender item = new RequestItemAppender();
		// Both ids are longs sent under qid and aid. The same pair plus taUid makes up the request
		// of answerLineOpinion.
		item.append("qid", RequestParamsHelper.getStringBody(qid));
		item.append("aid", RequestParamsHelper.getStringBody(aid));
		return new BaseRequest("/v1_6/viewOption/answer.uu",item,AnswerPointViewReturnVo.class);
	}
	
	
	/**
	 *根据话题ID获取 流沙玩法问题
	 * @param qid
	 * @return
	 */
	public static BaseRequest findOpinionByQid(long qid){
		RequestItemAppender item = new RequestItemAppender();
		item.append("qid", RequestParamsHelper.getStringBody(qid));
		// Looks up by qid yet declares ViewOptionRandomVo, so the caller gets the same shape as
		// from randomOpinion.
		return new BaseRequest("/v1_6/viewOption/force/random/view.uu",item,ViewOptionRandomVo.class);
	}
	
	/**
	 * 获取看法和异性的比较
	 * @param uid
	 * @return
	 */
	public static BaseRequest getLineOpinionList(long uid){
		RequestItemAppender item = new RequestItemAppender();
		item.append("uid", RequestParamsHelper.getStringBody(uid));
		// Declares a list whose elements are SysPointOfViewCompareVo, built from the uid under the
		// key uid.
		return new BaseRequest("/v1_6/viewOption/same/list.uu",item,SysPointOfViewCompareVo.class.getName(),LinkedList.class);
	}
	
	/**
	 * 回答流沙主题
	 * @param qid
	 * @param aid
	 * @param uid
	 * @return AnswerPointViewWitchCompareReturnVo
	 */
	public static BaseRequest answerLineOpinion(long qid,long aid,long uid){
		RequestItemAppender item = new RequestItemAppender();
		item.append("qid", RequestParamsHelper.getStringBody(qid));
		item.append("aid", RequestParamsHelper.getStringBody(aid));
		// Appends taUid after qid and aid. The reply is AnswerPointViewWitchCompareReturnVo
		// instead of the AnswerPointViewReturnVo that answerOpinion uses.
		item.append("taUid", RequestParamsHelper.getStringBody(uid));
		return new BaseRequest("/v1_6/viewOption/returnWithCompare/answer.uu",item,AnswerPointViewWitchCompareReturnVo.class);
	}
	
	
	/**
	 *  获取八卦问题列表
	 * @param uid
	 * @return
	 */
	public static   BaseRequest getGossipList(long uid){
		RequestItemAppender item = new RequestItemAppender();
		// The uid goes under topicUId, the same key that getGossipQuestionListByType, gossipAlso
		// and createNewGossip use. The reply is a list of GossipItemVo.
		item.append("topicUId", RequestParamsHelper.getStringBody(uid));
		return new BaseRequest("/v1_6/gossip/list.uu",item, GossipItemVo.class.getName(),LinkedList.class);
	}
	
	
	/**
	 * 切换角色
	 * @param role
	 * @param option
	 * @return
	 */
	public static  BaseRequest changeRole(int role,int option){
		RequestItemAppender item = new RequestItemAppender();
		// Both ints are sent as given without range checks here, and the reply is a single
		// Integer.
		item.append("role", RequestParamsHelper.getStringBody(role));
		item.append("option", RequestParamsHelper.getStringBody(option));
		return new BaseRequest("/v1_7/role/change.uu",item, Integer.class);
	}
	
	/**
	 * 查看积分和金币
	 * @return  ScoreMoneyVo
	 */
	public static BaseRequest  scoreMoney(){
		// Parameterless. getScoreAfterWX declares the same ScoreMoneyVo reply.
		return new BaseRequest("/v1_7/scoreAndMoney/info.uu",  ScoreMoneyVo.class);
	}
	
	/**
	 * 分享以后获取积分
	 * @return  ScoreMoneyVo
	 */
	public static BaseRequest  getScoreAfterWX(){
		// No parameters are sent. The reply shares the ScoreMoneyVo type with scoreMoney.
		return new BaseRequest("/v2_1/wx/after/share.uu", ScoreMoneyVo.class);
	}
	
	//---------------------------1_8----------------------------
	
	/**
	 *获取黑名单列表
	 * @return
	 */
	public static BaseRequest  blackList(){
		// A parameterless list request whose elements are BlackInfo.
		return new BaseRequest("/v1_8/blacklist/list.uu",BlackInfo.class.getName(), LinkedList.class);
	}
	
	/**
	 * 不喜欢
	 * @param dislikeUid
	 * @return
	 */
	public static BaseRequest  dislike(long dislikeUid){
		RequestItemAppender item = new RequestItemAppender();
		// The target id goes under uid. stopChat and cancelStopChat use the same key and differ
		// from this method only in path.
		item.append("uid", RequestParamsHelper.getStringBody(dislikeUid));
		return new BaseRequest("/v1_8/blacklist/dislike.uu", item,Void.class);
	}
	
	/**
	 * 聊天暂停
	 * @param chatUid
	 * @return
	 */
	public static  BaseRequest  stopChat(long chatUid){
		RequestItemAppender item = new RequestItemAppender();
		// Sends the chat partner's id as uid, and no reply body is mapped.
		item.append("uid", RequestParamsHelper.getStringBody(chatUid));
		return new BaseRequest("/v1_8/blacklist/chat/stop.uu", item,Void.class);
	}
	
	/**
	 * 取消聊天暂停
	 * @param chatUid
	 * @return
	 */
	public static  BaseRequest  cancelStopChat(long chatUid){
		RequestItemAppender item = new RequestItemAppender();
		// Mirrors stopChat with the same key, pointed at the cancel path.
		item.append("uid", RequestParamsHelper.getStringBody(chatUid));
		return new BaseRequest("/v1_8/blacklist/chat/cancel.uu", item,Void.class);
	}
	
	
	//---------------------------标签----------------------------
	/**
	 * 自己的标签
	 * @return
	 */
	public static BaseRequest  getTagInfo(){
		// A parameterless list of TagInfo, the same element type listUserTag declares.
		return new BaseRequest("/v1_10/tag/me/list.uu",TagInfo.class.getName(), LinkedList.class);
	}
	
	/**
	 * 上传通讯录
	 * @param contactUploadVoList
	 * @param regFlag
	 * @param hasMoreFlag
	 * @return
	 */
	public static BaseRequest uploadContacts(List<ContactUploadVo> contactUploadVoList,boolean regFlag, boolean hasMoreFlag){
		RequestItemAppender item = new RequestItemAppender();
		// Both flags are appended before any contact entries, so they are present even when the
		// list is empty.
		item.append("regFlag", RequestParamsHelper.getStringBody(regFlag));
		item.append("hasMoreFlag",  RequestParamsHelper.getStringBody(hasMoreFlag));
		// Each contact adds two parts with the same index, which keeps entry i's phoneEncode and
		// phoneSecret paired. For example, two contacts yield phoneEncodeList[0],
		// phoneSecretList[0], phoneEncodeList[1], phoneSecretList[1]. An empty list sends only the
		// two flags, and a null list throws NullPointerException at size().
		for(int i=0;i<contactUploadVoList.size();i++){
		item.append("phoneEncodeList["+i+"]", RequestParamsHelper.getStringBody(contactUploadVoList.get(i).getPhoneEncode()));
		item.append("phoneSecretList["+i+"]", RequestParamsHelper.getStringBody(contactUploadVoList.get(i).getPhoneSecret()));
		}
		return new BaseRequest("/v1_10/contact/step/upload.uu", item,Void.class);
	}
	
	/**
	 *  获取所有的印象
	 * @param uid
	 * @return
	 */
	public static BaseRequest   getUserAllImpression(long uid){
		RequestItemAppender item = new RequestItemAppender();
		// The uid is sent under taId. The reply is one ImpressionVo, not a list.
		item.append("taId", RequestParamsHelper.getStringBody(uid));
		return new BaseRequest("/v1_10/impression/ta/list.uu",item,ImpressionVo.class);
	}
	
	//---------------------------1_13----------------------------
	/**
	 * 获取 八卦主题类型列表
	 * @return
	 */
	public static BaseRequest   getGossipTypeList(){
		
		// A parameterless list request whose elements are StringVo.
		return new BaseRequest("/v1_13/ListSysGossipType.uu",  StringVo.class.getName(),LinkedList.class);
	}
	
	/**
	 * 根据主题类型 获得八卦问题
	 * @param uid
	 * @param category
	 * @param currentPage
	 * @return
	 */
	public static BaseRequest   getGossipQuestionListByType(long uid,String category,int currentPage){
		RequestItemAppender item = new RequestItemAppender();
		// Three parts are sent: topicUId, gossipType and currentPageNO. The page number is passed
		// as given, and this method does not validate it or its base.
		item.append("topicUId", RequestParamsHelper.getStringBody(uid));
		item.append("gossipType", RequestParamsHelper.getStringBody(category));
		item.append("currentPageNO", RequestParamsHelper.getStringBody(currentPage));
		
		// The reply is a single SysGossipsVo rather than a list.
		return new BaseRequest("/v1_13/ListSysGossipByType.uu", item,SysGossipsVo.class);
	}
	
	/**
	 * 八卦详情
	 * @param gid
	 * @return
	 */
	public static BaseRequest   getGossipDetail(long gid){
		RequestItemAppender item = new RequestItemAppender();
		// The gossip id goes under gossipId. The reply is a list of GossipReceiptInfo, the same as
		// answerGossip.
		item.append("gossipId", RequestParamsHelper.getStringBody(gid));
		return new BaseRequest("/v1_13/GossipDetail.uu", item,GossipReceiptInfo.class.getName() , LinkedList.class);
	}
	
	/**
	 * 获取八卦主题用户名单
	 * @param searchType
	 * @return
	 */
	public static BaseRequest   getTopicUserList(int searchType){
		RequestItemAppender item = new RequestItemAppender();
		// The int searchType is sent unchanged, and the reply is a list of ShortUserInfo.
		item.append("searchType", RequestParamsHelper.getStringBody(searchType));
		return new BaseRequest("/v1_13/ListTopicUser.uu", item,ShortUserInfo.class.getName(), LinkedList.class);
	}
	
	/**
	 * 八卦帮问
	 * @param uid
	 * @param gid
	 * @return
	 */
	public static BaseRequest   gossipAlso(long uid,long gid){
		RequestItemAppender item = new RequestItemAppender();
		// Sends the uid as topicUId and the gossip id as gid, a different key from the gossipId
		// used by getGossipDetail.
		item.append("topicUId", RequestParamsHelper.getStringBody(uid));
		item.append("gid", RequestParamsHelper.getStringBody(gid));
		return new BaseRequest("/v1_13/GossipAskAlso.uu", item,Void.class);
	}
	
	/**
	 * 回答八卦-- 返回所有信息
	 * @param gid
	 * @param answer
	 * @return
	 */
	public static BaseRequest   answerGossip(long gid,String answer){
		RequestItemAppender item = new RequestItemAppender();
		// Here the gossip id goes under gossipIdentity, a third key name for a gossip id in this
		// class besides gossipId and gid, so each endpoint must keep its own key.
		item.append("gossipIdentity", RequestParamsHelper.getStringBody(gid));
		item.append("replyContent", RequestParamsHelper.getStringBody(answer));
		
		// Replies with the same GossipReceiptInfo list as getGossipDetail.
		return new BaseRequest("/v1_13/GossipReply.uu", item,GossipReceiptInfo.class.getName(), LinkedList.class);
	}
	
	/**
	 * Appends the uid as topicUId and the topic string, then targets GossipAdd with no reply body
	 * mapped.
	 */
	public static BaseRequest   createNewGossip(long uid,String topic){
		RequestItemAppender item = new RequestItemAppender();
		item.append("topicUId", RequestParamsHelper.getStringBody(uid));
		item.append("topic", RequestParamsHelper.getStringBody(topic));
		return new BaseRequest("/v1_13/GossipAdd.uu", item,Void.class);
	}
	
	
	
	//---------------------------1_15----------------------------
	
	
	/**
	 * 列出当前未打分过的用户列表
	 * @param notInIdList
	 * @param selectSex
	 * @return
	 */
	public static BaseRequest   listNotRatedUser(List<Long> notInIdList,int selectSex){
		RequestItemAppender item = new RequestItemAppender();
		// Ids are appended only when EmptyUtil.isEmpty reports the list as non-empty, so an empty
		// list adds no notInIdList keys at all.
		if(!EmptyUtil.isEmpty(notInIdList)){
		for(int i=0;i<notInIdList.size();i++){
			// Keys are indexed by position. For [7, 9] this appends notInIdList[0]=7 and
			// notInIdList[1]=9.
			item.append("notInIdList["+i+"]", RequestParamsHelper.getStringBody(notInIdList.get(i)));
		}}
		// A selectSex of 0 is left out entirely rather than sent as "0". Any other value, such as
		// 2, is sent under selectSex.
		if(selectSex!=0){
		item.append("selectSex", RequestParamsHelper.getStringBody(selectSex));
		}
		// The request may end up with no parameters when both guards skip. The reply is a list of
		// UserAvatarScoreVo.
		return new BaseRequest("/v1_15/listNotScoredUserForMe.uu", item,UserAvatarScoreVo.class.getName(), LinkedList.class);
	}
	
	/**
	 * 给用户 打分
	 * @param targetUid
	 * @param score
	 * @return
	 */
	public static BaseRequest   rateAvatar(long targetUid,int score){
		RequestItemAppender item = new RequestItemAppender();
		// The score is sent as given with no range check here. The reply is RewardResultVo, the
		// same type modifySingleItemUserInfo declares.
		item.append("targetUid", RequestParamsHelper.getStringBody(targetUid));
		item.append("score", RequestParamsHelper.getStringBody(score));
		return new BaseRequest("/v1_15/UserAvatarScoreApprove.uu", item,RewardResultVo.class);
	}
	
	/**
	 *谁看过我了
	 * @return
	 */
	public static BaseRequest   listVisitor(){
		
		// A parameterless list request whose elements are VisitorUserInfo.
		return new BaseRequest("/v1_15/VisitorList.uu", VisitorUserInfo.class.getName(),LinkedList.class);
	}
	
	/**
	 * 获取自己的用户信息
	 */
	public static BaseRequest  getUserInfoSingleMyself(){
		// Uses the v1_14 path and UserTotalDetailV1_14, while getUserInfoSingleView uses a v1_15
		// path and UserTotalDetailV1_15.
		return new BaseRequest("/v1_14/userInfo/single/myself.uu",  UserTotalDetailV1_14.class);
	}
	
	/**
	 * 获取用户 基础信息、照片、丰富的用户信息（选填）（播放量，谁看过我）（如果是异性有：看完后发现，单向好友， 双向好友）
	 * @param uid
	 * @return
	 */
	public static BaseRequest  getUserInfoSingleView(long uid){
		RequestItemAppender item = new RequestItemAppender();
		// The uid is sent under taId, the key this v1_15 group and the v1_20/v1_21 detail calls
		// share.
		item.append("taId", RequestParamsHelper.getStringBody(uid));
		return new BaseRequest("/v1_15/userInfo/single/view.uu",item,  UserTotalDetailV1_15.class);
	}
	
	/**
	 * 我给TA的颜值分
	 */
	public static BaseRequest  getUserScoreIGiven(long uid){
		RequestItemAppender item = new RequestItemAppender();
		item.append("taId", RequestParamsHelper.getStringBody(uid));
		// The reply is declared as a single Long.
		return new BaseRequest("/v1_15/GetScoreIGived.uu",item,  Long.class);
	}
	
	/**
	 * 我的平均颜值
	 */
	public static BaseRequest  getMyAvgScore(){
		// No parameters are sent, and the reply is a single Long.
		return new BaseRequest("/v1_15/GetMyAvgScore.uu",  Long.class);
	}
	
	/**
	 * 查看积分详情
	 * @return  ScoreVo
	 */
	public static BaseRequest  scoreDetail(long uid){
		RequestItemAppender item = new RequestItemAppender();
		// Sends the uid, and the reply is mapped to ScoreVo.
		item.append("uid", RequestParamsHelper.getStringBody(uid));
		return new BaseRequest("/v1_15/score/info.uu",item,ScoreVo.class);
	}
	
	/**
	 * 登陆，密码以MD5编码后提交
	 * @param account
	 * @param password
	 * @return  LoginResp
	 */
	public static BaseRequest  login(String account,String password){
		RequestItemAppender item = new RequestItemAppender();
		// The account string is sent as given under accountId.
		item.append("accountId", RequestParamsHelper.getStringBody(account));
		// Only the result of MD5Util.MD5Encode(password) is appended, under passwordEncode. This
		// method never puts the plain password string into the appender.
		item.append("passwordEncode", RequestParamsHelper.getStringBody(MD5Util.MD5Encode(password)));

		// Declares LoginResp, the same reply type as getLoginInfo.
		return new BaseRequest("/v1_17/login.uu",item,  LoginResp.class);
	}
	
	/**
	 * A parameterless list request whose elements are ShowItemVo.
	 */
	public static BaseRequest  canShowMySelf(){
		return new BaseRequest("/v1_17/CanShowMySelf.uu", ShowItemVo.class.getName(),  LinkedList.class);
	}
	
	
	
	/**
	 * 心动互动
	 * @return
	 */
	public static BaseRequest  heartBeat(long uid,int place){
		RequestItemAppender item = new RequestItemAppender();
		// The uid is sent under interestId, shared with removeFromHeartBeatBox, and the int place
		// is sent as given.
		item.append("interestId", RequestParamsHelper.getStringBody(uid));
		item.append("place", RequestParamsHelper.getStringBody(place));
		return new BaseRequest("/heartbeat.uu", item,InterestedMateResp.class);
	}
	
	
	/**
	 * 添加用户到收藏夹
	 * @param collectionUserID
	 * @return
	 */
	public static BaseRequest  addUserToFavorites(long collectionUserID){
		RequestItemAppender item = new RequestItemAppender();
		// Adds by collectionUserID. The reply is a single Long.
		item.append("collectionUserID", RequestParamsHelper.getStringBody(collectionUserID));
		return new BaseRequest("/CollectionUser.uu", item,Long.class);
	}
	
	/**
	 * 收藏夹删除用户ta
	 * @param taUid
	 * @return
	 */
	public static BaseRequest removeUserFromFavorites(long taUid){
		RequestItemAppender item = new RequestItemAppender();
		// Removal sends taUid, not the collectionUserID key the add call uses, and targets a
		// v_1_19 path.
		item.append("taUid", RequestParamsHelper.getStringBody(taUid));
		return new BaseRequest("/v_1_19/delCollectioned.uu", item,Long.class);
	}
	
	/**
	 * 我收藏的夹中的好友列表展示
	 * @return
	 */
	public static BaseRequest  showMyFavorites(long collectionUserID){
		RequestItemAppender item = new RequestItemAppender();
		// Sends the same collectionUserID key as addUserToFavorites. The reply is a list of
		// SimpleUserInfo.
		item.append("collectionUserID", RequestParamsHelper.getStringBody(collectionUserID));
		return new BaseRequest("/DisplayMyCollection.uu", item,SimpleUserInfo.class.getName(), LinkedList.class);
	}
	
	/**
	 * 标签组列表展示
	 * @return
	 */
	public static BaseRequest  showTagGroup(){
		// A parameterless list request whose elements are UserTagGroupCountVo.
		return new BaseRequest("/display/UserTagGroup.uu", UserTagGroupCountVo.class.getName(), LinkedList.class);
	}
	
	/**
	 * 标签列表展示
	 * @param tagGroupId
	 * @return
	 */
	public static BaseRequest  showTagGroupByTagGroupId(long tagGroupId){
		RequestItemAppender item = new RequestItemAppender();
		// Although the method name suggests a list, the reply is declared as a single TagVo rather
		// than in the list form.
		item.append("tagGroupId", RequestParamsHelper.getStringBody(tagGroupId));
		return new BaseRequest("/DisplayTag/ByTagGroupId.uu", item,TagVo.class);
	}
	
	/**
	 * 个人印象
	 * @param taId
	 * @return
	 */
	public static BaseRequest  showImpression(long taId){
		RequestItemAppender item = new RequestItemAppender();
		// Sends taId, and the reply is mapped to ImpressionVoV1_20.
		item.append("taId", RequestParamsHelper.getStringBody(taId));
		return new BaseRequest("/v1_20/show/impression.uu", item,ImpressionVoV1_20.class);
	}
	
	/**
	 * 个人标签
	 * @param taUid
	 * @return
	 */
	public static BaseRequest  listUserTag(long taUid){
		RequestItemAppender item = new RequestItemAppender();
		// Sends taUid. The reply is a list of TagInfo, the same element type getTagInfo declares.
		item.append("taUid", RequestParamsHelper.getStringBody(taUid));
		return new BaseRequest("/v1_20/list/userTag.uu", item,TagInfo.class.getName(), LinkedList.class);
	}
	
	/**
	 * 我的详情
	 * @return
	 */
	public static BaseRequest  myUserDetail(){
		// A parameterless request. otherUserDetail declares the same UserDetail reply, so both
		// share one result type.
		return new BaseRequest("/v1_21/VisitMeDetail.uu", UserDetail.class);
	}
	
	
	/**
	 * 他人的详情
	 * @return
	 */
	public static BaseRequest  otherUserDetail(long taId){
		RequestItemAppender item = new RequestItemAppender();
		item.append("taId", RequestParamsHelper.getStringBody(taId));
		// Differs from myUserDetail only by the taId parameter and the path.
		return new BaseRequest("/v1_21/Visit/OtherUserDetail.uu", item, UserDetail.class);
	}
	
	/**
	 * 举报详情
	 * @return
	 */
	public static BaseRequest  listReportDetail(long userId){
		RequestItemAppender item = new RequestItemAppender();
		// Sends userId, and the reply is a list of ReportTypeCountVo.
		item.append("userId", RequestParamsHelper.getStringBody(userId));
		return new BaseRequest("/v1_21/ListUserReport.uu", item, ReportTypeCountVo.class.getName(), LinkedList.class);
	}

	
	/**
	 * 二维码详情
	 * @return
	 */
	public static BaseRequest getQRCode(){
		// No parameters are sent, and the reply is a single InvitationCodeVo.
		return new BaseRequest("/v1_21/create/InvitationCode.uu", InvitationCodeVo.class);
	}
	
	
	/**
	 * 配对封装获取对方征婚信息
	 * @return
	 */
	public static BaseRequest getOtherChatCondition(long userTaId){
		RequestItemAppender item = new RequestItemAppender();
		// The other user's id goes under userTaId, a key no other method in this class uses.
		item.append("userTaId", RequestParamsHelper.getStringBody(userTaId));
		return new BaseRequest("/v1_22/CanIChatWithanother.uu", item, CanIChatWithanotherVo.class);
	}
	
	
	
	
	
	//------------------------------v1_23----------------------------
	
	/**
	 * 举报违规用户，可附带证据图片
	 * @return
	 */
	public static BaseRequest  reportIllegalUser(long userId,String content, int reportType,String proofPic){
		RequestItemAppender item = new RequestItemAppender();
		// userId, content and reportType are always appended, whatever their values.
		item.append("userId", RequestParamsHelper.getStringBody(userId));
		item.append("content", RequestParamsHelper.getStringBody(content));
		item.append("reportType", RequestParamsHelper.getStringBody(reportType));
		// proofPic is treated as a local file path. It is attached through getFileBody only when
		// EmptyUtil.isEmpty reports it as non-empty, so a report without a picture sends no
		// proofPic part.
		if(!EmptyUtil.isEmpty(proofPic)){
			item.append("proofPic", RequestParamsHelper.getFileBody(proofPic));
			
		}
		// No reply body is mapped for a report.
		return new BaseRequest("/v1_23/ReportIllegalUser.uu", item, Void.class);
	}
	
	/**
	 * 移除八卦
	 * @return
	 */
	public static BaseRequest  removeAndAddBlackGossip(long gossipId,int addblack){
		RequestItemAppender item = new RequestItemAppender();
		// Both the gossip id and the int addblack are sent as given. This method does not restrict
		// addblack to particular values.
		item.append("gossipId", RequestParamsHelper.getStringBody(gossipId));
		item.append("addblack", RequestParamsHelper.getStringBody(addblack));
		return new BaseRequest("/v1_23/DeleteGossip.uu", item, Void.class);
	}
	
	
	//---------------------------2_1----------------------------
	/**
	 * 列出 fuli任务
	 * @return
	 */
	public static BaseRequest   listMyUUTask(int taskType){
		RequestItemAppender item = new RequestItemAppender();
		// The int taskType is the only parameter.
		item.append("taskType", RequestParamsHelper.getStringBody(taskType));
		
		
		// The reply is a list of UserUUTaskBeanVo.
		return new BaseRequest("/v2_1/ListMyUUTask.uu", item,UserUUTaskBeanVo.class.getName(), LinkedList.class);
	}

	
	/**
	 * 我的诚信值
	 * @return
	 */
	public static BaseRequest   listIntegrityCoreDetail(long userId){
		RequestItemAppender item = new RequestItemAppender();
		// Sends userId. The reply is a single UserScoreDetailVo, not a list.
		item.append("userId", RequestParamsHelper.getStringBody(userId));
		return new BaseRequest("/v2_1/ListIntegrityCoreDetail.uu", item,UserScoreDetailVo.class);
	}
	
	
	/**
	 * 排行榜
	 * @return
	 */
	public static BaseRequest   userRank(int rankingType,int subRankingType){
		RequestItemAppender item = new RequestItemAppender();
		// Both ranking ints are sent unchanged, and the reply is a list of RankingVo.
		item.append("rankingType", RequestParamsHelper.getStringBody(rankingType));
		item.append("subRankingType", RequestParamsHelper.getStringBody(subRankingType));
		return new BaseRequest("/v2_1/UserRank.uu", item,RankingVo.class.getName(), LinkedList.class);
	}

	
	/**
	 * 给TA发红包（金币）
	 * @return
	 */
	public static BaseRequest   giveEnvelope(long toUserId,int goldNum){
		RequestItemAppender item = new RequestItemAppender();
		// The recipient id and goldNum are sent without checks here, so a zero or negative goldNum
		// is passed on as is. The reply is a single Integer.
		item.append("toUserId", RequestParamsHelper.getStringBody(toUserId));
		item.append("goldNum", RequestParamsHelper.getStringBody(goldNum));
		return new BaseRequest("/v2_1/GiveEnvelope.uu", item,Integer.class);
	}
	
	
	//---------------------------2_2----------------------------
		/**
		 * 被谁喜欢
		 * @return
		 */
		public static BaseRequest   unitedShowMeMsg(){
			// A parameterless request whose reply is mapped to UnitedShowMeMsgBeanVo.
			return new BaseRequest("/v2_2/unitedShowMeMsg.uu",  UnitedShowMeMsgBeanVo.class);
		}

}
