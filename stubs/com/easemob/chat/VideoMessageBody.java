package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Stands in for the video body of the Easemob IM SDK: the video and its thumbnail picture are both
 * uploaded; length is in seconds, the file length in bytes.
 */
public class VideoMessageBody extends FileMessageBody {
	String localThumb;
	String thumbnailUrl;
	int length;
	long fileLength;

	public VideoMessageBody(File video, String thumbPath, int length, long fileLength) {
		localUrl = video == null ? null : video.getAbsolutePath();
		localThumb = thumbPath;
		this.length = length;
		this.fileLength = fileLength;
	}

	public String getLocalThumb() {
		return localThumb;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public int getLength() {
		return length;
	}

	public long getVideoFileLength() {
		return fileLength;
	}

	@Override
	JSONObject toJson(boolean local) throws JSONException {
		JSONObject o = super.toJson(local).put("thumb", thumbnailUrl).put("length", length).put("size", fileLength);
		return local ? o.put("localThumb", localThumb) : o;
	}

	@Override
	void read(JSONObject o) {
		super.read(o);
		thumbnailUrl = o.optString("thumb", null);
		length = o.optInt("length");
		fileLength = o.optLong("size");
		localThumb = o.optString("localThumb", null);
	}
}
