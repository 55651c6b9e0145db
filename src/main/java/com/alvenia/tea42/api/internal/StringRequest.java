/*
 * Sends a multipart POST and returns the response body as a string. Failures are reported in-band:
 * a non-2xx status or a missing body gives SERVER_ERROR, and an IOException gives NETWORK_ERROR.
 * ResultJsonParser checks for these sentinel strings.
 */
package com.alvenia.tea42.api.internal;

import com.alvenia.tea42.util.L;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

public class StringRequest {

	/**
	 * ResultJsonParser compares these values with equals, so a body equal to either string is read
	 * as that error.
	 */
	public final static String SERVER_ERROR = "server_error";
	public final static String NETWORK_ERROR = "network_error";

	public StringRequest() {

	}

	/**
	 * 使用默认的header+params请求
	 * 
	 * @param entity
	 * @param url
	 * @return 响应内容，失败时为SERVER_ERROR或NETWORK_ERROR
	 */
	public String post(MultipartEntity entity, String url) {
		return post(entity, url, RequestHeaderHelper.getDefaultHeaders(),
				RequestParamsHelper.getDefaultHttpParams());
	}

	public String post(MultipartEntity entity, String url, Header[] headers,
			HttpParams params) {
		L.a("--------------------------请求--------------------------", "url -> " + url);
		HttpPost request = new HttpPost(RequestUtil.getUrl(url));
		request.setHeaders(headers);
		request.setEntity(entity);
		// A new client is made for each call and shut down in the finally block, so its
		// connections are released even when the request throws.
		HttpClient client = new DefaultHttpClient(params);
		try {
			return performRequest(request, client);
		} finally {
			client.getConnectionManager().shutdown();
		}
	}

	public String performRequest(HttpPost post, HttpClient client) {
		String result = null;
		try {
			HttpResponse response = client.execute(post);
			int status = response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();
			// Only statuses 200 to 299 that also carry a body count as success; a 204 with no
			// entity gives SERVER_ERROR.
			if ((status >= 200) && (status <= 299) && (entity != null)) {
				result = RequestUtil.inputStream2String(entity.getContent());
			} else {
				result = SERVER_ERROR;
			}
			if (entity != null) {
				// The entity is consumed on both the success and error paths so that its
				// connection is released.
				entity.consumeContent();
			}
		} catch (IOException e) {
			e.printStackTrace();
			result = NETWORK_ERROR;
		}
		return result;
	}
}
