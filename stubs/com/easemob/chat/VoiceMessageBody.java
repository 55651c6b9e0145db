package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Stands in for the voice body of the Easemob IM SDK; length is in seconds.
 */
public class VoiceMessageBody extends FileMessageBody {
	int length;

	public VoiceMessageBody(File voice, int length) {
		localUrl = voice == null ? null : voice.getAbsolutePath();
		this.length = length;
	}

	public int getLength() {
		return length;
	}

	@Override
	JSONObject toJson(boolean local) throws JSONException {
		return super.toJson(local).put("length", length);
	}

	@Override
	void read(JSONObject o) {
		super.read(o);
		length = o.optInt("length");
	}
}
