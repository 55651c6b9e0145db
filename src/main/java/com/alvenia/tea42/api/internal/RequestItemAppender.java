package com.alvenia.tea42.api.internal;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;

/**
 * 收集请求参数，组装成multipart请求体
 */
public class RequestItemAppender {

	private MultipartEntity multipartEntity = new MultipartEntity();

	/**
	 * A null body (RequestParamsHelper returns null for a null value) sends no field.
	 */
	public void append(String name, ContentBody body) {
		if (body != null) {
			multipartEntity.addPart(name, body);
		}
	}

	public MultipartEntity transform() {
		return multipartEntity;
	}
}
