/*
 * Builds outgoing text, voice, image, location and video messages and appends each one to the
 * given conversation, returning whether that happened. Every send method follows the same steps:
 * create a send message of its type, switch it to group chat when the chat type is 2, set the
 * receipt id, attach the body, then call addMessage. getPicPathByUri turns an image Uri into a
 * file path, for example one that sendPic can take, by reading the content resolver's _data column
 * or falling back to the Uri's own path.
 */
package com.alvenia.tea42.im;

import android.database.Cursor;
import android.net.Uri;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.zalbetro.common.text.emoji.EmojiParser;
import com.alvenia.tea42.App;
import com.alvenia.tea42.util.Notifier;

import java.io.File;

public class ChatSendHelper {

	 
	/**
	 * Empty content returns false without building a message, and null content throws
	 * NullPointerException at length(). Only chat type 2 means group; any other value keeps the
	 * message's default chat type.
	 */
	public static boolean sendText(EMConversation conversation, String content, String mReceiptId, int mChatType){
		boolean send = false;
		if (content.length() > 0) {
			// 创建一个文本消息
			EMMessage message = EMMessage
					.createSendMessage(EMMessage.Type.TXT);
			if (mChatType == 2) {
				message.setChatType(EMMessage.ChatType.GroupChat);
			}
			// 转换输入内容中的表情
			String parseEmojiContent = EmojiParser.emojiText(content);
			// 如果是文本消息，设置其文字内容
			TextMessageBody txtBody = new TextMessageBody(parseEmojiContent);
			// 设置消息body
			message.addBody(txtBody);
			message.setReceipt(mReceiptId);
			//添加到conversation.messages中
			conversation.addMessage(message);
			send = true;
		}
		return send;
	}

	/**
	 * length is the duration as text. A non-numeric value makes parseInt throw; the catch prints
	 * the stack trace and the method returns false.
	 */
	public static boolean sendVoice(EMConversation conversation,String id, String filePath, String length,int mChatType) {
		boolean send = false;
		// A missing file returns false before any message is created.
		if (new File(filePath).exists()) {
			try {
				EMMessage message = EMMessage
						.createSendMessage(EMMessage.Type.VOICE);
				if (mChatType == 2) {
					message.setChatType(EMMessage.ChatType.GroupChat);
				}
				message.setReceipt(id);
				int len = Integer.parseInt(length);
				VoiceMessageBody body = new VoiceMessageBody(new File(filePath), len);
				message.addBody(body);
				conversation.addMessage(message);
				send = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return send;
	}

	/**
	 * There is no file check or catch here, so this returns true whenever the body and addMessage
	 * calls return normally.
	 */
	public static boolean sendPic(EMConversation conversation,String id, String imgPath,int mChatType) {
		boolean send = false;
		// 创建一个图片消息
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
		if (mChatType == 2) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		}
		message.setReceipt(id);
		ImageMessageBody body = new ImageMessageBody(new File(imgPath));
		// 设置消息body
		message.addBody(body);
		conversation.addMessage(message);
		send = true;
		return send;
	}

	/**
	 * The address, then la and lg, are passed to LocationMessageBody in that order. Like sendPic,
	 * this returns true whenever the calls return normally.
	 */
	public static boolean sendLocation(EMConversation conversation,String id, double la, double lg,String locationAddress,int mChatType) {
		boolean send = false;
		// 创建一个位置消息
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.LOCATION);
		if (mChatType == 2) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		}

		// 设置消息body
		LocationMessageBody locBody = new LocationMessageBody(locationAddress, la,lg);
		message.addBody(locBody);
		message.setReceipt(id);
		conversation.addMessage(message);
		send = true;
		
		return send;
	}

	/**
	 * 发送视频
	 */
	public static boolean sendVideo(EMConversation mConversation, String mDstUserId,
			String filePath, String thumbPath, int length,int mChatType) {
		boolean send = false;
		final File videoFile = new File(filePath);
		if (!videoFile.exists()) {
			return send;
		}
		try {
			EMMessage message = EMMessage
					.createSendMessage(EMMessage.Type.VIDEO);
			if (mChatType == 2) {
				message.setChatType(EMMessage.ChatType.GroupChat);
			}
			message.setReceipt(mDstUserId);
			// Along with the duration and the thumbnail path, passes the file's byte size from
			// File.length().
			VideoMessageBody videoBody = new VideoMessageBody(videoFile,
					thumbPath, length, videoFile.length());
			message.addBody(videoBody);

			mConversation.addMessage(message);
			send = true;
			return send;
		} catch (Exception e) {
			e.printStackTrace();
			return send;
		}
	}

	/**
	 * Returns null after calling Notifier.t when no path is found. When there is a cursor, the
	 * _data column of its first row is read; a missing column, an empty cursor, null or the text
	 * "null" all count as not found. When the resolver gives no cursor, the Uri's path is checked
	 * as a file on disk.
	 */
	public static String getPicPathByUri(Uri selectedImage) {
		String picPath = null;
		Cursor cursor = App.instance.getContentResolver().query(selectedImage, null, null, null, null);
		if (cursor != null) {
			int columnIndex = cursor.getColumnIndex("_data");
			if (cursor.moveToFirst() && columnIndex >= 0) {
				picPath = cursor.getString(columnIndex);
			}
			cursor.close();
			cursor = null;

			if (picPath == null || picPath.equals("null")) {
				Notifier.t("找不到图片");
				return null;
			}
		} else {
			File file = new File(selectedImage.getPath());
			if (!file.exists()) {
				Notifier.t("找不到图片");
				return null;
			}

			picPath = file.getAbsolutePath();
		}
		return picPath;
	}
}
