package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Stands in for the image body of the Easemob IM SDK. The relay serves the uploaded image itself as
 * the thumbnail.
 */
public class ImageMessageBody extends FileMessageBody {
	String thumbnailUrl;

	public ImageMessageBody(File image) {
		localUrl = image == null ? null : image.getAbsolutePath();
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	@Override
	JSONObject toJson(boolean local) throws JSONException {
		return super.toJson(local).put("thumb", thumbnailUrl);
	}

	@Override
	void read(JSONObject o) {
		super.read(o);
		thumbnailUrl = o.optString("thumb", null);
	}
}
