package com.easemob.util;

import java.util.Locale;

/**
 * Stands in for the size formatter of the Easemob IM SDK's utilities: 512 gives "512B", 1536 gives
 * "1.50KB", 3 MiB gives "3.00MB".
 */
public class TextFormater {
	public static String getDataSize(long size) {
		if (size < 1024)
			return size + "B";
		if (size < 1024 * 1024)
			return String.format(Locale.US, "%.2fKB", size / 1024.0);
		if (size < 1024L * 1024 * 1024)
			return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
		return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
	}
}
