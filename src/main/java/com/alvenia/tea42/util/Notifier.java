/*
 * Shows toasts and posts status-bar notifications. Chat and system posts use fixed tag and id
 * pairs ("chat"/17, "sys"/11), so a new post replaces the previous one of its kind, and the clear
 * methods cancel by the same pairs. notifyChat chooses the target screen, title and alert
 * defaults, then hands everything to n.
 */
package com.alvenia.tea42.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alvenia.domain.vo.serverVo.v_1_7.ChatUserVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.WelcomeActivity;
import com.alvenia.tea42.ui.activity.message.ChatActivity;

public class Notifier {
	/**
	 * A null message is skipped, and the toast always uses the application context.
	 */
	public static void t(String message) {
		if (message != null) {
            Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show();
        }
	}
	
	/**
	 * flag and defaults are bit masks set directly on the notification, and the ticker shows
	 * content rather than title.
	 */
	public static void n(Context context, String title, String content, PendingIntent pending, int flag, int defaults, int icon, String tag, int id) {
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification();
		notification.icon = icon;
		notification.defaults = defaults;
		notification.flags = flag;
		notification.when = System.currentTimeMillis();
		notification.tickerText = content;
		notification.setLatestEventInfo(context, title, content, pending);
		mNotificationManager.notify(tag, id, notification);
	}
	
	public static void notifyChat(Context context, String cid, String msg) {
		Intent toIntent = null;
		// When App.instance.running is set, a tap opens the chat screen directly; otherwise it
		// opens WelcomeActivity with menu_number 2. Both routes carry the chat user id.
		if(App.instance.running) {
			toIntent = new Intent(context, ChatActivity.class);
		} else {
			toIntent = new Intent(context, WelcomeActivity.class);
			toIntent.putExtra("menu_number", 2);
		}
		toIntent.putExtra("chat_user_id", cid);

		// FLAG_UPDATE_CURRENT reuses a matching PendingIntent and overwrites its extras with this
		// chat id.
		PendingIntent pending = PendingIntent.getActivity(context, 0, toIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		// Keeps the fixed title when the chat user is not found in memory.
		String title = "\u53c8\u53c8";
		ChatUserVo user = ImUtil.findChatUserVoInMem(cid);
		if(user != null) {
			title = user.getName();
		}
		
		// Lights are always on, and sound and vibration are added from the user's settings; for
		// example, voice on and vibrate off gives DEFAULT_LIGHTS | DEFAULT_SOUND.
		int defaults = Notification.DEFAULT_LIGHTS;
		if (PersonalOptionsUtil.getChatMessageVoiceStatus(LocalDataHelper.getUUid())) {
			defaults |= Notification.DEFAULT_SOUND;
		}
		if (PersonalOptionsUtil.getChatMessageVibrateStatus(LocalDataHelper.getUUid())) {
			defaults |= Notification.DEFAULT_VIBRATE;
		}
		n(context, title, msg, pending, Notification.FLAG_AUTO_CANCEL,
				defaults, R.drawable.logo_small, "chat", 17);
	}
	
	public static void notifySys(Context context, String msg, Intent intent) {
		PendingIntent pending = PendingIntent.getActivity(App.instance, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		n(context, "\u53c8\u53c8", msg, pending, Notification.FLAG_AUTO_CANCEL,
				Notification.DEFAULT_LIGHTS|Notification.DEFAULT_SOUND|Notification.DEFAULT_VIBRATE,
				R.drawable.logo_small, "sys", 11);
	}
	
	public static void clearChatNotification() {
		NotificationManager mNotificationManager = (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancel("chat", 17);
	}
	
	public static void clearSysNotification() {
		NotificationManager mNotificationManager = (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancel("sys", 11);
	}
	
	public static void clearAllNotification() {
		NotificationManager mNotificationManager = (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancelAll();
	}
}
