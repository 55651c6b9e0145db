package com.easemob.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for a conversation of the Easemob IM SDK: the messages with one user (or group), oldest
 * first, and the unread count. Of a stored history only the last PAGE messages are shown at first;
 * loadMoreMsgFromDB moves older pages in front of them.
 */
public class EMConversation {
	static final int PAGE = 20;

	private final String userName;
	/** Shown messages, oldest first. */
	final List<EMMessage> messages = Collections.synchronizedList(new ArrayList<EMMessage>());
	/** Stored messages older than the shown ones, oldest first. */
	final List<EMMessage> older = new ArrayList<EMMessage>();
	int unread;

	EMConversation(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public List<EMMessage> getAllMessages() {
		return messages;
	}

	public EMMessage getLastMessage() {
		synchronized (messages) {
			return messages.isEmpty() ? null : messages.get(messages.size() - 1);
		}
	}

	public EMMessage getMessage(int position) {
		return messages.get(position);
	}

	public int getUnreadMsgCount() {
		return unread;
	}

	public void resetUnsetMsgCount() {
		if (unread != 0) {
			unread = 0;
			EMChatManager.getInstance().save();
		}
	}

	/** Adds a message (once) at the end and stores the conversation. */
	public void addMessage(EMMessage message) {
		if (find(message.msgId) == null) {
			messages.add(message);
			EMChatManager.getInstance().save();
		}
	}

	/** Loads up to pageSize stored messages older than the one with beforeMsgId, oldest first. */
	public List<EMMessage> loadMoreMsgFromDB(String beforeMsgId, int pageSize) {
		List<EMMessage> page = new ArrayList<EMMessage>();
		synchronized (messages) {
			if (!messages.isEmpty() && messages.get(0).msgId.equals(beforeMsgId)) {
				page.addAll(older.subList(Math.max(0, older.size() - pageSize), older.size()));
				older.subList(older.size() - page.size(), older.size()).clear();
				messages.addAll(0, page);
			}
		}
		return page;
	}

	public List<EMMessage> loadMoreGroupMsgFromDB(String beforeMsgId, int pageSize) {
		return loadMoreMsgFromDB(beforeMsgId, pageSize);
	}

	EMMessage find(String msgId) {
		synchronized (messages) {
			for (EMMessage message : messages)
				if (message.msgId.equals(msgId))
					return message;
		}
		for (EMMessage message : older)
			if (message.msgId.equals(msgId))
				return message;
		return null;
	}
}
