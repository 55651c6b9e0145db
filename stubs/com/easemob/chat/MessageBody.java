package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the message body base type of the Easemob IM SDK. Bodies travel to the relay server
 * and into the local store as JSON; local=true adds what only this device knows (local paths).
 */
public abstract class MessageBody {
	abstract JSONObject toJson(boolean local) throws JSONException;

	static MessageBody fromJson(EMMessage.Type type, JSONObject o) {
		switch (type) {
		case TXT:
			return new TextMessageBody(o.optString("text"));
		case LOCATION:
			return new LocationMessageBody(o.optString("address"), o.optDouble("lat"), o.optDouble("lng"));
		case CMD:
			return new CmdMessageBody(o.optString("action"));
		default:
			FileMessageBody body = type == EMMessage.Type.IMAGE ? new ImageMessageBody(null)
					: type == EMMessage.Type.VOICE ? new VoiceMessageBody(null, 0) : new VideoMessageBody(null, null, 0, 0);
			body.read(o);
			return body;
		}
	}
}
