package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the text body of the Easemob IM SDK.
 */
public class TextMessageBody extends MessageBody {
	private final String message;

	public TextMessageBody(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	@Override
	JSONObject toJson(boolean local) throws JSONException {
		return new JSONObject().put("text", message);
	}
}
