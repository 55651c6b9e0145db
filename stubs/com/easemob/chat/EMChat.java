package com.easemob.chat;

import android.content.Context;

import com.easemob.util.PathUtil;

/**
 * Stands in for the entry point of the Easemob IM SDK. init keeps the application context for the
 * chat manager; broadcasts of incoming messages wait until setAppInited (the app's receivers are
 * registered then).
 */
public class EMChat {
	private static final EMChat instance = new EMChat();
	Context context;
	boolean debugMode;
	boolean appInited;

	public static EMChat getInstance() {
		return instance;
	}

	/** Starts the SDK afresh for this application (as at process start: no session, no listeners). */
	public void init(Context context) {
		EMChatManager.getInstance().reset();
		appInited = false;
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		PathUtil.getInstance().init(this.context);
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	public void setAppInited() {
		appInited = true;
		EMChatManager.getInstance().flushBroadcasts();
	}
}
