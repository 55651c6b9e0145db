package com.alvenia.tea42.constant;

import android.os.Environment;

/**
 * 本地文件目录 on external storage; FileUtil.createDir makes them at start.
 */
public class FileConstants {
	public final static String DIR_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tea42";
	public final static String DIR_PHOTO = DIR_ROOT + "/photo";
}
