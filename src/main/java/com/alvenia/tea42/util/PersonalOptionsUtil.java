/*
 * Reads and writes per-user notification and privacy switches, all stored as booleans in the file
 * from PreferencesUtil.getUserSP, and each setter commits synchronously. Contact upload defaults
 * to off because it goes through getBooleanByUser, whose default is false. Every other switch
 * defaults to on when it has never been set.
 */
package com.alvenia.tea42.util;

public class PersonalOptionsUtil {
	
	public static void setContactsUploadStatus(long uid, boolean isOpen) {
		PreferencesUtil.setBooleanByUser(uid, "contact_open", isOpen);
	}
	
	public static boolean getContactsUploadStatus(long uid) {
		return PreferencesUtil.getBooleanByUser(uid, "contact_open");
	}
	
	/**
	 * Uses the per-user file directly instead of setBooleanByUser, but both routes write the same
	 * file, so the keys stay compatible.
	 */
	public static void setMessagePushStatus(long uid, boolean isOpen) {
		PreferencesUtil.getUserSP(uid).edit().putBoolean("message_open", isOpen).commit();
	}
	
	public static boolean getMessagePushStatus(long uid) {
		return PreferencesUtil.getUserSP(uid).getBoolean("message_open", true);
	}
	
	public static void setChatMessageNoticeStatus(long uuid, boolean isOpen) {
		PreferencesUtil.getUserSP(uuid).edit().putBoolean("chat_message_notice", isOpen).commit();
	}
	
	public static boolean getChatMessageNoticeStatus(long uuid) {
		return PreferencesUtil.getUserSP(uuid).getBoolean("chat_message_notice", true);
	}
	
	public static void setChatMessageVoiceStatus(long uuid, boolean isOpen) {
		PreferencesUtil.getUserSP(uuid).edit().putBoolean("chat_message_voice", isOpen).commit();
	}
	
	/**
	 * Notifier.notifyChat reads this switch and the vibrate switch to decide whether to add
	 * DEFAULT_SOUND and DEFAULT_VIBRATE.
	 */
	public static boolean getChatMessageVoiceStatus(long uuid) {
		return PreferencesUtil.getUserSP(uuid).getBoolean("chat_message_voice", true);
	}
	
	public static void setChatMessageVibrateStatus(long uuid, boolean isOpen) {
		PreferencesUtil.getUserSP(uuid).edit().putBoolean("chat_message_vibrate", isOpen).commit();
	}
	
	public static boolean getChatMessageVibrateStatus(long uuid) {
		return PreferencesUtil.getUserSP(uuid).getBoolean("chat_message_vibrate", true);
	}
	
	public static void setChatMessageSpeakModeStatus(long uuid, boolean isOpen) {
		PreferencesUtil.getUserSP(uuid).edit().putBoolean("chat_message_speak_mode", isOpen).commit();
	}
	
	public static boolean getChatMessageSpeakModeStatus(long uuid) {
		return PreferencesUtil.getUserSP(uuid).getBoolean("chat_message_speak_mode", true);
	}
}
