/*
 * Loads the user's impressions in the background, showing the activity's progress indicator and
 * hiding it when the result arrives. On success the list becomes the activity's working copy,
 * which deleteItem later edits in place, and the adapter is refreshed. On failure the error is
 * shown.
 */
package com.alvenia.tea42.ui.activity.me;

import com.alvenia.tea42.api.WXAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_8.ImpressionWeiXinVo;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取好友印象
 */
class LoadImpressionTask extends RestTask {

	final MyImpressionEditActivity activity;

	LoadImpressionTask(MyImpressionEditActivity activity, ArrayList list) {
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
		return WXAPI.getImpressionByWX()
				.post();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(ResultJson resultJson) {
		super.onPostExecute(resultJson);
		activity.hideProgress();

		if (resultJson.getStatus()) {
			// The unchecked cast relies on a successful response carrying a list of
			// ImpressionWeiXinVo.
			activity.mImpressionWeiXinVoList = (List<ImpressionWeiXinVo>) resultJson.getContent();
			activity.mMyImpressionEditAdapter.update(activity.mImpressionWeiXinVoList);
		} else {
			ErrorUtil.showError(resultJson);
		}
	}
}
