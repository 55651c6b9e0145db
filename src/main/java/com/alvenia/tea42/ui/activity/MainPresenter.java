/*
 * Startup and reward handling for the main screen, reading state that App.instance.localData
 * carries across screens. processStartType picks a tab from the menu number, then opens at most
 * one target left there by WelcomeActivity's deep link parsing: a date activity page or a user
 * detail page. Each target id is reset to 0 once used, so it opens only once. processEnterprise
 * and getScoreAfterWXTask report one-off rewards; the score task also adds the amounts to the
 * local totals and broadcasts a refresh.
 */
package com.alvenia.tea42.ui.activity;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_7.ScoreMoneyVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.push.PushBadgeManager;
import com.alvenia.tea42.ui.activity.common.UUWebActivity;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.dialog.DialogHelper;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.TabBadgeUtil;
import com.alvenia.tea42.util.ToastHelper;
import com.alvenia.tea42.util.async.RestTask;

public class MainPresenter {

	private MainActivity mActivity;

	public MainPresenter(MainActivity activity) {
		this.mActivity = activity;
	}

	public void processUnread() {
		PushBadgeManager.read(mActivity);
		TabBadgeUtil.updateTabAll();
	}

	public void processStartType(int menuNumber) {

		// Only 1 to 5 select their own tab; any other value, such as 0 or 7, falls back to tab 3.
		switch (menuNumber) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			mActivity.mTabBar.setSelected(menuNumber);
			break;
		default:
			mActivity.mTabBar.setSelected(3);
			break;
		}

		/**
		 * yuehuiid不为0时，则打开活动详情
		 */
		if (App.instance.localData.yuehuiId != 0) {
			// This branch wins over the userId branch, so if both ids are set, userId stays
			// untouched and is left for a later call.
			String url = Config.getBaseApi()
					+ "/page/dateActivity/dateActivityDetail.jsp" + "?dateID="
					+ App.instance.localData.yuehuiId + "&uid="
					+ LocalDataHelper.getUid();
			// Cleared before launching so that a second call does not open the same page again.
			App.instance.localData.yuehuiId = 0;
			UUWebActivity.launch(this.mActivity, url);
		} else

		/**
		 * userId不为0时，则打开用户个人详情
		 */
		if (App.instance.localData.userId != 0) {
			/**
			 * 这里假设这个userid为单身用户信息.
			 */
			User user = new User();
			user.uid = App.instance.localData.userId;
			user.role = 1;
			UserActivity.launch(mActivity, user);
			App.instance.localData.userId = 0;
		}
	}

	public void processEnterprise() {
		/**
		 * 处理企业注册奖励现象
		 */
		if (App.instance.localData.registerVo != null
				&& App.instance.localData.registerVo.enterpriseMoney > 0) {
			// Zeroed before the dialog is shown, so the reward message appears once per registerVo
			// even if this runs again.
			App.instance.localData.registerVo.enterpriseMoney = 0;
			DialogHelper.showSimpleDialog(
					mActivity.getSupportFragmentManager(), "注册成功",
					"您已获得50个金币，“单身”身份时可以兑换一次“恋爱经纪人”服务。",
					"知道了");
		}
	}

	public void getScoreAfterWXTask() {
		new RestTask<ResultJson>(mActivity.mRestTaskList) {

			@Override
			protected ResultJson onDoingBackground(Object... objects) {
				BaseRequest request = UserAPI.getScoreAfterWX();
				return request.post();
			}

			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);

				// A failed status does nothing; no error is shown here.
				if (resultJson.getStatus()) {
					ScoreMoneyVo vo = (ScoreMoneyVo) resultJson.getContent();
					// Both conditions must hold: a score of 0, or a role other than 1, skips the
					// toast, the local updates and the broadcast.
					if (vo.getScore() > 0
							&& LocalDataHelper.getRole() == 1) {
						ToastHelper.showScore(mActivity, vo.getScore(),
								vo.getLoveValue(), vo.getMoney());

						LocalDataHelper.addScore(vo.getScore());
						LocalDataHelper.addMoney(vo.getMoney());

						// Sent only after the local score and money are updated, so receivers read
						// the new totals.
						LBDispatcher
								.instance()
								.send("com.alvenia.tea42.action.score_money_refresh",
										null);
					}
				}
			}

		}.exec(App.instance.restExecutor);
	}

}
