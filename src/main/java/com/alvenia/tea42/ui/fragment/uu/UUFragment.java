/*
 * Shows a fixed-order menu of UuItemVo entries in a ListView, built locally with no network call.
 * prepare registers four push actions and creates the backing list. initView binds a new
 * UuAdapter. loadData clears and rebuilds the list from the user's guest state and role and passes
 * it to the adapter. Any of the four broadcasts, a return to the tab after more than a minute, or
 * a repeated tab tap runs loadData again.
 */
package com.alvenia.tea42.ui.fragment.uu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.model.clientVo.uu.UuItemVo;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;

import java.util.ArrayList;

/**
 * uu fragment
 *
 */
public class UUFragment extends BaseFragment {

	private ListView mListView;
	private com.alvenia.tea42.adapter.uu.UuAdapter mAdapter;
	/**
	 * One list instance, cleared and refilled by every loadData and passed to the adapter each
	 * time.
	 */
	private ArrayList<Object> uuItemVoList;
	private long lastAppearTime;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.f_uu, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	public void init() {
		// prepare must run first, since it creates the list that loadData fills.
		prepare();

		initView();
		loadData();
	}

	private void prepare() {
		LBDispatcher.instance().register(this, "com.alvenia.tea42.push.action_badge_recommend");
		LBDispatcher.instance().register(this, "com.alvenia.tea42.push.action_badge_beside_finish");
		LBDispatcher.instance().register(this, "com.alvenia.tea42.push.recommend_sys");
		LBDispatcher.instance().register(this, "com.alvenia.tea42.push.action_badge_line");
		uuItemVoList = new ArrayList<Object>();
	}

	private void initView() {
		// 配置listview
		mListView = (ListView) findViewById(R.id.lv_content);
		mAdapter = new com.alvenia.tea42.adapter.uu.UuAdapter();
		mListView.setAdapter(mAdapter);
	}

	private void loadData() {
		uuItemVoList.clear();
		// RECOMMEND always comes first. A non-guest with role 1 gets 6 items: RECOMMEND, DATING,
		// RATE, BESIDE, MMP, LINE. A guest with role 1 gets 5, without DATING. Other roles get 4:
		// RECOMMEND, RATE, BESIDE, LINE.
		uuItemVoList.add(new UuItemVo(UuItemVo.RECOMMEND, false));
		// Items keep a fixed order; DATING needs a non-guest with role 1, while MMP below
		// checks only the role.
		if (!LocalDataHelper.isGuest()
				&& LocalDataHelper.getRole() == 1) {
			uuItemVoList.add(new UuItemVo(UuItemVo.DATING,
					false));
		}
		uuItemVoList.add(new UuItemVo(UuItemVo.RATE, false));
		uuItemVoList.add(new UuItemVo(UuItemVo.BESIDE, false));
		
		if (LocalDataHelper.getRole() == 1) {
			uuItemVoList.add(new UuItemVo(UuItemVo.MMP, false));
		}
		uuItemVoList.add(new UuItemVo(UuItemVo.LINE, false));
		mAdapter.update(uuItemVoList);
	}

	@Override
	public void handleBroadcast(Context context, Intent intent) {
		// The base handler runs before the action checks.
		super.handleBroadcast(context, intent);
		// All four actions simply rebuild the list, and their strings must match those registered
		// in prepare.
		if (intent.getAction().equals("com.alvenia.tea42.push.action_badge_recommend")) {
			loadData();
		} else if (intent.getAction().equals("com.alvenia.tea42.push.action_badge_beside_finish")) {
			loadData();
		} else if (intent.getAction().equals("com.alvenia.tea42.push.recommend_sys")) {
			loadData();
		} else if (intent.getAction().equals("com.alvenia.tea42.push.action_badge_line")) {
			loadData();
		}
	}

	@Override
	public void appear(Object info) { // 切换tab页面
		super.appear(info);
		// 游客的情况不做, 其余情况下都会刷新
		if (!LocalDataHelper.isGuest()) {
			long time = System.currentTimeMillis();
			// Same one-minute rule as the news tab: 60000 ms must pass between appears before the
			// list is rebuilt.
			if (time - lastAppearTime > 60 * 1000) {
				L.e("刷新检测", "大于一分钟 切换刷新");
				loadData();
			}
			lastAppearTime = time;
		}
	}

	@Override
	public void appearRepeat(Object info) { // 重复点击tab页面
		super.appearRepeat(info);
		// Sets the base fragment's flag before rebuilding, so a further tap does nothing while it
		// stays true.
		if (!LocalDataHelper.isGuest() && !mLoadingStatus) {// 游客的时候避免去刷新,当有任务在的时候不去刷新
			mLoadingStatus = true;
			loadData();
		}
	}

}
