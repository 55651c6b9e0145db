package com.alvenia.tea42.listener;

import android.content.Context;
import android.view.View;

import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.user.UserActivity;

/**
 * A click opens the user's home page (UserActivity) for the user fixed at construction.
 */
public class UserHomeListener implements View.OnClickListener {
	private Context context;
	private User user;

	public UserHomeListener(Context context, User user) {
		this.context = context;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		UserActivity.launch(context, user);
	}
}
