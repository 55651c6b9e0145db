package com.alvenia.tea42.listener;

import android.content.Context;
import android.view.View;

import com.alvenia.tea42.model.User;
import com.alvenia.tea42.util.IntentUtil;

/**
 * A click opens the impression screen of the user fixed at construction, where an impression of
 * that user is written.
 */
public class AddImpressionListener implements View.OnClickListener {
	private Context context;
	private User user;

	public AddImpressionListener(Context context, User user) {
		this.context = context;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startImpressionActivity(context, user);
	}
}
