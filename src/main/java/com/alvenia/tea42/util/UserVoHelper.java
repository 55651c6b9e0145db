/*
 * Converts many server-side user value objects into the app's single User model. Each overload
 * creates a fresh User and copies the uid, name, role and avatar image where the source has them.
 * The methods are static and independent, and callers pick an overload by argument type.
 * getUserAction needs its own name because getUser already takes a FriendImpressionEventLog.
 * Fields an overload does not set keep the User defaults, and a null argument fails with a
 * NullPointerException at its first getter call.
 */
package com.alvenia.tea42.util;

import com.alvenia.domain.vo.serverVo.NewFriendVo;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.userdata.FriendInfo;
import com.alvenia.domain.vo.serverVo.userdata.InterestedMateInfo;
import com.alvenia.domain.vo.serverVo.userdata.UserInfo;
import com.alvenia.domain.vo.serverVo.v_1_17.SimpleUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.LotLuckListVOne5ResultVo;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.FriendImpressionEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.FriendImpressionRequestEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.FriendInfoEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.MakeMatchRequestEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.SingleResourceEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.ChatUserVo;
import com.alvenia.domain.vo.serverVo.v_1_7.UserInfoV1_7;
import com.alvenia.domain.vo.serverVo.v_1_8.UserInfoV1_8;
import com.alvenia.tea42.model.User;

public class UserVoHelper {

	/**
	 * Only this overload also copies the gender into sex.
	 */
	public static User getUser(FriendInfo friend) {
		User user = new User();
		user.uid = friend.getUid();
		user.name = friend.getName();
		user.role = friend.getRole();
		user.imageVo_avatar = friend.getImageVo_avatar();
		user.sex = friend.getGender();

		return user;
	}

	/**
	 * The uid comes from the friend id rather than a uid getter.
	 */
	public static User getUser(NewFriendVo newFriend) {
		User user = new User();
		user.uid = newFriend.getFriendId();
		user.name = newFriend.getName();
		user.role = newFriend.getRole();
		user.imageVo_avatar = newFriend.getImageVo_avatar();

		return user;
	}

	/**
	 * The source supplies no role, so role is fixed at 1.
	 */
	public static User getUser(LotLuckListVOne5ResultVo luckResult) {
		User user = new User();
		user.uid = luckResult.getUid();
		user.name = luckResult.getName();
		user.role = 1;
		user.imageVo_avatar = luckResult.getImageVo();

		return user;
	}

	public static User getUser(InterestedMateInfo interestedMate) {
		User user = new User();
		user.uid = interestedMate.getUid();
		user.name = interestedMate.getName();
		user.role = interestedMate.getRole();
		user.imageVo_avatar = interestedMate.getImageVo_avatar();

		return user;
	}

	public static User getUser(UserInfoV1_8 userInfo) {
		User user = new User();
		user.uid = userInfo.getUid();
		user.name = userInfo.getName();
		user.role = userInfo.getRole();
		user.imageVo_avatar = userInfo.getImageVo_avatar();
		return user;
	}

	/**
	 * No role is copied here or in the MakeMatchRequestEventLog overload, so role keeps the User
	 * default.
	 */
	public static User getUser(FriendImpressionRequestEventLog makeImpressionRequestEventLog) {
		User user = new User();
		user.uid = makeImpressionRequestEventLog.getUid();
		user.name = makeImpressionRequestEventLog.getName();
		user.imageVo_avatar = makeImpressionRequestEventLog.getImageVo();
		return user;
	}

	public static User getUser(MakeMatchRequestEventLog makeMatchRequestEventLog) {
		User user = new User();
		user.uid = makeMatchRequestEventLog.getUid();
		user.name = makeMatchRequestEventLog.getName();
		user.imageVo_avatar = makeMatchRequestEventLog.getImageVo();
		return user;
	}

	public static User getUser(FriendInfoEventLog friendInfoEventLog) {
		User user = new User();
		user.uid = friendInfoEventLog.getUid();
		user.name = friendInfoEventLog.getName();
		user.role = friendInfoEventLog.getRole();
		user.imageVo_avatar = friendInfoEventLog.getImageVo_avator();
		return user;
	}

	/**
	 * Reads the action-side fields (action uid, name, role and image). The getUser overload for
	 * the same type reads the plain uid, name, getuRole and image fields, so one log can yield two
	 * separate users.
	 */
	public static User getUserAction(FriendImpressionEventLog friendImpressionEventLog) {
		User user = new User();
		user.uid = friendImpressionEventLog.getActionUId();
		user.name = friendImpressionEventLog.getActionUName();
		user.role = friendImpressionEventLog.getActionRole();
		user.imageVo_avatar = friendImpressionEventLog.getImageVo_action();
		return user;
	}
	
	public static User getUser(FriendImpressionEventLog friendImpressionEventLog) {
		User user = new User();
		user.uid = friendImpressionEventLog.getUid();
		user.name = friendImpressionEventLog.getName();
		user.role = friendImpressionEventLog.getuRole();
		user.imageVo_avatar = friendImpressionEventLog.getImageVo();
		return user;
	}

	public static User getUser(UserInfoV1_7 userInfo) {
		User user = new User();
		user.uid = userInfo.getUid();
		user.name = userInfo.getName();
		user.role = userInfo.getRole();
		user.imageVo_avatar = userInfo.getImageVo_avatar();
		return user;
	}

	/**
	 * Uses the log's single id as the uid and its single-side image as the avatar.
	 */
	public static User getUserSingle(SingleResourceEventLog log){
		User user = new User();
		user.uid = log.getSingleId();
		user.name = log.getName();
		user.role = log.getRole();
		user.imageVo_avatar = log.getImageVo_single();
		return user;
	}

	public static User getUser(UserInfo userInfo) {
		User user = new User();
		user.uid = userInfo.getUid();
		user.name = userInfo.getName();
		user.role = userInfo.getRole();
		user.imageVo_avatar = userInfo.getImageVo_avatar();
		return user;
	}

	public static User getUser(ChatUserVo userInfo) {
		User user = new User();
		user.uid = userInfo.getUid();
		user.name = userInfo.getName();
		user.role = userInfo.getRole();
		user.imageVo_avatar = userInfo.getImageVo();
		return user;
	}

	public static User getUser(ShortUserInfo shortUserInfo) {
		User user = new User();
		user.uid = shortUserInfo.getUid();
		user.name = shortUserInfo.getName();
		user.role = shortUserInfo.getRole();
		user.imageVo_avatar = shortUserInfo.getImageVo_avatar();
		return user;
	}

	public static User getUser(SimpleUserInfo simpleUserInfo) {
		User user = new User();
		user.uid = simpleUserInfo.getUid();
		user.name = simpleUserInfo.getName();
		user.role = simpleUserInfo.getRole();
		user.imageVo_avatar = simpleUserInfo.getImageVo_avatar();
		return user;
	}
}
