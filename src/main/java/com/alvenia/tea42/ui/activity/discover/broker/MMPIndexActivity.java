/*
 * Shows the list of matchmakers under a fixed header row. initView must set the header and adapter
 * before listMMPTask posts the request. When the request succeeds, the returned list replaces the
 * adapter's data; otherwise the error is shown.
 */
package com.alvenia.tea42.ui.activity.discover.broker;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMatchMakerItemInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.mmp.MMPIndexAdapter;
import com.alvenia.tea42.api.MMPAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;

import java.util.List;

//恋爱经纪人
public class MMPIndexActivity extends BaseActivity {

	public Toolbar mToolbar;

	private ListView mListView;
	private MMPIndexAdapter mMMPIndexAdapter;

	private List<SuperMatchMakerItemInfo> mSuperMatchMakerItemInfoList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.f_list);
		init();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Home finishes the activity, but control still falls through to the superclass handler.
		case android.R.id.home: {
			finish();
			break;
		}
		}

		return super.onOptionsItemSelected(item);

	}

	public void init() {
		initView();
		loadDate();
	}

	private void initView() {
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		mListView = (ListView) findViewById(R.id.lv_content);

		ToolbarHelper.init(this, mToolbar, true);
		mToolbar.setTitle("恋爱经纪人");

		// The header is inflated without a parent and added before setAdapter, which older
		// platform versions require for ListView headers.
		View header = getLayoutInflater().inflate(R.layout.w_mm_personal_index_header, null);
		mListView.addHeaderView(header);

		mMMPIndexAdapter = new MMPIndexAdapter();
		mListView.setAdapter(mMMPIndexAdapter);
	}

	private void loadDate() {
		listMMPTask();
	}

	public void listMMPTask() {
		// Unlike the other broker screens, this request shows no progress indicator.
		new RestTask(mRestTaskList) {

			@Override
			protected ResultJson onDoingBackground(Object... params) {
				BaseRequest baseRequest = MMPAPI.listMMP();
				return baseRequest.post();
			}

			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				if (resultJson.getStatus()) {
					// The content is cast to the list type without a check, then kept in the field
					// and handed to the adapter.
					mSuperMatchMakerItemInfoList = (List<SuperMatchMakerItemInfo>) resultJson.getContent();
					mMMPIndexAdapter.update(mSuperMatchMakerItemInfoList);
				} else {
					ErrorUtil.showError(resultJson);
				}
			}

		}.exec(App.instance.restExecutor);
	}
}
