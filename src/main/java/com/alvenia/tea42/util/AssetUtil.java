/*
 * Reads a whole asset file into a String, returning the empty string on any failure.
 */
package com.alvenia.tea42.util;

import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AssetUtil {
	public static String getString(Resources res, String path) {
		try {
			byte[] buff = new byte[1024];
			int numread = 0;
			InputStream is = res.getAssets().open(path);
			try {
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				// Copies 1024-byte chunks until read returns 0 or -1; toString then decodes the
				// bytes with the platform default charset.
				while (true) {
					numread = is.read(buff);
					if (numread > 0) {
						os.write(buff, 0, numread);
					} else	
						break;
				}
				return os.toString();
			} finally {
				is.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			try {
				return "";
			} catch (Exception e) {
				return "";
			}
		}
	}
}
