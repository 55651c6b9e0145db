package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.easemob.exceptions.EaseMobException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the chat message of the Easemob IM SDK: type, direction, send status, body and
 * attributes (strings or ints). A new message starts as CREATE; EMChatManager.sendMessage moves it to
 * INPROGRESS and then SUCCESS or FAIL. It is Parcelable through its JSON form.
 */
public class EMMessage implements Parcelable {
	public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, CMD }

	public enum Direct { SEND, RECEIVE }

	public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

	public enum ChatType { Chat, GroupChat }

	public Direct direct;
	public Status status = Status.CREATE;
	/** Upload (send) or download (receive) progress of a file body in percent. */
	public int progress;
	/** For a sent message: the receiver has read it. For a received one: the read receipt went out. */
	public boolean isAcked;

	final Type type;
	ChatType chatType = ChatType.Chat;
	String msgId;
	String from;
	String to;
	long msgTime;
	MessageBody body;
	final Map<String, Object> attributes = new HashMap<String, Object>();

	EMMessage(Type type) {
		this.type = type;
		msgId = UUID.randomUUID().toString();
		msgTime = System.currentTimeMillis();
	}

	public static EMMessage createSendMessage(Type type) {
		EMMessage message = new EMMessage(type);
		message.direct = Direct.SEND;
		message.from = EMChatManager.getInstance().user;
		return message;
	}

	/** A message as received from another account (from and time are set by the caller). */
	public static EMMessage createReceiveMessage(Type type) {
		EMMessage message = new EMMessage(type);
		message.direct = Direct.RECEIVE;
		message.status = Status.SUCCESS;
		return message;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}

	public Type getType() {
		return type;
	}

	public MessageBody getBody() {
		return body;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	/** Sets the receiver: a user, or the group for a group chat. */
	public void setReceipt(String to) {
		this.to = to;
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public String getMsgId() {
		return msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}

	public void setAttribute(String name, int value) {
		attributes.put(name, value);
	}

	public String getStringAttribute(String name) throws EaseMobException {
		Object value = attributes.get(name);
		if (value == null)
			throw new EaseMobException("no attribute " + name);
		return value.toString();
	}

	public String getStringAttribute(String name, String defaultValue) {
		Object value = attributes.get(name);
		return value == null ? defaultValue : value.toString();
	}

	/** Throws ClassCastException when the attribute was set as a string. */
	public int getIntAttribute(String name, int defaultValue) {
		Object value = attributes.get(name);
		return value == null ? defaultValue : (Integer) value;
	}

	/** The message as JSON; local=true keeps this device's state (direction, status, local paths). */
	JSONObject toJson(boolean local) throws JSONException {
		JSONObject o = new JSONObject().put("id", msgId).put("from", from).put("to", to).put("time", msgTime)
				.put("type", type.name()).put("chatType", chatType.name()).put("attrs", new JSONObject(attributes))
				.put("body", body == null ? null : body.toJson(local));
		if (local)
			o.put("direct", direct.name()).put("status", status.name()).put("acked", isAcked);
		return o;
	}

	/** Without stored state the message counts as received and delivered. */
	static EMMessage fromJson(JSONObject o) throws JSONException {
		EMMessage message = new EMMessage(Type.valueOf(o.getString("type")));
		message.msgId = o.getString("id");
		message.from = o.optString("from", null);
		message.to = o.optString("to", null);
		message.msgTime = o.optLong("time");
		message.chatType = ChatType.valueOf(o.optString("chatType", ChatType.Chat.name()));
		message.direct = Direct.valueOf(o.optString("direct", Direct.RECEIVE.name()));
		message.status = Status.valueOf(o.optString("status", Status.SUCCESS.name()));
		message.isAcked = o.optBoolean("acked");
		JSONObject attrs = o.optJSONObject("attrs");
		if (attrs != null) {
			for (Iterator<String> names = attrs.keys(); names.hasNext();) {
				String name = names.next();
				Object value = attrs.get(name);
				message.attributes.put(name, value instanceof Integer ? value : value.toString());
			}
		}
		JSONObject body = o.optJSONObject("body");
		message.body = MessageBody.fromJson(message.type, body != null ? body : new JSONObject());
		return message;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		try {
			dest.writeString(toJson(true).toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
		@Override
		public EMMessage createFromParcel(Parcel source) {
			try {
				return fromJson(new JSONObject(source.readString()));
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public EMMessage[] newArray(int size) {
			return new EMMessage[size];
		}
	};
}
