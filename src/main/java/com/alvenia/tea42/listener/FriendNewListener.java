/*
 * Click listener that calls IntentUtil.startFriendNewActivity with the Context stored at
 * construction, ignoring which View was clicked.
 */
package com.alvenia.tea42.listener;

import android.content.Context;
import android.view.View;

import com.alvenia.tea42.util.IntentUtil;

public class FriendNewListener implements View.OnClickListener {
	private Context context;

	public FriendNewListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startFriendNewActivity(context);
	}
}
