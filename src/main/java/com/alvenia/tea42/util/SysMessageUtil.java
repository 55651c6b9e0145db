/*
 * Routes incoming system push messages by their numeric type, taking one of two paths depending on
 * whether the app is running. While App.instance.running is true, each type bumps an in-memory
 * counter held on a fragment or on PushBadgeManager, then sends a local broadcast through
 * LBDispatcher for listeners to react. Otherwise the message becomes a system notification: a
 * badge is recorded with PushBadgeManager.addByType, a WelcomeActivity intent is tagged with a tab
 * number, and the notification is posted unless a per-user preference turns that type off. Types
 * missing from the online switch are ignored while the app is running.
 */
package com.alvenia.tea42.util;

import android.content.Context;
import android.content.Intent;

import com.alvenia.tea42.App;
import com.alvenia.tea42.action.FriendAction;
import com.alvenia.tea42.model.clientVo.message.NotifyMessage;
import com.alvenia.tea42.push.PushBadgeManager;
import com.alvenia.tea42.ui.activity.WelcomeActivity;
import com.alvenia.tea42.ui.fragment.main.discover.DiscoverFragment;
import com.alvenia.tea42.ui.fragment.main.mine.MineIndexFragment;
import com.alvenia.tea42.ui.fragment.main.news.NewsFragment;

/***** 
 * 系统消息管理器 
 * 
 */  
public class SysMessageUtil {
	
	/***** 
	 * 便捷处理方法
	 * @param ctx 调用app的上下文
	 * @param message 系统消息实体
	 */
	public static void processMessage(Context ctx, NotifyMessage message){
		// The running flag alone picks the path, and a message never takes both, so the online
		// counters and the offline badge records grow separately for the same type.
		if(App.instance.running){
			processMessageOnline(ctx, message);
		}
		else{
			processMessageOffline(ctx, message);
		}
	}

	/**
	 * Dispatches on message.getType(). Types 300 and 10005 share one handler. Any type not listed
	 * here falls through with no effect, for example 600 and 601, which only the offline path
	 * handles.
	 */
	private static void processMessageOnline(Context ctx, NotifyMessage message) {
		switch (message.getType()) {
		
		case 101:
			processFriendNewUpdateOnline(ctx, message);
			break;
			
		case 102:
			processFriendUpdateOnline(ctx, message);
			break;
		
		case 20028:
			processFriendRoleChange(ctx, message);
			break;
			
		case 20029:
			processRecommendByFriend(ctx, message);
			break;

		case 5:
			processHeartUpdateOnline(ctx, message);
			break;

		case 300:
			processLineByFriendSingleUpdateOnline(ctx, message);
			break;
		
		case 301:
			processLineMMNeedConfirmUpdateOnline(ctx, message);
			break;
			
		case 302:
			processLineMMBeConfirmUpdateOnline(ctx, message);
			break;

		case 10005:
			processLineByFriendSingleUpdateOnline(ctx, message);
			break;

		case 400:
			processAvatarReviewSuccessUpdateOnline(ctx, message);
			break;

		case 401:
			processAvatarReviewFailUpdateOnline(ctx, message);
			break;

		case 500:
			processLineByMMPSingleUpdateOnline(ctx, message);
			break;
		
		case 13:
			processRecommendUpdateOnline(ctx, message);
			break;

		case 700:
			processBesideUpdateOnline(ctx, message);
			break;
			
		case 206:
			processInfoUpdateByFriendOnline(ctx, message);
			break;
		case 205:
			processPhotoAddUpdateOnline(ctx, message);
			break;
		
		case 204:
			processInfoCompleteUpdateOnline(ctx, message);
			break;

		case 201:
			processLineRequestUpdateOnline(ctx, message);
			break;

		case 202:
			processImpressionRequestUpdateOnline(ctx, message);
			break;

		case 10003:
			processFriendImpression4Me(ctx, message);
			break;

		case 20025:
			processNewFriendFound(ctx, message);
			break;	
		
		case 20026:
			processFriendImpression4XXX(ctx, message);
			break;
			
		case 20027:			
			processFriendAddTag4XXX(ctx, message);
			break;

		case 10006:
			processCommentBeReplayed(ctx, message);
			break;
			
		case 10007:
			processNewsBeReplayed(ctx, message);
			break;
			
		case 10008:
			processNewsBePraised(ctx, message);
			break;
			
		case 10009:
			processNewsFavorite(ctx, message);
			break;

		case 10001:
			processChatBlock(ctx, message);
			break;
			
		case 10002:
			processRecommendBySys(ctx, message);
			break;
		
		case 10004:
			processRecentVisitor(ctx, message);
			break;
			
		}
	}

	/**
	 * Reloads the friend list through FriendAction before bumping friendPass, then sends
	 * mine_refresh. friendPass is one of the counters TabBadgeUtil.updateTab4 always adds up.
	 */
	private static void processFriendUpdateOnline(Context ctx, NotifyMessage message) {
		// 更新存取数据
		FriendAction.updateFriendList();
		MineIndexFragment.friendPass.addAndGet(1);
		LBDispatcher.instance().send("com.alvenia.tea42.action.mine_refresh", null);
	}

	/**
	 * friendApply also counts toward the tab 4 badge for every role, unlike heart and
	 * matchmaking_4_me.
	 */
	private static void processFriendNewUpdateOnline(Context ctx, NotifyMessage message) {
		MineIndexFragment.friendApply.addAndGet(1);
		LBDispatcher.instance().send("com.alvenia.tea42.action.mine_refresh", null);
	}

	/**
	 * The avatar review counters live on PushBadgeManager rather than on a fragment, and success
	 * and failure each have their own broadcast action.
	 */
	private static void processAvatarReviewSuccessUpdateOnline(Context ctx, NotifyMessage message) {
		PushBadgeManager.avatarPass.addAndGet(1);
		LBDispatcher.instance().send("com.alvenia.tea42.push.avatar_review_success", null);
	}
	
	private static void processAvatarReviewFailUpdateOnline(Context ctx, NotifyMessage message) {
		PushBadgeManager.avatarFail.addAndGet(1);
		LBDispatcher.instance().send("com.alvenia.tea42.push.avatar_review_fail", null);
	}

	/**
	 * Sends two broadcasts because heart feeds the mine screen while the message tab is refreshed
	 * too. TabBadgeUtil counts heart toward tab 4 only when LocalDataHelper.getRole() is 1.
	 */
	private static void processHeartUpdateOnline(Context ctx, NotifyMessage message) {
		MineIndexFragment.heart.addAndGet(1);
		LBDispatcher.instance().send("com.alvenia.tea42.action.mine_refresh", null);
		LBDispatcher.instance().send("com.alvenia.tea42.push.tab_message_update", null);
	}

	/**
	 * Types 300 and 10005 land here, and type 500 reaches the same matchmaking_4_me counter
	 * through the next handler. Each message adds exactly one.
	 */
	private static void processLineByFriendSingleUpdateOnline(Context ctx, NotifyMessage message) {
		MineIndexFragment.matchmaking_4_me.addAndGet(1);
		LBDispatcher.instance().send("com.alvenia.tea42.action.mine_refresh", null);
	}

	private static void processLineByMMPSingleUpdateOnline(Context ctx, NotifyMessage message) {
		MineIndexFragment.matchmaking_4_me.addAndGet(1);
		LBDispatcher.instance().send("com.alvenia.tea42.action.mine_refresh", null);
	}

	private static void processLineMMNeedConfirmUpdateOnline(Context ctx, NotifyMessage message) {
		PushBadgeManager.lineNeedConfirm.addAndGet(1);
		LBDispatcher.instance().send("com.alvenia.tea42.push.action_badge_line_need_confirm", null);
	}

	private static void processLineMMBeConfirmUpdateOnline(Context ctx, NotifyMessage message) {
		PushBadgeManager.lineBeConfirm.addAndGet(1);
		LBDispatcher.instance().send("com.alvenia.tea42.push.action_badge_line_be_confirm", null);
	}
	
	private static void processRecommendUpdateOnline(Context ctx, NotifyMessage message) {
		PushBadgeManager.recommend.addAndGet(1);
		LBDispatcher.instance().send("com.alvenia.tea42.push.action_badge_recommend", null);
	}

	/**
	 * Changes no counter and only sends tab_message_update. Types 201, 206, 205, 204, 10003,
	 * 10004, 10006, 10007 and 10008 follow this same pattern in their handlers below.
	 */
	private static void processImpressionRequestUpdateOnline(Context ctx, NotifyMessage message) {
		LBDispatcher.instance().send("com.alvenia.tea42.push.tab_message_update", null);
	}

	private static void processLineRequestUpdateOnline(Context ctx, NotifyMessage message) {
		LBDispatcher.instance().send("com.alvenia.tea42.push.tab_message_update", null);
	}

	/**
	 * besideFinish is summed into the tab 2 badge only when the user's role is 1.
	 */
	private static void processBesideUpdateOnline(Context ctx, NotifyMessage message) {
		DiscoverFragment.besideFinish.addAndGet(1);
		LBDispatcher.instance().send("com.alvenia.tea42.action.discover_refresh", null);
	}

	private static void processInfoUpdateByFriendOnline(Context ctx, NotifyMessage message) {
		LBDispatcher.instance().send("com.alvenia.tea42.push.tab_message_update", null);
	}

	private static void processPhotoAddUpdateOnline(Context ctx, NotifyMessage message) {
		LBDispatcher.instance().send("com.alvenia.tea42.push.tab_message_update", null);
	}

	private static void processInfoCompleteUpdateOnline(Context ctx, NotifyMessage message) {
		LBDispatcher.instance().send("com.alvenia.tea42.push.tab_message_update", null);
	}

	private static void processRecommendBySys(Context ctx, NotifyMessage message) {
		PushBadgeManager.recommendSys.addAndGet(1);
		LBDispatcher.instance().send("com.alvenia.tea42.push.recommend_sys", null);
	}

	private static void processFriendImpression4Me(Context ctx, NotifyMessage message) {
		LBDispatcher.instance().send("com.alvenia.tea42.push.tab_message_update", null);
	}
	
	private static void processNewFriendFound(Context ctx, NotifyMessage message) {
		MineIndexFragment.newFriendFound.addAndGet(1);
		LBDispatcher.instance().send("com.alvenia.tea42.action.mine_refresh", null);
	}

	/**
	 * Types 20026 and 20027 send the same friend_impression_4_xxx action but raise different
	 * counters, so a listener can tell them apart only by reading both counters.
	 */
	private static void processFriendImpression4XXX(Context ctx, NotifyMessage message) {
		PushBadgeManager.friendImpression4XXX.addAndGet(1);
		LBDispatcher.instance().send("com.alvenia.tea42.push.friend_impression_4_xxx", null);
	}
	
	private static void processFriendAddTag4XXX(Context ctx, NotifyMessage message) {
		PushBadgeManager.friendAddTag4XXX.addAndGet(1);
		LBDispatcher.instance().send("com.alvenia.tea42.push.friend_impression_4_xxx", null);
	}

	private static void processChatBlock(Context ctx, NotifyMessage message) {
		// bid 为 1 表示在黑名单中
		boolean isBlock = message.getBid() == 1;
		LocalDataHelper.updateChatBlockUser(message.getFromUid(), isBlock);
	}

	/**
	 * Raises friendRoleChange and sends its own action. TabBadgeUtil never reads this counter.
	 */
	private static void processFriendRoleChange(Context ctx, NotifyMessage message) {
		PushBadgeManager.friendRoleChange.addAndGet(1);
		LBDispatcher.instance().send("com.alvenia.tea42.push.friend_role_change", null);

	}

	private static void processRecentVisitor(Context ctx, NotifyMessage message) {
		LBDispatcher.instance().send("com.alvenia.tea42.push.tab_message_update", null);
	}		
	
	/**
	 * Type 20029 mirrors the system recommendation handler but uses the recommendFriend counter
	 * and the recommend_friend action.
	 */
	private static void processRecommendByFriend(Context ctx, NotifyMessage message) {
		PushBadgeManager.recommendFriend.addAndGet(1);
		LBDispatcher.instance().send("com.alvenia.tea42.push.recommend_friend", null);

	}	
	
	private static void processCommentBeReplayed(Context ctx, NotifyMessage message) {
		LBDispatcher.instance().send("com.alvenia.tea42.push.tab_message_update", null);
	}	
	
	private static void processNewsBeReplayed(Context ctx, NotifyMessage message) {
		LBDispatcher.instance().send("com.alvenia.tea42.push.tab_message_update", null);
	}	
	
	private static void processNewsBePraised(Context ctx, NotifyMessage message) {
		LBDispatcher.instance().send("com.alvenia.tea42.push.tab_message_update", null);
	}	
	
	/**
	 * favorite is the only counter behind the tab 1 badge. It is announced with discover_refresh,
	 * not a news-specific action.
	 */
	private static void processNewsFavorite(Context ctx, NotifyMessage message) {
		NewsFragment.favorite.addAndGet(1);
		LBDispatcher.instance().send("com.alvenia.tea42.action.discover_refresh", null);
	}	
	
	/**
	 * The intent is built first so savePushNumber can attach menu_number before Notifier receives
	 * it. The badge is recorded even when isNotify suppresses the notification.
	 */
	private static void processMessageOffline(Context ctx, NotifyMessage message) {
		Intent intent = new Intent(ctx, WelcomeActivity.class);
		savePushNumber(ctx, message, intent);
		if(isNotify(message)){
			Notifier.notifySys(ctx, message.getContent(), intent);		
		}
	}

	/**
	 * Defaults to true, so every type without a case here is always notified. Listed types read a
	 * per-user boolean stored under message.getMeId(), and types 204, 205 and 206 share the single
	 * ffqqFlag key.
	 */
	private static boolean isNotify(NotifyMessage message) {
		boolean result = true;
		switch (message.getType()) {
		case 5:
			result = PreferencesUtil.getBooleanByUser(message.getMeId(), "xdxxFlag");
			break;
		case 201:
			result = PreferencesUtil.getBooleanByUser(message.getMeId(), "qxqqFlag");
			break;
		case 202:
			result = PreferencesUtil.getBooleanByUser(message.getMeId(), "hyyxFlag");
			break;
		case 204:
		case 206:
		case 205:
			result = PreferencesUtil.getBooleanByUser(message.getMeId(), "ffqqFlag");			
			break;
		case 600:
			result = PreferencesUtil.getBooleanByUser(message.getMeId(), "hydtFlag");			
			break;
		case 601:
			result = PreferencesUtil.getBooleanByUser(message.getMeId(), "wddtFlag");			
			break;
		}
		return result;
	}

	/**
	 * Maps each type to a PushBadgeManager key and, for most, a menu_number extra of 2, 3 or 4,
	 * the tab numbering that TabBadgeUtil sends in its own menu_number extra. Types 301, 302, 400
	 * and 401 record a badge without a tab. Type 700 sets a tab without a badge. Unlisted types do
	 * neither, yet can still be notified.
	 */
	private static void savePushNumber(Context ctx, NotifyMessage message, Intent intent) {
		switch (message.getType()) {
		case 101:
			// 更新存取数据
			PushBadgeManager.addByType(ctx, "friendApply");
			intent.putExtra("menu_number", 4);
			break;
			
		case 102:
			// 更新存取数据
			PushBadgeManager.addByType(ctx, "friendPass");
			intent.putExtra("menu_number", 4);
			break;
			

		case 20025:
			PushBadgeManager.addByType(ctx, "newFriendFound");
			intent.putExtra("menu_number", 4);
			break;			

		case 5:
			// 更新存取数据
			PushBadgeManager.addByType(ctx, "heart");
			intent.putExtra("menu_number", 3);
			break;

		// Types 300, 10005 and 500 all add to the matchmaking_4_me key and open tab 3, matching
		// the online handlers that share MineIndexFragment.matchmaking_4_me.
		case 300:
			PushBadgeManager.addByType(ctx, "matchmaking_4_me");
			intent.putExtra("menu_number", 3);
			break;
		
		case 301:
			PushBadgeManager.addByType(ctx, "lineNeedConfirm");
			break;

		case 302:
			PushBadgeManager.addByType(ctx, "lineBeConfirm");
			break;
			

		case 13:
			PushBadgeManager.addByType(ctx, "recommend");
			intent.putExtra("menu_number", 3);
			break;
			
		case 10005:
			PushBadgeManager.addByType(ctx, "matchmaking_4_me");
			intent.putExtra("menu_number", 3);
			break;
			
		case 500:
			PushBadgeManager.addByType(ctx, "matchmaking_4_me");
			intent.putExtra("menu_number", 3);
			break;
		
		case 400:
			PushBadgeManager.addByType(ctx, "avatarPass");
			break;
		
		case 401:
			PushBadgeManager.addByType(ctx, "avatarFail");
			break;

		// Types 600 and 601 exist only on this offline path, each with its own badge key and
		// notification flag.
		case 601:		
			PushBadgeManager.addByType(ctx, "answer");
			intent.putExtra("menu_number", 2);
			break;
			
		case 600:		
			PushBadgeManager.addByType(ctx, "question");
			intent.putExtra("menu_number", 2);
			break;
			
		case 202:
			PushBadgeManager.addByType(ctx, "impressionRequest");
			intent.putExtra("menu_number", 2);
			break;

		case 201:
			PushBadgeManager.addByType(ctx, "lineRequest");
			intent.putExtra("menu_number", 2);
			break;

		case 206:		
			PushBadgeManager.addByType(ctx, "infoUpdate");
			intent.putExtra("menu_number", 2);
			break;

		case 204:
			PushBadgeManager.addByType(ctx, "infoComplete");
			intent.putExtra("menu_number", 2);
			break;

		case 205:
			PushBadgeManager.addByType(ctx, "photoAddUpdate");
			intent.putExtra("menu_number", 2);
			break;

		case 700:
			intent.putExtra("menu_number", 3);
			break;			

		case 10003:
			PushBadgeManager.addByType(ctx, "friendImpression4Me");
			intent.putExtra("menu_number", 2);
			break;

		case 10002:
			PushBadgeManager.addByType(ctx, "recommendSys");
			intent.putExtra("menu_number", 3);
			break;
		}
	}
}
