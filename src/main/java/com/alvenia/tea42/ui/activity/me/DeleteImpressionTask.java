/*
 * Deletes one impression on the server in the background while the activity's progress indicator
 * is shown. On success it marks the activity for a refresh on close and removes the matching item
 * from its list; otherwise it shows the error.
 */
package com.alvenia.tea42.ui.activity.me;

import com.alvenia.tea42.api.WXAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;

/**
 * 删除好友印象
 */
class DeleteImpressionTask extends RestTask {

	final MyImpressionEditActivity activity;
	final long id;

	DeleteImpressionTask(MyImpressionEditActivity activity, ArrayList list, long id) {
		super(list);
		this.activity = activity;
		this.id = id;
	}

	@Override
	protected void onPre(Object[] params) {
		super.onPre(params);
		activity.showProgress(true);
		// Needs exec to be given the id, boxed as a Long, as its first parameter. The request
		// itself sends the constructor's id instead.
		deleteId = (Long) params[0];
	}

	@Override
	protected ResultJson onDoingBackground(Object... params) {
		return WXAPI.deleteWXImpression(id)
				.post();
	}

	private long deleteId;

	@Override
	protected void onPostExecute(ResultJson resultJson) {
		super.onPostExecute(resultJson);
		activity.hideProgress();

		if (resultJson.getStatus()) {
			activity.mRefresh = true;
			activity.deleteItem(deleteId);
		} else {
			ErrorUtil.showError(resultJson);
		}
	}
}
