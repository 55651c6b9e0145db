/*
 * Asks the server for WX data while the activity's progress indicator is shown, then hides it. On
 * success the returned WXVo is handed to IntentUtil to start the WX screen from this activity; on
 * failure the error is shown.
 */
package com.alvenia.tea42.ui.activity.me;

import com.alvenia.tea42.api.WXAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;

/**
 * 请求微信资料并打开微信页面
 */
class RequestWxInfoTask extends RestTask {

	final MyImpressionEditActivity activity;

	RequestWxInfoTask(MyImpressionEditActivity activity, ArrayList list) {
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
		return WXAPI.askImpressionByWX()
				.post();
	}

	@Override
	protected void onPostExecute(ResultJson resultJson) {
		super.onPostExecute(resultJson);
		activity.hideProgress();

		if (resultJson.getStatus()) {
			// If a successful response carried content of any other type, this cast would throw a
			// ClassCastException.
			WXVo wxVo = (WXVo) resultJson.getContent();
			IntentUtil.startWXActivity(activity, 3, 0, wxVo);

		} else {
			ErrorUtil.showError(resultJson);
		}
	}
}
