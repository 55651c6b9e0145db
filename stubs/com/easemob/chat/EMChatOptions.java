package com.easemob.chat;

/**
 * Stands in for the chat options of the Easemob IM SDK. The stand-in shows no notifications of its
 * own (the app shows them), so the options are only kept here.
 */
public class EMChatOptions {
	boolean showNotificationInBackground = true;
	boolean noticeBySound = true;
	boolean noticedByVibrate = true;
	boolean useSpeaker = true;

	public void setShowNotificationInBackgroud(boolean show) {
		showNotificationInBackground = show;
	}

	/** Turns sound and vibration on or off together. */
	public void setNotifyBySoundAndVibrate(boolean notify) {
		noticeBySound = notify;
		noticedByVibrate = notify;
	}

	public void setNoticeBySound(boolean sound) {
		noticeBySound = sound;
	}

	public void setNoticedByVibrate(boolean vibrate) {
		noticedByVibrate = vibrate;
	}

	public void setUseSpeaker(boolean speaker) {
		useSpeaker = speaker;
	}
}
