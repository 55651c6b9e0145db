package com.easemob.util;

import android.content.Context;

import java.io.File;

/**
 * Stands in for the path helper of the Easemob IM SDK's utilities: folders for chat images, voice
 * and video files under the app's (external if present) files folder. EMChat.init sets the base.
 */
public class PathUtil {
	private static final PathUtil instance = new PathUtil();
	private File base;

	public static PathUtil getInstance() {
		return instance;
	}

	public void init(Context context) {
		File external = context.getExternalFilesDir(null);
		base = new File(external != null ? external : context.getFilesDir(), "easemob");
	}

	public File getImagePath() {
		return dir("image");
	}

	public File getVoicePath() {
		return dir("voice");
	}

	public File getVideoPath() {
		return dir("video");
	}

	private File dir(String name) {
		File dir = new File(base, name);
		dir.mkdirs();
		return dir;
	}
}
