/*
 * Shows the single people around the user's friends, fetched from the server and sorted by
 * SortHelper. Two SwipeRefreshLayouts wrap the list and the empty text. onPostExecute keeps only
 * one of them visible, and a pull on either reruns the same request. The sorted result goes into
 * the shared App.instance.localData.friendLevelTwo, and then the adapter's update is called with
 * null. event ignores its arguments and opens search with mode 3.
 */
package com.alvenia.tea42.ui.activity.discover.beside;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_5.SingleResourceInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.beside.matchmaker.MmBesideAdapter;
import com.alvenia.tea42.api.BesideAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.SortHelper;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.List;

/**
 * Beside 大红娘查看身边单身资源
 */

public class MmBesideActivity extends BaseActivity implements UIEventInterface{

	public Toolbar mToolbar;
	/**
	 * The list and empty-state refresh layouts. Their visibility depends on whether friendLevelTwo
	 * is empty after each load.
	 */
	public SwipeRefreshLayout mSRL,mSRLEmpty;
	public RecyclerView mRV;
	public TextView mEmptyTV;
	private MmBesideAdapter mAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_mm_beside);
		init();
	}

	public void init(){
		initView();
		loadData();
	}

	private void initView(){
		mToolbar = (Toolbar)findViewById(R.id.toolbar);
		mSRL = (SwipeRefreshLayout)findViewById(R.id.srl);
		mSRLEmpty = (SwipeRefreshLayout)findViewById(R.id.srl_empty);
		mRV = (RecyclerView)findViewById(R.id.rv);
		mEmptyTV = (TextView)findViewById(R.id.tv_empty);
		ToolbarHelper.init(this,mToolbar,true);
		mToolbar.setTitle("身边");
		mSRL.setColorSchemeColors(getResources().getColor(R.color.pink_1));
		mSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getBesideListTask();
			}
		});
		mSRLEmpty.setColorSchemeColors(getResources().getColor(R.color.pink_1));
		mSRLEmpty.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getBesideListTask();
			}
		});
		mRV.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
		mRV.setItemAnimator(new DefaultItemAnimator());
		// The divider is inset by 60dp, converted to pixels, plus the horizontal margin dimension.
		DividerItemDecoration divider = new DividerItemDecoration.Builder()
				.setOffsetLeft(ScreenUtil.dip2px(this,60)+
						getResources().getDimensionPixelOffset(R.dimen.horizontal_margin))
				.build(this);
		mRV.addItemDecoration(divider);
		mRV.setHasFixedSize(true);
		mAdapter = new MmBesideAdapter(this,null);
		mRV.setAdapter(mAdapter);
		// The empty text describes sharing nearby single people with friends and matching suitable
		// pairs.
		mEmptyTV.setText(
				  "与好友共享身边单身资源\n"
				+ "有合适的就可以牵线撮合");
	}

	private void loadData(){
		// setRefreshing is posted to each view's message queue, so it runs later on the UI thread
		// rather than during onCreate.
		mSRL.post(new Runnable() {
			@Override
			public void run() {
				mSRL.setRefreshing(true);
			}
		});
		mSRLEmpty.post(new Runnable() {
			@Override
			public void run() {
				mSRLEmpty.setRefreshing(true);
			}
		});
		getBesideListTask();
	}
	private void getBesideListTask(){
		new RestTask(mRestTaskList){
			@Override
			protected ResultJson onDoingBackground(Object... params) {
				BaseRequest request = BesideAPI.matchmakerBeside();
				return request.post();
			}

			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				// Both spinners are stopped whatever the outcome, because either layout may be the
				// one the user pulled.
				mSRL.setRefreshing(false);
				mSRLEmpty.setRefreshing(false);
				if (resultJson.getStatus()) {
					List<SingleResourceInfo> friendLevelTwoList = (List<SingleResourceInfo>)resultJson.getContent();
					// The shared field is replaced rather than appended, so each refresh discards
					// the previous results before the visibility check.
					App.instance.localData.friendLevelTwo = SortHelper.getSingleResourceInfoSortModel(friendLevelTwoList);
					mAdapter.update(null,false);
					if (EmptyUtil.isEmpty(App.instance.localData.friendLevelTwo)){
						mSRL.setVisibility(View.GONE);
						mSRLEmpty.setVisibility(View.VISIBLE);
					} else {
						mSRL.setVisibility(View.VISIBLE);
						mSRLEmpty.setVisibility(View.GONE);
					}
				} else {
					ErrorUtil.showError(resultJson);
				}
			}
		}.exec(App.instance.restExecutor);
	}

	/**
	 * The data and type arguments are not used. Every event opens the search screen in mode 3.
	 */
	@Override
	public void event(Object data, int type) {
		//单身列表界面，进入搜索，大红娘搜索好友beside中的单身
		IntentUtil.startSearchActivity(this,3);
	}
}
