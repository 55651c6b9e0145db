/*
 * Shows one user's impression list and a bottom action button that depends on who is being viewed.
 * The int extra view_type picks the mode: 1 shows the logged-in user from LocalDataHelper, and any
 * other value shows the User passed as a serializable extra. onCreate runs prepare, initView and
 * loadData in that order, because initView reads mViewType and mUser, and loadData needs the
 * adapter that initView creates. Two local broadcasts re-run loadData, and one bottom button posts
 * a request through a RestTask.
 */
package com.alvenia.tea42.ui.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.me.single.ImpressionAdapter;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.model.User;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_6.ImpressionRichVo;
import com.alvenia.domain.vo.serverVo.v_1_8.ImpressionWeiXinVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.BtnBuilder;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;

import java.util.List;

public class ImpressionActivity extends BaseActivity {

	/**
	 * Must be present for any view type other than 1, where updateBottom reads its flags and
	 * lists; view type 1 never reads it.
	 */
	User mUser;
	private int mViewType;

	private UUActionBar mActionBar;
	private ListView mListView;
	private LinearLayout mBottom;

	private ImpressionAdapter mImpressionAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_me_single_impression);
		init();
	}

	public void init() {
		prepare();
		initView();
		loadData();
	}

	private void prepare() {
		// A missing extra falls back to 1, the logged-in user's own view.
		mViewType = getIntent().getIntExtra("view_type", 1);
		mUser = (User) getIntent().getSerializableExtra(
				User.class.getName());

		// Both actions are routed to handleBroadcast below, which reloads the list for either one.
		LBDispatcher.instance().register(this,
				"com.alvenia.tea42.action.single_impression_refresh");
		LBDispatcher.instance().register(this,
				"com.alvenia.tea42.action.ta_impression_add");
	}

	@Override
	public void handleBroadcast(Context context, Intent intent) {
		// Both actions lead to the same reload. For view type 1 it re-reads the stored local user;
		// otherwise it hands the adapter the same mUser reference again without fetching anything.
		if (intent.getAction().equals("com.alvenia.tea42.action.single_impression_refresh")) {
			loadData();
		} else if (intent.getAction().equals("com.alvenia.tea42.action.ta_impression_add")) {
			loadData();
		}
	}

	private void initView() {
		mActionBar = (UUActionBar) findViewById(R.id.actionbar);
		mListView = (ListView) findViewById(R.id.lv_content);
		mBottom = (LinearLayout) findViewById(R.id.ll_bottom);

		// actionbar
		ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
		mActionBar.setTitle("好友印象", 0);
		mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));
		// Editing is offered only on the user's own impressions, and never to a guest.
		if (mViewType == 1 && !LocalDataHelper.isGuest()) {
			mActionBar.setRight(mActionBar.getTextView("编辑"));
			mActionBar.setRightListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					IntentUtil.startMyImpressionEditActivity(ImpressionActivity.this);
				}
			});
		}
		// bottom
		updateBottom();
		// content
		mImpressionAdapter = new ImpressionAdapter(mListView);
		mListView.setAdapter(mImpressionAdapter);
	}

	/**
	 * Runs only after initView, since mImpressionAdapter is null before that.
	 */
	private void loadData() {
		if (mViewType == 1) {
			mImpressionAdapter.update(LocalDataHelper.getUser());
		} else {
			mImpressionAdapter.update(mUser);
		}
	}

	/**
	 * Fills the bottom bar once, at view setup; the refresh broadcasts do not re-run it. In the
	 * own view a guest gets nothing through the early return, and anyone else gets a
	 * request-friends button. In another user's view a friend gets a write button. A non-friend
	 * with fateFlag or besideFlag gets an ask button only when both impression lists are null or
	 * empty: rich size 0 plus WeChat size 2 gives 2, so no button. With no flag set, nothing is
	 * added.
	 */
	private void updateBottom() {
		if (mViewType == 1) {
			if (LocalDataHelper.isGuest()) {
				return;
			}
			mBottom.removeAllViews();
			mBottom.addView(BtnBuilder.createBlackBgBtn(this,
					"请好友撰写印象", new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							IntentUtil
									.startRequestFriendImpressionActivity(ImpressionActivity.this);
						}
					}));
			mBottom.setVisibility(View.VISIBLE);
			mBottom.startAnimation(AnimationUtils.loadAnimation(ImpressionActivity.this,
					R.anim.slide_up_from_bottom));
		} else {
			if (mUser.friendFlag) {
				mBottom.removeAllViews();
				mBottom.addView(BtnBuilder.createBlackBgBtn(this,
						"撰写印象", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								IntentUtil.startIntroduceActivity(ImpressionActivity.this,
										mUser);
							}
						}));
				mBottom.setVisibility(View.VISIBLE);
				mBottom.startAnimation(AnimationUtils.loadAnimation(ImpressionActivity.this,
						R.anim.slide_up_from_bottom));
			} else if (mUser.fateFlag || mUser.besideFlag) {
				List<ImpressionRichVo> richList = mUser.impressionRichVoList;
				List<ImpressionWeiXinVo> wechatList = mUser.impressionWeiXinVoList;
				int richsize = richList == null ? 0 : richList.size();
				int wechatsize = wechatList == null ? 0 : wechatList.size();
				if (richsize + wechatsize == 0) {
					mBottom.removeAllViews();
					// sex 1 selects the first pronoun; any other value selects the second.
					String tips = mUser.sex == 1 ? "他" : "她";
					mBottom.addView(BtnBuilder.createBlackBgBtn(this, "请求"
							+ tips + "的好友添加印象", new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							requestTaFriendImpression4TaTask(mUser.uid);
						}
					}));
					mBottom.setVisibility(View.VISIBLE);
					mBottom.startAnimation(AnimationUtils.loadAnimation(ImpressionActivity.this,
							R.anim.slide_up_from_bottom));
				}
			}
		}
	}

	/**
	 * Sends the ask-for-impressions request for uid. onPre shows progress, onDoingBackground posts
	 * the request, and onPostExecute hides progress and then either toasts success or passes the
	 * failed result to ErrorUtil. The task is given mRestTaskList and runs on the app-wide
	 * restExecutor.
	 */
	final void requestTaFriendImpression4TaTask(final long uid) {

		new RestTask(mRestTaskList) {
			@Override
			protected void onPre(Object[] params) {
				super.onPre(params);
				showProgress(true);
			}

			@Override
			protected ResultJson onDoingBackground(Object[] params) {
				// Uses the captured uid; the uid passed to exec is not read here.
				return UserAPI.askTaFriendImpression4Ta(uid).post();
			}

			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				hideProgress();
				if (resultJson.getStatus()) {
					Notifier.t("请求成功");
				} else {
					ErrorUtil.showError(resultJson);
				}
			}
		}.exec(App.instance.restExecutor, uid);
	}
}
