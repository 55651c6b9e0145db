package com.easemob.chat;

import com.easemob.EMCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the file body base of the Easemob IM SDK (image, voice, video). The sender uploads
 * the file to the relay server (remote URL, secret = the server's file id); the receiver downloads it
 * to a local path and then calls the download callback on the main looper.
 */
public abstract class FileMessageBody extends MessageBody {
	String localUrl;
	String remoteUrl;
	String secret;
	EMCallBack downloadCallback;

	public void setDownloadCallback(EMCallBack callback) {
		downloadCallback = callback;
	}

	public String getLocalUrl() {
		return localUrl;
	}

	public String getRemoteUrl() {
		return remoteUrl;
	}

	public String getSecret() {
		return secret;
	}

	@Override
	JSONObject toJson(boolean local) throws JSONException {
		JSONObject o = new JSONObject().put("remote", remoteUrl).put("secret", secret);
		return local ? o.put("local", localUrl) : o;
	}

	void read(JSONObject o) {
		remoteUrl = o.optString("remote", null);
		secret = o.optString("secret", null);
		localUrl = o.optString("local", null);
	}
}
