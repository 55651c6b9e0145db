/*
 * Turns push broadcasts into badge refreshes on the main tabs. One eagerly created instance
 * subscribes itself to eight push action strings through LBDispatcher in register(). The
 * dispatcher then delivers each matching intent to handleBroadcast, which calls
 * TabBadgeUtil.updateTab1 for five of the actions and updateTab2 for the other three. unregister()
 * passes only this object to the dispatcher, so it is meant to be paired with an earlier
 * register().
 */
package com.alvenia.tea42.util;

import android.content.Context;
import android.content.Intent;

import com.alvenia.tea42.interfaces.LBCallBack;

public class MainTabPushProcessor implements LBCallBack {
	
	/**
	 * Built at class load, so getInstance never returns null and register and unregister always
	 * act on the same callback object.
	 */
	private static MainTabPushProcessor processor = new MainTabPushProcessor();

	private MainTabPushProcessor() {
	}
	
	public static MainTabPushProcessor getInstance() {
		return processor;
	}
	
	/**
	 * Each action registered here needs a matching branch in handleBroadcast, or its broadcasts
	 * arrive and change nothing.
	 */
	public void register() {
		LBDispatcher.instance().register(this, "com.alvenia.tea42.push.action_badge_line_need_confirm");
		LBDispatcher.instance().register(this, "com.alvenia.tea42.push.action_badge_line_be_confirm");
		LBDispatcher.instance().register(this, "com.alvenia.tea42.push.friend_impression_4_xxx");
		LBDispatcher.instance().register(this, "com.alvenia.tea42.push.friend_add_tag_4_xxx");
		LBDispatcher.instance().register(this, "com.alvenia.tea42.push.friend_role_change");
		LBDispatcher.instance().register(this, "com.alvenia.tea42.push.action_badge_recommend");
		LBDispatcher.instance().register(this, "com.alvenia.tea42.push.recommend_sys");
		LBDispatcher.instance().register(this, "com.alvenia.tea42.push.action_badge_line");
	}
	
	public void unregister() {
		LBDispatcher.instance().unregister(this);
	}
	
	@Override
	public void handleBroadcast(Context context, Intent intent) {
		// getAction() is dereferenced directly, so an intent without an action throws
		// NullPointerException here.
		if (intent.getAction().equals("com.alvenia.tea42.push.action_badge_line_need_confirm")) {
			TabBadgeUtil.updateTab1();
		} else if (intent.getAction().equals("com.alvenia.tea42.push.action_badge_line_be_confirm")) {
			TabBadgeUtil.updateTab1();
		} else if (intent.getAction().equals("com.alvenia.tea42.push.friend_impression_4_xxx")) {
			TabBadgeUtil.updateTab1();
		} else if (intent.getAction().equals("com.alvenia.tea42.push.friend_add_tag_4_xxx")) {
			TabBadgeUtil.updateTab1();
		} else if (intent.getAction().equals("com.alvenia.tea42.push.friend_role_change")) {
			TabBadgeUtil.updateTab1();
		} else if (intent.getAction().equals("com.alvenia.tea42.push.action_badge_recommend")) {
			TabBadgeUtil.updateTab2();
		} else if (intent.getAction().equals("com.alvenia.tea42.push.recommend_sys")) {
			TabBadgeUtil.updateTab2();
		} else if (intent.getAction().equals("com.alvenia.tea42.push.action_badge_line")) {
			TabBadgeUtil.updateTab2();
		}
	}
	
}
