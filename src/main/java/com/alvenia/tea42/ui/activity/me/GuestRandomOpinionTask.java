/*
 * Fetches one random opinion for a guest in the background. On success it stores the opinion on
 * the activity and redraws the adapter with it and the stored list; on failure it shows the error.
 * No progress indicator is shown or hidden here.
 */
package com.alvenia.tea42.ui.activity.me;

import com.alvenia.tea42.api.GuestAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionRandomVo;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;

/**
 * 获取随机观点
 */
class GuestRandomOpinionTask extends RestTask {

	final MyOpinionActivity activity;

	GuestRandomOpinionTask(MyOpinionActivity activity, ArrayList list) {
		super(list);
		this.activity = activity;
	}

	@Override
	protected ResultJson onDoingBackground(Object... params) {
		return GuestAPI.randomOpinion()
				.post();
	}

	@Override
	protected void onPostExecute(ResultJson resultJson) {
		super.onPostExecute(resultJson);

		if (resultJson.getStatus()) {
			activity.mViewOptionRandomVo = (ViewOptionRandomVo) resultJson.getContent();
			// The list field is still null if this response arrives before the list task's first
			// result.
			activity.mMyOpinionAdapter.update(activity.mViewOptionRandomVo, activity.mSysPointOfViewDetailList);
		} else {
			ErrorUtil.showError(resultJson);
		}
	}
}
