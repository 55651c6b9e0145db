/*
 * Shows the page data for the given user in a single list. prepare reads the user from the
 * arguments, and initView builds a LineIndexFriendAdapter for that user. loadData then makes one
 * request through MatchmakeAPI.linePageData with the user's uid and isRefresh false. On success
 * the adapter is updated with the returned MakeMatchPageData; on failure the error is shown.
 */
package com.alvenia.tea42.ui.fragment.line.matchmaker.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.line.matchmaker.LineIndexFriendAdapter;
import com.alvenia.tea42.api.MatchmakeAPI;
import com.alvenia.tea42.model.User;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1.MakeMatchPageData;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.async.RestTask;

public class LineIndexFriendFragment extends BaseFragment {

	private ListView mListView;
	LineIndexFriendAdapter mAdapter;
	MakeMatchPageData mMakeMatchPageData;

	private User mUser;

	/**
	 * The user is stored under the User class name, the key prepare reads back.
	 */
	public static LineIndexFriendFragment getInstance(User user) {
		LineIndexFriendFragment result = new LineIndexFriendFragment();
		Bundle b = new Bundle();
		b.putSerializable(User.class.getName(), user);
		result.setArguments(b);
		return result;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.f_list_simple, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	/**
	 * The adapter must exist before loadData, because the request's callback passes its result to
	 * mAdapter.update.
	 */
	public void init() {
		prepare();
		initView();
		loadData();
	}

	private void prepare() {
		mUser = (User) this.getArguments().getSerializable(User.class.getName());
	}

	private void initView() {
		mListView = (ListView) findViewById(R.id.lv_content);
		mAdapter = new LineIndexFriendAdapter(mUser);
		mListView.setAdapter(mAdapter);
	}

	private void loadData() {
		matchMakeDataTask(mUser.uid , false);
	}

	private void matchMakeDataTask(long subjectId , boolean isRefresh) {
		// Registered in mRestTaskList; the progress shown in onPre is hidden in onPostExecute
		// whatever the outcome.
		new RestTask(mRestTaskList) {
			@Override
			protected void onPre(Object[] params) {
				super.onPre(params);
				showProgress(true);
			}

			@Override
			protected ResultJson onDoingBackground(Object[] params) {
				return MatchmakeAPI.linePageData(subjectId , isRefresh).post();
			}

			@Override
			protected void onPostExecute(ResultJson result) {
				super.onPostExecute(result);
				hideProgress();
				// A true status means the content is MakeMatchPageData, which is kept in
				// mMakeMatchPageData and passed to the adapter; otherwise ErrorUtil shows the
				// error.
				if (result.getStatus()) {
					mMakeMatchPageData = (MakeMatchPageData) result.getContent();
					mAdapter.update(mMakeMatchPageData);
				} else {
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor, subjectId , isRefresh);
	}
}
