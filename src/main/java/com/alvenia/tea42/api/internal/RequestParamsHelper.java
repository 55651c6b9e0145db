/*
 * Builds the Apache HttpClient pieces that multipart requests use: a parameter set with a
 * connection timeout, and string and file parts for a form. A null value or null file gives a null
 * part.
 */
package com.alvenia.tea42.api.internal;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class RequestParamsHelper {

	/**
	 * In milliseconds, so 30 * 1000 is 30 seconds; only the connection timeout is set from it.
	 */
	private final static int DEFAULT_CONNECTION_TIMEOUT = 30 * 1000;

	public static HttpParams getDefaultHttpParams() {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params,
				DEFAULT_CONNECTION_TIMEOUT);
		return params;
	}

	public static StringBody getStringBody(Object obj) {

		StringBody sb = null;
		if (obj == null){
			sb = null;
		} else {
			try {
				// Non-String values become text by string concatenation, so a Long 42 is sent as
				// "42".
				sb = new StringBody(obj + "");
				if (obj instanceof String) {
					Charset charSet = Charset.forName("UTF-8");
					// Strings are rebuilt with an explicit UTF-8 charset, replacing the body made
					// above.
					sb = new StringBody((String) obj, charSet);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				sb = null;
			}
		}
		return sb;
	}

	public static FileBody getFileBody(String path) {
		// The path is wrapped as given, without checking that the file exists.
		final File file = new File(path);
		return getFileBody(file);
	}

	public static FileBody getFileBody(File file) {
		if (null == file) {
			return null;
		} else {
			return new FileBody(file);
		}
	}
}
