/*
 * Click listener that calls IntentUtil.startFriendInviteContactActivity with the Context stored at
 * construction; the clicked View is ignored.
 */
package com.alvenia.tea42.listener;

import android.content.Context;
import android.view.View;

import com.alvenia.tea42.util.IntentUtil;

public class FriendInviteListener implements View.OnClickListener {
	private Context context;

	public FriendInviteListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startFriendInviteContactActivity(context);
	}
}
