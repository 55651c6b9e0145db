/*
 * Launch screen that turns the start intent into shared state and then hands control to
 * WelcomePresenter. prepare registers broadcast actions, clears notifications, and reads the menu
 * number and any deep link. A "uuapp" link stores yuehuiid in App.instance.localData and a "user"
 * link stores userid there, for MainPresenter to consume. loadData starts the presenter's preload,
 * version check and login chain; in debug builds it waits until an API host is chosen. The screen
 * leaves only when a single_info_refresh broadcast arrives, then opens the main activity on the
 * stored menu number and finishes.
 */
package com.alvenia.tea42.ui.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleViewDialog;
import com.alvenia.tea42.util.ActivityHolder;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PhoneUtil;
import com.alvenia.tea42.util.StringUtil;
import com.alvenia.tea42.util.widget.ProgressIndeterminate;

public class WelcomeActivity extends BaseActivity {

	public int mMenuNumber;

	public ImageView mActivityImage;

	public ProgressIndeterminate mPb;

	private WelcomePresenter mPresenter;
	
	public long mCurrentTime;// 保留两次点击的时间

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// FLAG_TRANSLUCENT_NAVIGATION exists only from API 19 (KitKat), hence the version guard.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}

		setContentView(R.layout.a_welcome);

		// Must be created before init, because loadData calls mPresenter.prepareDataTask.
		mPresenter = new WelcomePresenter(this);

		MobclickAgent.updateOnlineConfig(this);

		init();
	}

	private void init() {
		// Receivers are registered in prepare before loadData starts any task, so a
		// single_info_refresh sent by the chain cannot arrive unheard.
		prepare();
		initView();
		loadData();
	}

	// ********************* 准备工作
	// **********************************************************

	private void prepare() {
		LBDispatcher.instance().register(this,
				"com.alvenia.tea42.action.app_pre_complete");
		LBDispatcher.instance().register(this,
				"com.alvenia.tea42.action.activity");
		LBDispatcher.instance().register(this,
				"com.alvenia.tea42.action.single_info_refresh");

		// 初始化信息
		PhoneUtil.getSysInfo(this);

		// 清空所有通知
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		nm.cancelAll();

		// 处理启动Intent
		if (getIntent() != null) {
			// Defaults to menu 1 when the extra is absent; the value is forwarded unchanged to
			// startMainActivity.
			mMenuNumber = getIntent().getIntExtra("menu_number", 1);

			// 可跳转活动
			Uri uri = getIntent().getData();
			if (uri != null) {
				String scheme = uri.getScheme();
				if (!EmptyUtil.isEmpty(scheme)) {
					// Scheme and host comparisons are exact and case-sensitive.
					if (scheme.equals("uume")) {
						String host = uri.getHost();
						if (host != null && host.equals("home")) {
							String path = uri.getPath();
							if (path != null
									&& path.equals("openapp")) {
							}
						}
					} else if (scheme.equals("uuapp")) {

						// A parameter that is not a decimal integer is ignored. The
						// value is consumed and reset to 0 by MainPresenter.processStartType.
						String yuehuiid = StringUtil.getParam(uri.toString(),
								"yuehuiid");

						try {
							App.instance.localData.yuehuiId = Integer
									.parseInt(yuehuiid);
						} catch (NumberFormatException e) {
						}

					} else if (scheme.equals("user")) {

						// As with yuehuiid, a userid that is not a decimal integer leaves
						// localData.userId as it was.
						String userid = StringUtil.getParam(uri.toString(),
								"userid");

						try {
							App.instance.localData.userId = Integer
									.parseInt(userid);
						} catch (NumberFormatException e) {
						}
					}
				}
			}
		}

		// 个推初始化
		PushManager.getInstance().initialize(App.instance);
	}

	private void initView() {
		mActivityImage = (ImageView) findViewById(R.id.iv_activity);
		mPb = (ProgressIndeterminate) findViewById(R.id.pb);
	}

	private void loadData() {
		if (Config.debug) {
			View view = LayoutInflater.from(this).inflate(R.layout.d_debug,
					null);

			final SimpleViewDialog simpleViewDialogFragment = SimpleViewDialog
					.newInstance("", null, null, view, null, false);
			simpleViewDialogFragment.setCancelable(false);

			final EditText contentET = (EditText) view
					.findViewById(R.id.et_content);
			TextView submit = (TextView) view.findViewById(R.id.tv_submit);

			final TextView ip1 = (TextView) view.findViewById(R.id.tv_ip_1);
			final TextView ip2 = (TextView) view.findViewById(R.id.tv_ip_2);

			submit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String ip = contentET.getText().toString().trim();
					// Blank or whitespace-only input only shows a toast; the dialog stays open and
					// nothing starts.
					if (EmptyUtil.isEmpty(ip)) {
						Notifier.t("IP不能为空");
					} else {
						Config.debugApi = "http://" + ip;
						mPresenter.prepareDataTask();
						// dismissAllowingStateLoss avoids the state-loss exception if the activity
						// has already saved its state.
						simpleViewDialogFragment.dismissAllowingStateLoss();
					}
				}
			});

			ip1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Config.debugApi = "http://" + ip1.getText().toString();
					mPresenter.prepareDataTask();
					simpleViewDialogFragment.dismissAllowingStateLoss();
				}
			});

			ip2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Config.debugApi = "http://" + ip2.getText().toString();
					mPresenter.prepareDataTask();
					simpleViewDialogFragment.dismissAllowingStateLoss();
				}
			});

			ShowDialogHelper.showAnyway(simpleViewDialogFragment,
					getSupportFragmentManager());
		} else {
			mPresenter.prepareDataTask();
		}
	}

	@Override
	public void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);

		// Of the three registered actions, only single_info_refresh is acted on here; it is the
		// sole way this screen moves on to the main activity.
		if (intent.getAction().equals("com.alvenia.tea42.action.single_info_refresh")) {
			IntentUtil.startMainActivity(this, mMenuNumber);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Double-press exit. mCurrentTime starts at 0, so the first press only shows the hint and
		// records the time. A press at t and another at t+600 ms closes all activities; a second
		// press at t+1500 ms shows the hint again and restarts the window.
		if ((System.currentTimeMillis() - mCurrentTime) > 1000) {
			Notifier.t("再次点击退出应用");
			mCurrentTime = System.currentTimeMillis();
		} else {
			ActivityHolder.getInstance().popAllActivity();
		}
	}

}
