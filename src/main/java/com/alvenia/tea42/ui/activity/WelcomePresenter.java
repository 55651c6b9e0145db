/*
 * Startup chain behind WelcomeActivity, where each step starts from the previous step's
 * onPostExecute, so the order is fixed. First comes a background preload with a one-second
 * minimum, then a version check. The result either shows an update dialog or goes straight to
 * login; cancelling an optional update also continues to login. Login reads the saved uid and
 * token into App.instance.localData.user, fetches login info and updates the user detail. Every
 * failure path sends the user to the splash activity instead.
 */
package com.alvenia.tea42.ui.activity;

import android.os.SystemClock;
import android.view.View;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.VersionCheckVo;
import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.tea42.App;
import com.alvenia.tea42.action.UserAction;
import com.alvenia.tea42.api.AppAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.model.clientVo.user_info.AgeConfVo;
import com.alvenia.tea42.model.clientVo.user_info.BloodTypeConfVo;
import com.alvenia.tea42.model.clientVo.user_info.CarSituationConfVo;
import com.alvenia.tea42.model.clientVo.user_info.ChildSituationConfVo;
import com.alvenia.tea42.model.clientVo.user_info.CityConfVo;
import com.alvenia.tea42.model.clientVo.user_info.ConstellationConfVo;
import com.alvenia.tea42.model.clientVo.user_info.DegreeConfVo;
import com.alvenia.tea42.model.clientVo.user_info.EstateConfVo;
import com.alvenia.tea42.model.clientVo.user_info.FamilyNumberConfVo;
import com.alvenia.tea42.model.clientVo.user_info.HeightConfVo;
import com.alvenia.tea42.model.clientVo.user_info.MaritalStatueConfVo;
import com.alvenia.tea42.model.clientVo.user_info.MarriageAttitudeConfVo;
import com.alvenia.tea42.model.clientVo.user_info.MonthlyIncomeVo;
import com.alvenia.tea42.model.clientVo.user_info.NationConfVo;
import com.alvenia.tea42.model.clientVo.user_info.SexConfVo;
import com.alvenia.tea42.model.clientVo.user_info.WeightConfVo;
import com.alvenia.tea42.model.clientVo.user_info.ZodiacConfVo;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.UserTransformer;
import com.alvenia.tea42.util.async.RestTask;

public class WelcomePresenter {

	private WelcomeActivity mActivity;

	public WelcomePresenter(WelcomeActivity activity) {
		mActivity = activity;
	}

	// *************************************************************************

	/**
	 * 初始化，准备数据
	 */
	public void prepareDataTask() {
		new RestTask<ResultJson>(mActivity.mRestTaskList) {
			@Override
			protected ResultJson onDoingBackground(Object... objects) {
				try {
					// Class.forName loads each config class and runs its static initialization
					// here, off the main thread. The elapsed time then pads the wait to one
					// second: a 300 ms load sleeps 700 ms, while a 1200 ms load does not sleep.
					long begin = SystemClock.elapsedRealtime();
					Class.forName(AgeConfVo.class.getName());
					Class.forName(BloodTypeConfVo.class.getName());
					Class.forName(CarSituationConfVo.class.getName());
					Class.forName(ChildSituationConfVo.class.getName());
					Class.forName(CityConfVo.class.getName());
					Class.forName(ConstellationConfVo.class.getName());
					Class.forName(DegreeConfVo.class.getName());
					Class.forName(EstateConfVo.class.getName());
					Class.forName(FamilyNumberConfVo.class.getName());
					Class.forName(HeightConfVo.class.getName());
					Class.forName(MaritalStatueConfVo.class.getName());
					Class.forName(MarriageAttitudeConfVo.class.getName());
					Class.forName(MonthlyIncomeVo.class.getName());
					Class.forName(NationConfVo.class.getName());
					Class.forName(SexConfVo.class.getName());
					Class.forName(WeightConfVo.class.getName());
					Class.forName(ZodiacConfVo.class.getName());

					// 保证欢迎页至少显示1秒
					long end = SystemClock.elapsedRealtime() - begin;
					if (end < 1000L) {
						SystemClock.sleep(1000L - end);
					}

				} catch (Exception e) {
					// An exception skips the remaining loads and the padding, but the task still
					// returns normally, so the chain goes on to checkUpdateTask.
					e.printStackTrace();
				}

				// The result is unused; onPostExecute only uses the callback to continue the
				// chain.
				return null;
			}

			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				checkUpdateTask();
			}
		}.exec(App.instance.restExecutor);

	}

	public void checkUpdateTask() {
		new RestTask<ResultJson>(mActivity.mRestTaskList) {
			@Override
			protected ResultJson onDoingBackground(Object... objects) {
				BaseRequest request = AppAPI.versionCheck();
				return request.post();
			}

			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				if (resultJson.getStatus()) {
					VersionCheckVo versionCheckVo = (VersionCheckVo) resultJson
							.getContent();
					checkVersion(versionCheckVo);
				} else {
					// Unlike the login failures below, this path does not finish WelcomeActivity.
					IntentUtil.startSplashActivity(mActivity);
				}
			}

		}.exec(App.instance.restExecutor);
	}

	public void getLoginInfoTask() {
		new RestTask<ResultJson>(mActivity.mRestTaskList) {

			@Override
			protected ResultJson onDoingBackground(Object... objects) {
				BaseRequest request = UserAPI.getLoginInfo();
				return request.post();
			}

			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				if (resultJson.getStatus()) {
					// loginResp2User writes the response into the shared localData.user in place.
					// Success needs both a true result and a non-zero role; otherwise the user
					// must log in again.
					boolean result = UserTransformer.loginResp2User(
							App.instance.localData.user,
							(LoginResp) resultJson.getContent());
					if (result && LocalDataHelper.getRole() != 0) {
						// This path starts no activity itself; WelcomeActivity moves on only when
						// it receives single_info_refresh.
						UserAction.updateUserDetail();
					} else {
						// 登录信息无效，重新登录
						Notifier.t("请重新登录");
						IntentUtil.startSplashActivity(mActivity);
						mActivity.finish();
					}
				} else {
					ErrorUtil.showError(resultJson);
					IntentUtil.startSplashActivity(mActivity);
					mActivity.finish();
				}
			}

		}.exec(App.instance.restExecutor);
	}

	// **********************************************************************************

	/**
	 * 1 更新检查 ,2对话框逻辑,3判断逻辑
	 */
	private void checkVersion(final VersionCheckVo versionCheckVo) {

		if (versionCheckVo.getNeedUpdateFlag()) {
			// 如果需要显示版本更新，则显示
			showUpdateDialog(versionCheckVo);
		} else {
			// 开始进行状态判断
			startLogin();
		}
	}

	/**
	 * 显示更新对话框
	 */
	private void showUpdateDialog(final VersionCheckVo versionCheckVo) {

		String negative = null;
		// A forced update passes null as the negative label, so only the update choice is offered.
		if (!versionCheckVo.getForceFlag()) {
			negative = "取消";
		}

		SimpleDialog simpleDialog = SimpleDialog.newInstance("发现新版本",
				versionCheckVo.getContent(), "立即更新", negative,
				new IDialogInterface() {

					@Override
					public void confirm() {
						IntentUtil.startDownloadActivity(mActivity,
								versionCheckVo);
						// The activity is finished after starting the download, so confirming
						// never reaches login.
						mActivity.finish();
					}

					@Override
					public void cancel() {
						startLogin();
					}
				});
		// Not cancelable, so the dialog can close only through confirm or cancel; back or an
		// outside touch cannot drop the chain.
		simpleDialog.setCancelable(false);
		ShowDialogHelper.showAnyway(simpleDialog,
				mActivity.getSupportFragmentManager());
	}

	/**
	 * 如果可以自动登录则调用获取用户信息接口获取用户信息，继续完成自动登录 如果不能自动登录则跳转到SplashActivity
	 */
	private void startLogin() {

		if (autoLogin()) {
			// The progress bar is shown only on the auto-login path while the login info request
			// runs.
			mActivity.mPb.setVisibility(View.VISIBLE);

			getLoginInfoTask();

		} else {
			// 跳转至SplashActivity
			IntentUtil.startSplashActivity(mActivity);
		}
	}

	/**
	 * 判断是否可以自动登录
	 * 
	 * @return true:自动登录 false:不自动登录
	 */
	private boolean autoLogin() {
		// 获得用户信息
		long uid = PreferencesUtil.getUid();
		String token = PreferencesUtil.getToken();

		// Written into the shared user before the check, so localData.user holds the stored values
		// whether or not auto-login goes ahead.
		App.instance.localData.user.uid = uid;
		App.instance.localData.user.token = token;

		// 判断是否能自动登录
		if (uid != -1 && token != null && !"".equals(token)) {

			// A uid of -1 means none is saved; for example, uid -1, or any uid with a null or
			// empty token, returns false.
			return true;
		} else {
			return false;
		}
	}

}
