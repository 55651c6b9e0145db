/*
 * Shows a user's profile info in a list and may add a bottom button for inviting approval or for
 * asking the other user to fill in details. view_type 1, the default, shows the logged-in user's
 * own info with MySingleInfoAdapter; any other value shows another user's info with
 * TaSingleInfoAdapter. Both modes read mUser from the serializable User extra, since loadData
 * passes it to the adapter and showInfoGossipTip reads its uid. A refresh broadcast either reloads
 * the local user or fetches the other user from the server and merges the result into mUser; after
 * a successful fetch, onDestroy broadcasts a follow-up action. A one-time tip dialog per logged-in
 * user points to the gossip screen.
 */
package com.alvenia.tea42.ui.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.adapter.ta.single.TaSingleInfoAdapter;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.model.User;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_8.UserInfoV1_8;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.widget.BtnBuilder;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.UserTransformer;
import com.alvenia.tea42.util.async.RestTask;

public class InfoActivity extends BaseActivity {

	private UUActionBar mActionBar;
	private ListView mListView;
	private LinearLayout mBottom;
	/**
	 * Typed as the common base so that handleBroadcast, loadData and getUserInfoTask can call
	 * update on whichever adapter initView chose.
	 */
	BaseDataAdapter mSingleInfoAdapter;

	User mUser;
	private int mViewType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_info);
		init();
	}

	public void init() {
		prepare();
		initView();
		loadData();
	}

	@Override
	public void handleBroadcast(Context context, Intent intent) {
		// The own-info refresh applies only when the shown user is the logged-in one. Otherwise
		// control falls to the second test, which fails for that action, so the broadcast is
		// ignored.
		if (intent.getAction().equals("com.alvenia.tea42.action.single_info_refresh")
				&& mUser.uid == LocalDataHelper.getUid()) {
			mSingleInfoAdapter.update(LocalDataHelper.getUser());
		} else if (intent.getAction().equals("com.alvenia.tea42.action.ta_single_info_refresh")) {
			getUserInfoTask(mUser.uid);
		}
	}

	private void prepare() {
		mViewType = getIntent().getIntExtra("view_type", 1);
		mUser = (User) getIntent().getSerializableExtra(
				User.class.getName());

		LBDispatcher.instance().register(this, "com.alvenia.tea42.action.single_info_refresh");
		LBDispatcher.instance().register(this, "com.alvenia.tea42.action.ta_single_info_refresh");
	}

	private void initView() {
		mActionBar = (UUActionBar) findViewById(R.id.actionbar);
		mListView = (ListView) findViewById(R.id.lv_content);
		mBottom = (LinearLayout) findViewById(R.id.ll_bottom);

		ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
		mActionBar.setLeftListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		if (mViewType == 1) {
			mActionBar.setTitle("我的资料", 0);
			// Guests get no bottom button in either mode.
			if (!LocalDataHelper.isGuest()) {
				mBottom.addView(BtnBuilder.createBlackBgBtn(InfoActivity.this,
						"邀请好友认可资料", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								IntentUtil
										.startFriendInfoApproveActivity(InfoActivity.this);
							}
						}));
			}
			mSingleInfoAdapter = new com.alvenia.tea42.adapter.me.single.info.MySingleInfoAdapter();
		} else {
			mActionBar.setTitle(mUser.name + "的资料", 0);
			if (!LocalDataHelper.isGuest()) {
				if (mUser.role == 1) {
					// The ask button needs all of these: not a guest, role 1, not a friend,
					// infoFinishScore under 100, and either fateFlag or userRelationStatus 5 or 6.
					// For example, score 80, not a friend and status 5 gives the button; the same
					// user at score 100 gets none.
					if (!mUser.friendFlag && mUser.infoFinishScore < 100) {
						if (mUser.fateFlag || mUser.userRelationStatus == 5
								|| mUser.userRelationStatus == 6) {
							mBottom.addView(BtnBuilder.createBlackBgBtn(
									InfoActivity.this, "请求完善资料",
									new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											requestUser2FillInfoTask(mUser.uid);
										}
									}));
						}
					}
				}
			}
			mSingleInfoAdapter = new TaSingleInfoAdapter();
		}
		mListView.setAdapter(mSingleInfoAdapter);
	}

	private void loadData() {
		// In view type 1 this shows the User extra, not LocalDataHelper.getUser(); the local user
		// is used only on the refresh broadcast.
		mSingleInfoAdapter.update(mUser);
		showInfoGossipTip();
	}

	/**
	 * Stored per logged-in uid through PreferencesUtil, so each account stops seeing the tip once
	 * it answers the dialog.
	 */
	String TIP_KEY = "info_gossip_tip";

	/**
	 * Runs on every loadData, but the dialog appears only while the flag is unset and the shown
	 * user is neither the logged-in user nor a friend.
	 */
	private void showInfoGossipTip() {
		if (!PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(),
				TIP_KEY)) {
			if (mUser.uid != LocalDataHelper.getUid() && !mUser.friendFlag) {
				SimpleDialog dialog = new SimpleDialog();
				dialog = dialog.newInstance("提示",
						"这里没有展示的，但又是你非常关心的（有可能是相对隐私的）都可以使用“打听”功能得到答案。", "去打听",
						"知道了", new IDialogInterface() {

							@Override
							public void confirm() {
								PreferencesUtil.setBooleanByUser(
										LocalDataHelper.getUid(), TIP_KEY,
										true);
								IntentUtil.startGossipIndexActivity(
										InfoActivity.this, mUser);
								// Confirm also leaves this screen after opening the gossip screen
								// for mUser.
								finish();
							}

							@Override
							public void cancel() {
								PreferencesUtil.setBooleanByUser(
										LocalDataHelper.getUid(), TIP_KEY,
										true);
							}
						});
				// Not cancelable, so the dialog closes only through confirm or cancel, and both of
				// them set the flag.
				dialog.setCancelable(false);
				dialog.show(getSupportFragmentManager(),
						SimpleDialog.class.getName());
			}
		}
	}

	/**
	 * Set only after a successful server fetch in getUserInfoTask; read in onDestroy.
	 */
	boolean refresh;
	@Override
	public void onDestroy() {
		if (refresh) {
			// Sent before super.onDestroy, and only when this screen fetched fresh data for mUser.
			LBDispatcher.instance().send("com.alvenia.tea42.action.ta_single_info_refresh_after", null);
		}
		super.onDestroy();
	}

	/**
	 * Posts the ask-for-more-info request for uid, showing progress during the call and then a
	 * toast or an ErrorUtil message.
	 */
	final void requestUser2FillInfoTask(final long uid) {

		new RestTask(mRestTaskList) {
			@Override
			protected void onPre(Object[] params) {
				super.onPre(params);
				showProgress(true);
			}

			@Override
			protected ResultJson onDoingBackground(Object[] params) {
				return UserAPI.ask4MoreInfo(uid).post();
			}

			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				hideProgress();
				if (resultJson.getStatus()) {
					Notifier.t("请求成功!");
				} else {
					ErrorUtil.showError(resultJson);
				}
			}
		}.exec(App.instance.restExecutor, uid);
	}

	/**
	 * Fetches the user's info. On success it merges the data into mUser through UserTransformer,
	 * where mUser is passed in rather than replaced, then marks refresh and re-binds the adapter.
	 * The content is cast to UserInfoV1_8, so the response must carry that type.
	 */
	private void getUserInfoTask(final long uId) {
		new RestTask(mRestTaskList) {

			@Override
			protected void onPre(Object[] params) {
				super.onPre(params);
				showProgress(true);
			}

			@Override
			protected ResultJson onDoingBackground(Object[] params) {
				return UserAPI.getSingleUserInfo(uId).post();
			}

			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				hideProgress();
				if (resultJson.getStatus()) {
					UserTransformer.userInfoV1_82User(mUser,
							(UserInfoV1_8) resultJson.getContent());
					refresh = true;
					mSingleInfoAdapter.update(mUser);
				} else {
					ErrorUtil.showError(resultJson);
				}
			}
		}.exec(App.instance.restExecutor, uId);
	}
}
