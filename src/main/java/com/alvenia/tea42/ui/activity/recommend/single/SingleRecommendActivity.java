/*
 * Shows the system recommendation list for a single user. onCreate clears the recommendation
 * badge, sets up a pull-to-refresh list, and loads the list through newRecommendListTask. Pulling
 * down calls refreshRecommendListTask. Both tasks pick the guest or user endpoint from
 * LocalDataHelper.isGuest and store the response in mRecommendNewVO, which onResume pushes to the
 * adapter again. handleItemClick chooses between a registration prompt, a profile, the info screen
 * and a requirements dialog based on the tapped item's type.
 */
package com.alvenia.tea42.ui.activity.recommend.single;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.api.RecommendAPI;
import com.alvenia.tea42.model.User;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.model.clientVo.recommend.SingleRecommendTipVo;
import com.alvenia.tea42.model.clientVo.user.InfoRequireCheckVo;
import com.alvenia.domain.vo.serverVo.v_1_14.RecommendNewVO;
import com.alvenia.domain.vo.serverVo.v_1_14.RecommendUserNewVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.InfoRequireCheckDialog;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.pop.common.PopToast;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.pulllistview.PullListView;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.ToastHelper;
import com.alvenia.tea42.util.UserTransformer;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.user.InfoRequireChecker;

import java.util.List;

/**
 * 单身的 推荐列表Activity
 */
public class SingleRecommendActivity extends BaseActivity implements IClick {

	PullListView mListView;
	UUActionBar mActionBar;

	com.alvenia.tea42.adapter.recommend.single.RecommendSysAdapter mAdapter;

	TextView mEmpty;

	/**
	 * Holds the last successful response from either task; it is null until the first load
	 * succeeds.
	 */
	RecommendNewVO mRecommendNewVO;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_recommend_single);
		init();
	}

	private void init() {
		prepare();
		initView();
		loadData();
	}

	private void prepare() {
		// The recommendation badge is cleared as soon as the screen opens, before any data
		// arrives.
		com.alvenia.tea42.push.PushBadgeManager.clearBadge(com.alvenia.tea42.push.PushBadgeManager.recommendSys, "com.alvenia.tea42.push.recommend_sys");
	}

	private void initView() {
		mActionBar = (UUActionBar) findViewById(R.id.actionbar);
		mListView = (PullListView) findViewById(R.id.lv_content);

		mEmpty = (TextView) findViewById(R.id.tv_empty);
		ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
		mActionBar.setTitle("推荐", 0);
		mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));

		mListView.setPullRefreshEnable(true);
		// Load-more is off, which is why onLoadMore below is empty; only pull-to-refresh fetches
		// data.
		mListView.setPullLoadEnable(false);
		mListView.removeFooterByOutside();
		mListView.setRefreshListener(new PullListView.PullListViewRefreshListener() {

			@Override
			public void onRefresh() {
				refreshRecommendListTask();
			}

			@Override
			public void onLoadMore() {

			}
		});

		mAdapter = new com.alvenia.tea42.adapter.recommend.single.RecommendSysAdapter(this);
		mListView.setAdapter(mAdapter);
	}

	private void loadData() {
		newRecommendListTask();
	}

	@Override
	public void handleItemClick(final Object obj) {

		if (obj instanceof RecommendUserNewVo) {

			// Guests cannot open profiles. The dialog's confirm starts phone binding, and cancel
			// does nothing.
			if (LocalDataHelper.isGuest() == true) {
				SimpleDialog.newInstance("还未完成注册", "完成注册，即可查看资料。", "完成注册", null, new IDialogInterface() {

					@Override
					public void confirm() {
						IntentUtil.startBindPhoneActivity(SingleRecommendActivity.this);
					}

					@Override
					public void cancel() {

					}
				}).show(getSupportFragmentManager(), SimpleDialog.class.getName());
			} else {
				// The server item is converted to a User because the profile screen takes a User.
				RecommendUserNewVo rVo = (RecommendUserNewVo) obj;
				User user = new User();
				UserTransformer.userInfo2User(user, rVo.getRecommendUserInfo());
				IntentUtil.startSingleActivity(this, user);
			}

		} else if (obj instanceof SingleRecommendTipVo) {
			SingleRecommendTipVo tipVo = (SingleRecommendTipVo) obj;
			// FINISH_INFO opens the info editor. Any other tip type runs the avatar and credit
			// check, and the dialog appears only when some requirement is unmet; if all match, the
			// tap does nothing.
			if (tipVo.type == SingleRecommendTipVo.FINISH_INFO) {
				// base info
				IntentUtil.startInfoActivity(this, LocalDataHelper.getUser());
			} else {
				// credit
				List<InfoRequireCheckVo> check = InfoRequireChecker.avatar_Credit100(LocalDataHelper.getUser());
				if (!InfoRequireChecker.checkAllMatch(check)) {
					InfoRequireCheckDialog.newInstance(check).show(getSupportFragmentManager(), InfoRequireCheckDialog.class.getName());
				}
			}
		}
	}

	/***
	 * 获取推荐列表
	 */
	private void newRecommendListTask() {
		new RestTask(mRestTaskList) {
			@Override
			protected void onPre(final Object[] params) {
				super.onPre(params);
				// Only the first load shows the full progress indicator; a refresh relies on the
				// list's own header, which refreshComplete stops.
				showProgress(true);
			}

			@Override
			protected ResultJson onDoingBackground(final Object... params) {
				return (LocalDataHelper.isGuest() ? RecommendAPI.listGuestNewRecommend() : RecommendAPI.listUserNewRecommend()).post();
			}

			@Override
			protected void onPostExecute(final ResultJson resultJson) {
				super.onPostExecute(resultJson);
				hideProgress();
				if (resultJson.getStatus()) {
					mRecommendNewVO = (RecommendNewVO) resultJson.getContent();

					// A null body or an empty recommendation list hides the list and shows the
					// empty text.
					if ((mRecommendNewVO == null) || EmptyUtil.isEmpty(mRecommendNewVO.getRecommendUserNewVoList())) {
						mListView.setVisibility(View.GONE);
						mEmpty.setVisibility(View.VISIBLE);
					} else {
						mListView.setVisibility(View.VISIBLE);
						mEmpty.setVisibility(View.GONE);
						mAdapter.update(mRecommendNewVO.getRecommendUserNewVoList());
					}

				} else {
					ErrorUtil.showError(resultJson);
				}
			}
		}.exec(App.instance.restExecutor);
	}

	/***
	 * 刷新推荐列表
	 */
	final void refreshRecommendListTask() {
		new RestTask(mRestTaskList) {
			@Override
			protected ResultJson onDoingBackground(final Object... params) {
				return (LocalDataHelper.isGuest() ? RecommendAPI.refreshGuestNewRecommend() : RecommendAPI.refreshUserNewRecommend()).post();
			}

			@Override
			protected void onPostExecute(final ResultJson resultJson) {
				super.onPostExecute(resultJson);
				// refreshComplete is called before the status check, so the pull header also stops
				// on an error.
				mListView.refreshComplete();
				if (resultJson.getStatus()) {
					mRecommendNewVO = (RecommendNewVO) resultJson.getContent();
					// Unlike the first load, a refresh does not switch the list and empty views,
					// so an empty refresh keeps whichever view was showing.
					if (mRecommendNewVO != null) {
						mAdapter.update(mRecommendNewVO.getRecommendUserNewVoList());
						// For example, a refreshNum of 3 pops "3条 新推荐" anchored to the action bar;
						// 0 shows nothing.
						if (mRecommendNewVO.getRefreshNum() > 0) {
							new PopToast(SingleRecommendActivity.this, mRecommendNewVO.getRefreshNum() + "条 " + "新推荐").show(mActionBar, true);
						}
					}
				} else {
					ErrorUtil.showError(resultJson);
				}
			}
		}.exec(App.instance.restExecutor);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The last response is re-applied every time the screen returns to the foreground; before
		// the first load finishes, nothing is updated.
		if ((mAdapter != null) && (mRecommendNewVO != null)) {
			mAdapter.update(mRecommendNewVO.getRecommendUserNewVoList());
		}
		// This shows once per user. The info score must be above 80, so 81 qualifies and 80 does
		// not. The flag is saved before the toast, so later resumes skip it.
		if ((LocalDataHelper.getUser().infoFinishScore > 80) && !PreferencesUtil.getBooleanByUser(LocalDataHelper.getUUid(), "recommend_single_first_in")) {
			PreferencesUtil.setBooleanByUser(LocalDataHelper.getUUid(), "recommend_single_first_in", true);
			ToastHelper.showRecommend(this);
		}
	}
}
