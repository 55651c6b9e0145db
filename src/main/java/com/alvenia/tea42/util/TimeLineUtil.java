/*
 * Maps server timeline events to the layout used to draw them, in two steps. getEventType turns an
 * event log object into an Event code from 1 to 27. For a GuideEventLog it returns the guide's own
 * type, which is expected to be one of the BaseGuideEvent codes from 1001. getComponentType then
 * maps that code to one of the nine TimeLine layout ids. For example, a FriendInfoEventLog with
 * status 3 gives 15, and 15 gives layout 4. The two number spaces overlap from 1 to 9, so a value
 * must be known to be an event code before it is passed to getComponentType.
 */
package com.alvenia.tea42.util;

import com.alvenia.tea42.App;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.FriendImpressionEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.FriendImpressionRequestEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.FriendInfoEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.GuideEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.HeartEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.MakeMatchRequestEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.PairMakeEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.PairMakeOffLineEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.RecommendEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.SingleResourceEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.PointOfViewEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.TagEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserBaseInfoModifyEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserDemandInfoModifyEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserDetailInfoModifyEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserPhotoEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserSelfIntroduceModifyEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.RoleChangeEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.SuperMMServiceFinishEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.SuperMMServiceHeartEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.SuperMMServiceMatchMakerEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.SuperMMUserInfoFinishRequestEventLog;
import com.alvenia.domain.vo.serverVo.v_1_8.eventLog.BesideEventLog;
import com.alvenia.domain.vo.serverVo.v_1_8.eventLog.FriendGroupEventLog;

/**
 * 动态涉及到的工具类
 */
public class TimeLineUtil {

	/*
	 * 此类型用于动态组件类型的确定
	 */
	public static final int TimeLinePhotoUpdate = 1; // 照片动态
	/**
	 * Layout ids are not declared in numeric order: 6 is the match layout and 5 is the opinion
	 * layout, so use the names, not the order.
	 */
	public static final int TimeLineSimpleUpdate = 2; // 基本信息动态
	public static final int TimeLineTagUpdate = 3; // 标签动态
	public static final int TimeLineMatchUpdate = 6; // 匹配动态
	public static final int TimeLineOpinionUpdate = 5;// 观点动态
	public static final int TimeLineAvatarRight = 4; // 我的头像
	public static final int TimeLineAvatarLeft = 9; // 对方的头像
	public static final int TimeLineGuide1 = 7; // 引导类型1
	public static final int TimeLineGuide2 = 8; // 引导类型2

	/*
	 * 此类型用于服务器传回来的数据的类型确定组件类型
	 */
	public static final int EventPhotoUpdate = 1; // 照片更新动态
	/**
	 * Event codes must stay distinct from one another and from the guide codes, because all of
	 * them are case labels in one switch, and a duplicate label will not compile.
	 */
	public static final int EventSelfIntroduceUpdate = 2; // 自我介绍更新动态
	public static final int EventBaseInfoUpdate = 3; // 基本资料更新动态
	public static final int EventDetailInfoUpdate = 4; // 个人资料更新动态
	public static final int EventDemandInfoUpdate = 5; // 需求信息更新动态
	public static final int EventTagUpdate = 6; // 标签更新动态
	public static final int EventImpressionUpdate = 7; // 印象更新动态
	public static final int EventOpinionUpdate = 8; // 观点更新动态
	public static final int EventMatchUpdate = 9; // 匹配单身的动态
	public static final int EventMatch4MeUpdate = 10; // 与我相关的匹配动态

	public static final int EventRecommendUpdate = 11; // 推荐信息更新动态
	public static final int EventSingleResourceUpdate = 12; // 单身动态
	public static final int EventFriendAddUpdate = 13; // 好友添加动态
	public static final int EventFriendWaitingUpdate = 14; // 待好友确认添加动态
	public static final int EventFriendApplyUpdate = 15; // 申请待审核的好友添加动态
	public static final int EventFriendResultUpdate = 16; // 好友申请后通过或者拒绝之后的动态
	public static final int EventImpressionRequestUpdate = 17; // 印象请求处理结果的动态
	public static final int EventMatchRequestUpdate = 18; // 收到红娘匹配申请的动态
	public static final int EventHeartUpdate = 19; // 收到红娘消息的动态

	public static final int EventMatchOfflineUpdate = 20; // 线下匹配的动态

	public static final int EventMatchExMatchUpdate = 21; // 收到MMexUser详细资料

	public static final int EventMatchExMatchHeartUpdate = 22; // MMexUser红心

	public static final int EventMatchExMatchFinishUpdate = 23; // MMexUser服务完成

	public static final int EventMatchExMatchRequestFinishUpdate = 24; // SMM服务完成详情请求

	public static final int EventRoleChangeUpdate = 25; // 角色切换

	public static final int EventBesideUpdate = 26; // 在各个的眼里的我的动态

	public static final int EventFriendUpdate = 27; // 好友分组动态

	/**
	 * Guide codes start at 1001, which keeps them clear of the event codes 1 to 27 that share
	 * getComponentType's switch.
	 */
	public static final int BaseGuideEvent_NonSingle_UploadContact_NoFoundUser = 1001; // 非单身上传通讯录没有找到相应的用户
	public static final int BaseGuideEvent_Single_Contact_Closed = 1002; // 单身关闭同步通讯录
	public static final int BaseGuideEvent_nonSingle_createUser = 1003; // 非单身独立创建用户
	public static final int BaseGuideEvent_Single_createUser_one = 1004; // 单身独立创建用户
	public static final int BaseGuideEvent_Friend_Add_FirstTime = 1005; // 单身第一次添加好友
	public static final int BaseGuideEvent_Friend_Add_NonSingle_FirstTime = 1006; // 作为非单身第一次添加好友
	public static final int BaseGuideEvent_First_Lot_Luck = 1007; // 首次进行好运签
	public static final int BaseGuideEvent_Single_Info_Finish_WithOut_NonSingleFriend = 1008; // 单身完成个人信息录入但是没有非单身好友
	public static final int BaseGuideEvent_Single_createUser_two = 1009; // 单身创建用户，但是已经登陆过
	public static final int baseGuideEvent_Score = 1010; // 引导评分
	public static final int baseGuideEvent_smm = 1011; // SMM引导
	public static final int baseGuideEvent_guest = 1012; // 访客引导

	/**
	 * 获取组件的类型
	 * 
	 * @param type 事件类型
	 * @return 组件类型，未知类型返回-1
	 */
	public static int getComponentType(int type) {
		// The input may be an Event code or a guide code, since getEventType passes guide types
		// through unchanged.
		int componentType = -1;
		// Results are the TimeLine* ids. For example, EventFriendUpdate (27)
		// gives 1, the photo layout, and EventMatch4MeUpdate (10) gives 9, the other side's
		// avatar. Every event and guide code declared above has a case, so -1 comes only from
		// values outside them.
		switch (type) {
		case TimeLineUtil.EventPhotoUpdate:
		case TimeLineUtil.EventBesideUpdate:
		case TimeLineUtil.EventFriendUpdate:
			componentType = TimeLinePhotoUpdate;
			break;
		case TimeLineUtil.EventSelfIntroduceUpdate:
		case TimeLineUtil.EventBaseInfoUpdate:
		case TimeLineUtil.EventDetailInfoUpdate:
		case TimeLineUtil.EventDemandInfoUpdate:
		case TimeLineUtil.EventImpressionRequestUpdate:
		case TimeLineUtil.EventMatchRequestUpdate:
		case TimeLineUtil.EventHeartUpdate:
		case TimeLineUtil.EventMatchExMatchFinishUpdate:
		case TimeLineUtil.EventMatchExMatchRequestFinishUpdate:
		case TimeLineUtil.EventRoleChangeUpdate:
		// Guide codes are split across three layouts: these two, along with score and smm, use the
		// simple layout, and the rest use guide layout 1 or 2.
		case TimeLineUtil.BaseGuideEvent_Single_Contact_Closed:
		case TimeLineUtil.BaseGuideEvent_Friend_Add_NonSingle_FirstTime:
		case TimeLineUtil.baseGuideEvent_Score:
		case TimeLineUtil.baseGuideEvent_smm:
			componentType = TimeLineSimpleUpdate;
			break;
		case TimeLineUtil.EventTagUpdate:
			componentType = TimeLineTagUpdate;
			break;
		case TimeLineUtil.EventImpressionUpdate:
		case TimeLineUtil.EventRecommendUpdate:
		case TimeLineUtil.EventSingleResourceUpdate:
		case TimeLineUtil.EventFriendAddUpdate:
		case TimeLineUtil.EventFriendWaitingUpdate:
		case TimeLineUtil.EventFriendApplyUpdate:
		case TimeLineUtil.EventFriendResultUpdate:
			componentType = TimeLineAvatarRight;
			break;
		case TimeLineUtil.EventOpinionUpdate:
			componentType = TimeLineOpinionUpdate;
			break;
		case TimeLineUtil.EventMatchUpdate:
		case TimeLineUtil.EventMatchOfflineUpdate:
			componentType = TimeLineMatchUpdate;
			break;
		case TimeLineUtil.EventMatch4MeUpdate:
		case TimeLineUtil.EventMatchExMatchUpdate:
		case TimeLineUtil.EventMatchExMatchHeartUpdate:
			componentType = TimeLineAvatarLeft;
			break;
		case TimeLineUtil.BaseGuideEvent_NonSingle_UploadContact_NoFoundUser:
		case TimeLineUtil.BaseGuideEvent_Friend_Add_FirstTime:
		case TimeLineUtil.BaseGuideEvent_Single_Info_Finish_WithOut_NonSingleFriend:
		case TimeLineUtil.BaseGuideEvent_Single_createUser_two:
			componentType = TimeLineGuide1;
			break;
		case TimeLineUtil.BaseGuideEvent_nonSingle_createUser:
		case TimeLineUtil.BaseGuideEvent_Single_createUser_one:
		case TimeLineUtil.BaseGuideEvent_First_Lot_Luck:
		case TimeLineUtil.baseGuideEvent_guest:
			componentType = TimeLineGuide2;
			break;
		}
		return componentType;
	}

	/**
	 * 转换成需要的事件类型
	 * 
	 * @param event 服务器传回的事件
	 * @return 事件类型，未知类型返回-1
	 */
	public static int getEventType(Object event) {
		// The first matching instanceof branch wins; a null event matches none and falls through
		// to -1.
		if (event instanceof UserPhotoEventLog) {
			return EventPhotoUpdate;
		} else if (event instanceof UserSelfIntroduceModifyEventLog) {
			return EventSelfIntroduceUpdate;
		} else if (event instanceof UserBaseInfoModifyEventLog) {
			return EventBaseInfoUpdate;
		} else if (event instanceof UserDetailInfoModifyEventLog) {
			return EventDetailInfoUpdate;
		} else if (event instanceof UserDemandInfoModifyEventLog) {
			return EventDemandInfoUpdate;
		} else if (event instanceof TagEventLog) {
			return EventTagUpdate;
		} else if (event instanceof FriendImpressionEventLog) {
			return EventImpressionUpdate;
		} else if (event instanceof PointOfViewEventLog) {
			return EventOpinionUpdate;
		} else if (event instanceof PairMakeEventLog) {

			PairMakeEventLog e = (PairMakeEventLog) event;
			// Reads the signed-in user's uid, so App.instance.localData.user must be set before a
			// PairMakeEventLog is classified.
			long uid = App.instance.localData.user.uid;
			// check if it is relevant
			if (e.getUserInfoV1_7_singleA().getUid() == uid
					|| e.getUserInfoV1_7_singleB().getUid() == uid) {
				return EventMatch4MeUpdate;
			} else {
				return EventMatchUpdate;
			}
		} else if (event instanceof RecommendEventLog) {
			return EventRecommendUpdate;
		} else if (event instanceof GuideEventLog) {
			// The guide's type is returned as is; a value outside the BaseGuideEvent codes has no
			// case in getComponentType and ends as -1 there.
			return ((GuideEventLog) event).getType();
		} else if (event instanceof SingleResourceEventLog) {
			return EventSingleResourceUpdate;
		} else if (event instanceof FriendInfoEventLog) {
			FriendInfoEventLog log = (FriendInfoEventLog) event;
			// Statuses 1 to 4 map to 13 to 16; any other status leaves the switch without a return
			// and reaches the final -1.
			switch (log.getStatus()) {
			case 1:
				return EventFriendAddUpdate;
			case 2:
				return EventFriendWaitingUpdate;
			case 3:
				return EventFriendApplyUpdate;
			case 4:
				return EventFriendResultUpdate;
			}
		} else if (event instanceof FriendImpressionRequestEventLog) {
			return EventImpressionRequestUpdate;
		} else if (event instanceof MakeMatchRequestEventLog) {
			return EventMatchRequestUpdate;
		} else if (event instanceof HeartEventLog) {
			return EventHeartUpdate;
		} else if (event instanceof PairMakeOffLineEventLog) {
			return EventMatchOfflineUpdate;
		} else if (event instanceof SuperMMServiceFinishEventLog) {
			// The three SuperMM service logs map to different codes: finish (23) uses the simple
			// layout, while heart (22) and matchmaker (21) use the other side's avatar layout.
			return EventMatchExMatchFinishUpdate;
		} else if (event instanceof SuperMMServiceHeartEventLog) {
			return EventMatchExMatchHeartUpdate;
		} else if (event instanceof SuperMMServiceMatchMakerEventLog) {
			return EventMatchExMatchUpdate;
		} else if (event instanceof SuperMMUserInfoFinishRequestEventLog) {
			return EventMatchExMatchRequestFinishUpdate;
		} else if (event instanceof RoleChangeEventLog) {
			return EventRoleChangeUpdate;
		} else if (event instanceof BesideEventLog) {
			return EventBesideUpdate;
		} else if (event instanceof FriendGroupEventLog) {
			return EventFriendUpdate;
		}
		// Reached for null, for any unlisted class, and for a FriendInfoEventLog whose status is
		// not 1 to 4.
		return -1;
	}
}
