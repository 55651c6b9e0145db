package com.easemob.chat;

/**
 * Stands in for the connection listener of the Easemob IM SDK. The stand-in's EMChatManager calls it
 * on the main looper; an error text containing "conflict" means the account logged in elsewhere.
 */
public interface ConnectionListener {
	void onConnected();

	void onDisConnected(String error);

	void onReConnected();

	void onReConnecting();

	void onConnecting(String progress);
}
