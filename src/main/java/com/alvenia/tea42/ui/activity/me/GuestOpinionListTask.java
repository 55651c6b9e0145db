/*
 * Loads a guest's own opinion list in the background and shows progress until the result arrives.
 * On success it stores the list on the activity, redraws the adapter with it and the current
 * random opinion, and lets the activity sync the cached count. On failure it shows the error.
 */
package com.alvenia.tea42.ui.activity.me;

import com.alvenia.tea42.api.GuestAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_6.SysPointOfViewDetail;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取我的观点
 */
class GuestOpinionListTask extends RestTask {

	final MyOpinionActivity activity;

	GuestOpinionListTask(MyOpinionActivity activity, ArrayList list) {
		super(list);
		this.activity = activity;
	}

	@Override
	protected void onPre(Object[] params) {
		super.onPre(params);
		activity.showProgress(true);
	}

	@Override
	protected ResultJson onDoingBackground(Object... params) {
		return GuestAPI.getOpinionList()
				.post();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(ResultJson resultJson) {
		super.onPostExecute(resultJson);
		activity.hideProgress();

		if (resultJson.getStatus()) {
			// The unchecked cast relies on a successful response carrying a list of
			// SysPointOfViewDetail.
			activity.mSysPointOfViewDetailList = (List<SysPointOfViewDetail>) resultJson.getContent();
			activity.mMyOpinionAdapter.update(activity.mViewOptionRandomVo, activity.mSysPointOfViewDetailList);
			// Must come after the assignment above, because refreshSingleInfo reads the size of
			// the stored list.
			activity.refreshSingleInfo();
		} else {
			ErrorUtil.showError(resultJson);
		}
	}
}
