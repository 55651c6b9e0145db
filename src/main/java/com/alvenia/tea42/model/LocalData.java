/*
 * In-memory holder for one user's data: profile, sorted friend and contact lists, chat users,
 * blacklist, account coins and invitation code. Every field is public, with no accessors or
 * locking.
 */
package com.alvenia.tea42.model;

import com.alvenia.domain.vo.serverVo.InterestedMateResp;
import com.alvenia.domain.vo.serverVo.v_1_17.param.ThirdPartyParam;
import com.alvenia.domain.vo.serverVo.v_1_21.InvitationCodeVo;
import com.alvenia.domain.vo.serverVo.v_1_5.LotLuckListVOne5ResultVo;
import com.alvenia.domain.vo.serverVo.v_1_7.ChatUserVo;
import com.alvenia.domain.vo.serverVo.v_1_8.ActivityVo;
import com.alvenia.domain.vo.serverVo.v_1_8.BlackInfo;
import com.alvenia.tea42.model.clientVo.RegisterVo;
import com.alvenia.tea42.model.clientVo.account.NewAccountVo;
import com.alvenia.tea42.model.clientVo.beside.matchmaker.RecommendSingleModel;
import com.alvenia.tea42.model.clientVo.beside.matchmaker.SingleResourceInfoSortModel;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;

import java.util.ArrayList;
import java.util.List;

public class LocalData {
	public int userId;
	public int yuehuiId;
	/**
	 * This and the other object and list fields start as null until they are assigned, unlike user
	 * and contactSortList, so readers need null checks.
	 */
	public List<SingleResourceInfoSortModel> friendLevelTwo;
	public List<FriendSortModel> friendSortModelList;// 排好序的朋友列表
	/**
	 * volatile only makes a newly assigned list visible to other threads; changes made inside the
	 * list are not covered.
	 */
	public volatile List<ChatUserVo> chatUserVoList;

	/**
	 * Created eagerly, so it can be dereferenced before any profile data has been loaded.
	 */
	public User user = new User();// 我的信息
	/**
	 * Starts as an empty list rather than null.
	 */
	public List<ContactSort> contactSortList = new ArrayList<ContactSort>();// 排好序的通讯录列表
	public ActivityVo activityVo; // 运营活动提醒
	public List<LotLuckListVOne5ResultVo> fateList; // 缘分卡

	public List<RecommendSingleModel> recommendSingleModelList;// 我的红娘推荐的人
	public List<BlackInfo> blackInfoList; // 黑名单列表
	public ThirdPartyParam thirdPartyParam;

	public RegisterVo registerVo;

	// 缘分缘币信息
	public NewAccountVo newAccountVo;
	// 最新的邀请码信息
	public InvitationCodeVo invitationCodeVo;
	// 优质缘成员
	public InterestedMateResp interestedMateResp;
}
