package com.alvenia.tea42.listener;

import android.app.Activity;
import android.view.View;

/**
 * Back button of a screen: a click finishes the given activity.
 */
public class FinishListener implements View.OnClickListener {
	private Activity activity;

	public FinishListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
