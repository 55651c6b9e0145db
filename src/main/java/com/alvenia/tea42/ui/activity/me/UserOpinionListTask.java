/*
 * Loads the signed-in user's opinion list for the given uid in the background and shows progress
 * until the result arrives. On success the list is stored on the activity, the adapter is redrawn
 * with it and the current random opinion, and the cached count is synced. On failure the error is
 * shown.
 */
package com.alvenia.tea42.ui.activity.me;

import com.alvenia.tea42.api.UserAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_6.SysPointOfViewDetail;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取我的观点
 */
class UserOpinionListTask extends RestTask {

	final MyOpinionActivity activity;
	final long uid;

	UserOpinionListTask(MyOpinionActivity activity, ArrayList list, long uid) {
		super(list);
		this.activity = activity;
		this.uid = uid;
	}

	@Override
	protected void onPre(Object[] params) {
		super.onPre(params);
		activity.showProgress(true);
	}

	@Override
	protected ResultJson onDoingBackground(Object... params) {
		// Uses the uid held from the constructor, not the parameters given to exec.
		return UserAPI.getSingleOpinionList(uid)
				.post();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(ResultJson resultJson) {
		super.onPostExecute(resultJson);
		activity.hideProgress();

		if (resultJson.getStatus()) {
			activity.mSysPointOfViewDetailList = (List<SysPointOfViewDetail>) resultJson.getContent();
			activity.mMyOpinionAdapter.update(activity.mViewOptionRandomVo, activity.mSysPointOfViewDetailList);
			// Runs after the list is stored, because refreshSingleInfo reads its size.
			activity.refreshSingleInfo();
		} else {
			ErrorUtil.showError(resultJson);
		}
	}
}
