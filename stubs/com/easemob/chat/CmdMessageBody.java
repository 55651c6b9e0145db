package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the command (pass-through) body of the Easemob IM SDK. Command messages are not
 * stored in conversations; they are announced by the command broadcast only.
 */
public class CmdMessageBody extends MessageBody {
	public String action;

	public CmdMessageBody(String action) {
		this.action = action;
	}

	@Override
	JSONObject toJson(boolean local) throws JSONException {
		return new JSONObject().put("action", action);
	}
}
