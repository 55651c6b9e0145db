/*
 * Shows a random opinion above the user's own opinion list, choosing guest or user endpoints from
 * the cached login state. Loading starts two tasks at once, one for the random opinion and one for
 * the list. Each stores its result on this activity and redraws the adapter with both values, so
 * either may arrive first. The list result also syncs the cached opinion count. A click reloads
 * only the random opinion, and a refresh broadcast, registered before the views are built, reloads
 * both.
 */
package com.alvenia.tea42.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.domain.vo.serverVo.v_1_6.SysPointOfViewDetail;
import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionRandomVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;

import java.util.List;

/**
 * 
 * 我的观点
 * 
 */
public class MyOpinionActivity extends BaseActivity implements com.alvenia.tea42.interfaces.IClick {

	private UUActionBar mActionBar;
	private ListView mListView;

	com.alvenia.tea42.adapter.me.single.opinion.MyOpinionAdapter mMyOpinionAdapter;
	ViewOptionRandomVo mViewOptionRandomVo;
	List<SysPointOfViewDetail> mSysPointOfViewDetailList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_list);

		init();
	}

	public void init() {
		prepare();
		initView();
		loadData();
	}

	/**
	 * Compares the loaded list size with the cached count. For example, 3 loaded against 2 cached
	 * sets the count to 3 and broadcasts a refresh, while equal values send nothing. Assumes the
	 * list has already been set.
	 */
	final void refreshSingleInfo() {
		if (mSysPointOfViewDetailList.size() != LocalDataHelper.getUser().pointViewCount) {
			LocalDataHelper.getUser().pointViewCount = mSysPointOfViewDetailList.size();
			LBDispatcher.instance().send("com.alvenia.tea42.action.single_info_refresh", null);
		}
	}

	@Override
	public void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);

		// Any other action gets only the base handling.
		if (intent.getAction().equals("com.alvenia.tea42.action.single_opinion_refresh")) {
			loadData();
		}
	}

	private void prepare() {
		LBDispatcher.instance().register(this, "com.alvenia.tea42.action.single_opinion_refresh");
	}

	private void initView() {
		mActionBar = (UUActionBar) findViewById(R.id.actionbar);
		mListView = (ListView) findViewById(R.id.lv_content);
		ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
		mActionBar.setTitle("我的观点", 0);
		mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));

		mMyOpinionAdapter = new com.alvenia.tea42.adapter.me.single.opinion.MyOpinionAdapter(this);
		mListView.setAdapter(mMyOpinionAdapter);
	}

	private void loadData() {
		// The random-opinion tasks neither show nor hide progress, so the list task's result is
		// what hides this indicator.
		showProgress(true);
		requestOpinionRandom();
		requestOpinionSelf();
	}

	private void requestOpinionRandom() {
		// isGuest is checked on each call, so a reload after the login state changes uses the
		// matching endpoint.
		if (LocalDataHelper.isGuest()) {
			getGuestRandomOpinionTask();
		} else {
			getUserRandomOpinionTask();
		}
	}

	private void requestOpinionSelf() {
		if (LocalDataHelper.isGuest()) {
			getGuestOpinionListTask();
		} else {
			getUserOpinionListTask(LocalDataHelper.getUid());
		}
	}

	@Override
	public void handleItemClick(Object userObject) {
		// Only the random opinion is fetched again, with no progress indicator, and the list is
		// left as it is.
		requestOpinionRandom();
	}

	/*
	 * 获取观点
	 */
	private void getGuestRandomOpinionTask() {
		new GuestRandomOpinionTask(this, mRestTaskList).exec(App.instance.restExecutor);
	}

	private void getUserRandomOpinionTask() {
		new UserRandomOpinionTask(this, mRestTaskList).exec(App.instance.restExecutor);
	}

	/*
	 * 获取我的观点
	 */
	private void getGuestOpinionListTask() {
		new GuestOpinionListTask(this, mRestTaskList).exec(App.instance.restExecutor);
	}

	private void getUserOpinionListTask(long uid) {
		// The uid goes to the constructor, which the request uses, and is also passed to exec.
		new UserOpinionListTask(this, mRestTaskList, uid).exec(App.instance.restExecutor, uid);
	}
}
