/*
 * Click listener bound to one SuperMMShortInfo. Each click passes the stored Context and that same
 * info object to IntentUtil.startMMPActivity, so each item needs its own listener.
 */
package com.alvenia.tea42.listener;

import android.content.Context;
import android.view.View;

import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;
import com.alvenia.tea42.util.IntentUtil;

public class MMPListener implements View.OnClickListener {
	private SuperMMShortInfo superMMShortInfo;
	private Context context;

	public MMPListener(Context context, SuperMMShortInfo superMMShortInfo) {
		this.context = context;
		this.superMMShortInfo = superMMShortInfo;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startMMPActivity(context, superMMShortInfo);
	}
}
