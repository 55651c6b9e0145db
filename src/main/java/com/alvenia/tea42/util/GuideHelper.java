/*
 * Shows a one-time guide popup over a screen for each of three features, tracked separately for
 * each user. Each check reads a per-user flag that defaults to true, shows the popup while it is
 * still true, then stores false so later calls for the same user do nothing.
 */
package com.alvenia.tea42.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.pop.common.PopGuideMask;
import com.alvenia.tea42.ui.pop.common.PopGuideViewPager;

public class GuideHelper {

	private static final String RATE_AVATAR = "rate_avatar";	        //第一次打开自拍点评功能
	private static final String CREDIT_SCORE = "credit_score";			//第一次打开打分功能
	private static final String MATCH_MAKER_MATCH_MAKE = "match_maker_match_make";		//第一次打开做媒功能

	/**
	 * 第一次打开点评自拍功能
	 */
	public static void checkFirstInRateAvatar(View rootView) {
		if (getBooleanByUser(LocalDataHelper.getUid(), RATE_AVATAR, true)) {
			PopGuideMask mPopGuideMask = new PopGuideMask(rootView.getContext(), R.layout.g_rate_avatar);
			mPopGuideMask.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
			// The flag is cleared right after showing, not on dismissal, so the guide counts as
			// seen even if the screen closes at once.
			setBooleanByUser(LocalDataHelper.getUid(), RATE_AVATAR, false);
		}
	}
	
	/**
	 * 第一次打开信用打分功能
	 */
	public static void checkFirstInCreditScorer(View rootView) {
		if (getBooleanByUser(LocalDataHelper.getUid(), CREDIT_SCORE, true)) {
			PopGuideMask mPopGuideMask = new PopGuideMask(rootView.getContext(), R.layout.g_credit);
			mPopGuideMask.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
			setBooleanByUser(LocalDataHelper.getUid(), CREDIT_SCORE, false);
		}
	}
	
	/**
	 * 第一次打开做媒功能时显示引导页
	 */
	public static void checkFirstInMatchMake(View rootView) {
		if (getBooleanByUser(LocalDataHelper.getUid(), MATCH_MAKER_MATCH_MAKE, true)) {
			PopGuideViewPager mPopGuideMask = new PopGuideViewPager(rootView.getContext(), PopGuideViewPager.MATCH_MAKE);
			mPopGuideMask.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
			setBooleanByUser(LocalDataHelper.getUid(), MATCH_MAKER_MATCH_MAKE, false);
		}
	}
	
	/**
	 * Each user gets a separate preferences file named uu plus the id, for example uid 42 uses
	 * uu42, so another user on the same device sees the guides again.
	 */
	private static SharedPreferences getUserSP(long uid){
		return App.instance.getSharedPreferences("uu" + uid, Context.MODE_PRIVATE);
	}
	
	private static boolean getBooleanByUser(long uid, String type, boolean defValue){
		return getUserSP(uid).getBoolean(type, defValue);
	}
	
	private static void setBooleanByUser(long uid, String type, boolean value){
		// commit writes synchronously, so the flag is stored before the method returns.
		getUserSP(uid).edit().putBoolean(type, value).commit();
	}
	
}
