/*
 * Fetches a random opinion for a signed-in user in the background. On success it stores the
 * opinion on the activity and redraws the adapter together with the stored list; otherwise it
 * shows the error. Unlike the list tasks, it shows no progress.
 */
package com.alvenia.tea42.ui.activity.me;

import com.alvenia.tea42.api.UserAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionRandomVo;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;

/**
 * 获取随机观点
 */
class UserRandomOpinionTask extends RestTask {

	final MyOpinionActivity activity;

	UserRandomOpinionTask(MyOpinionActivity activity, ArrayList list) {
		super(list);
		this.activity = activity;
	}

	@Override
	protected ResultJson onDoingBackground(Object... params) {
		return UserAPI.randomOpinion()
				.post();
	}

	@Override
	protected void onPostExecute(ResultJson resultJson) {
		super.onPostExecute(resultJson);

		if (resultJson.getStatus()) {
			activity.mViewOptionRandomVo = (ViewOptionRandomVo) resultJson.getContent();
			// The list field is still null if the list task has not finished yet.
			activity.mMyOpinionAdapter.update(activity.mViewOptionRandomVo, activity.mSysPointOfViewDetailList);
		} else {
			ErrorUtil.showError(resultJson);
		}
	}
}
