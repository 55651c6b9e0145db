/*
 * Creates the app's root and photo directories when absent; mkdirs also creates parents, and its
 * result and any exception are ignored.
 */
package com.alvenia.tea42.util;

import com.alvenia.tea42.constant.FileConstants;

import java.io.File;

public class FileUtil {
	public static void createDir()
	{
		try {
			File mRroot = new File(FileConstants.DIR_ROOT);
			if (!mRroot.exists()) {
				mRroot.mkdirs();
			}
			
			File mPhotoDir = new File(FileConstants.DIR_PHOTO);
			if (!mPhotoDir.exists()) {
				mPhotoDir.mkdirs();
			}
		} catch (Exception e) { }
	}
}
