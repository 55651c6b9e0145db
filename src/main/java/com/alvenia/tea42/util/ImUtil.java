package com.alvenia.tea42.util;

import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.alvenia.domain.vo.serverVo.v_1_7.ChatUserVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.im.db.ChatDBHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class ImUtil {

	public static String getMsgContent(EMMessage msg) {
		// Text messages return their body text. Image, location, voice and video messages get a
		// fixed placeholder, and any other type gets a generic one, so the result is never null
		// for a known message.
		return msg.getType() == EMMessage.Type.TXT ? ((TextMessageBody) msg.getBody()).getMessage()
				: msg.getType() == EMMessage.Type.IMAGE ? "[图片]" : msg.getType() == EMMessage.Type.LOCATION ? "[位置]" : msg.getType() == EMMessage.Type.VOICE ? "[语音]"
						: msg.getType() == EMMessage.Type.VIDEO ? "[视频]" : "发来一条消息";
	}

	public static List<EMConversation> getAllConversation() {
		List<EMConversation> chatList;
		try {
			// Any exception from the SDK or while iterating yields an empty list, so callers never
			// receive null.
			Hashtable<String, EMConversation> allConversations = EMChatManager.getInstance().getAllConversations();
			chatList = Collections.synchronizedList(new ArrayList<EMConversation>());
			for (EMConversation conversation : allConversations.values()) {
				// Conversations with no messages are skipped.
				if (conversation.getAllMessages().size() != 0) chatList.add(conversation);
			}
		} catch (Exception e) {
			chatList = Collections.synchronizedList(new ArrayList<EMConversation>());
		}
		return chatList;
	}
	
	/** 获取用户名不以 smm、msg 开头的会话 */
	public static List<EMConversation> getAllSimpleConversation() {
		List<EMConversation> allConversations = getAllConversation();
		List<EMConversation> chatList = Collections.synchronizedList(new ArrayList<EMConversation>());
		for (EMConversation conversation : allConversations) {
			final String username = conversation.getUserName();
			// Prefix checks are case-sensitive; the exclusions must stay in step with the prefixes
			// other lists select.
			if (!username.startsWith("smm") && !username.startsWith("msg"))
				chatList.add(conversation);
		}
		return chatList;
	}

	/** 获取用户名以 smm 开头的会话 */
	public static List<EMConversation> getAllSmmConversations() {
		List<EMConversation> allConversations = getAllConversation();
		List<EMConversation> chatList = Collections.synchronizedList(new ArrayList<EMConversation>());
		for (EMConversation conversation : allConversations) {
			if (conversation.getUserName().startsWith("smm")) chatList.add(conversation);
		}
		return chatList;
	}
	
	/** 内存中获取聊天用户实例 */
	public static ChatUserVo findChatUserVoInMem(String cid) {
		if (App.instance.localData.chatUserVoList != null) {
			for (ChatUserVo vo : App.instance.localData.chatUserVoList) {
				if (vo.getChatUserId().equals(cid)) return vo;
			}
		}
		return null;
	}

	/** 内存中移除用户 */
	public static ChatUserVo removeChatUserVo(String cid) {
		if (App.instance.localData.chatUserVoList != null) {
			for (Iterator<ChatUserVo> iterator = App.instance.localData.chatUserVoList.iterator(); iterator.hasNext();) {
				ChatUserVo vo = iterator.next();
				if (vo.getChatUserId().equals(cid)) {
					// Removing through the iterator avoids a ConcurrentModificationException; only
					// the first matching user is removed.
					iterator.remove();
					return vo;
				}
			}
		}
		return null;
	}

	/** 从数据库中读取最近聊天用户 */
	public static void readChatUserFromDatabase() {
		// The in-memory list is replaced by the stored users before any last-message update, so
		// unsaved in-memory users are dropped.
		App.instance.localData.chatUserVoList = ChatDBHelper.instance().findAllUsers();

		// 用各会话的最后一条消息更新对应用户
		Hashtable<String, EMConversation> allConversations = EMChatManager.getInstance().getAllConversations();
		List<EMConversation> chatList = new ArrayList<EMConversation>();
		for (EMConversation conversation : allConversations.values()) {
			if (conversation.getAllMessages().size() != 0) chatList.add(conversation);
		}

		for (ChatUserVo chatUserVo : App.instance.localData.chatUserVoList) {
			for (EMConversation conversation : chatList) {
				// Users without a non-empty conversation keep their stored time and message.
				if (chatUserVo.getChatUserId().equals(conversation.getUserName())) {
					final EMMessage msg = conversation.getLastMessage();
					chatUserVo.setLastMsgTime(msg.getMsgTime());
					chatUserVo.setMsg(getMsgContent(msg));
				}
			}
		}

		// Writes the refreshed times and messages back to the database.
		ChatDBHelper.instance().saveOrUpdateUserList(App.instance.localData.chatUserVoList);
	}
	
	public static void addChatUserVo(ChatUserVo chatUserVo) {
		if (App.instance.localData.chatUserVoList == null) {
			App.instance.localData.chatUserVoList = Collections.synchronizedList(new ArrayList<ChatUserVo>());
		}
		boolean userExist = isChatUserExist(chatUserVo);
		if (!userExist) {
			// Index 0 keeps the newest user first. A user whose id already exists is ignored
			// entirely, with no nickname save, database write or broadcast.
			App.instance.localData.chatUserVoList.add(0, chatUserVo);
			// 保存对方用户昵称
			ImUtil.saveNicknameFromPref(App.instance, chatUserVo.getChatUserId(), chatUserVo.getName());
			// 数据库
			ChatDBHelper.instance().saveOrUpdateUser(chatUserVo);
			// 发送广播更新
			LBDispatcher.instance().send("com.alvenia.tea42.action.recent_chat_user_update", null);
		}
	}

	public static boolean isChatUserExist(ChatUserVo chatUserVo) {
		boolean userExist = false;
		// Requires a non-null list, which addChatUserVo ensures before calling.
		for (ChatUserVo vo : App.instance.localData.chatUserVoList) {
			if (chatUserVo.getChatUserId().equals(vo.getChatUserId())) {
				userExist = true;
				break;
			}
		}
		return userExist;
	}

	public static int getUserChatUnread() {
		int unread = 0;
		// Counts only conversations whose names do not start with "smm" or "msg".
		List<EMConversation> chatList = getAllSimpleConversation();
		for (EMConversation emConversation : chatList) {
			unread += emConversation.getUnreadMsgCount();
		}
		return unread;
	}

	public static void saveNicknameFromPref(Context context, String imAccount, String username) {
		// Mode 0 is private, and commit writes synchronously.
		context.getSharedPreferences("im_nickname", Context.MODE_PRIVATE).edit().putString(imAccount, username).commit();
	}

	public static String getNicknameFromPref(Context context, String imAccount) {
		return context.getSharedPreferences("im_nickname", Context.MODE_PRIVATE).getString(imAccount, null);
	}

	/**
	 * 获取整型属性值，属性为字符串时尝试解析，失败返回 0
	 */
	public static int getAttribute(EMMessage msg, String attribute) {
		int value = 0;
		try {
			// Throws when the attribute is stored as a string, so the string form is parsed
			// instead. For example, "12" gives 12, and "abc" or a missing attribute gives 0.
			value = msg.getIntAttribute(attribute, 0);
		} catch (Exception e) {
			String cmdStr = msg.getStringAttribute(attribute, "0");
			try {
				value = Integer.parseInt(cmdStr);
			} catch (Exception e2) {
			}
		}
		return value;
	}
}
