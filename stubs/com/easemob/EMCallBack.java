package com.easemob;

/**
 * Stands in for the callback interface of the Easemob IM SDK. Written from the app's callers; the
 * stand-in calls it on the main looper.
 */
public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
