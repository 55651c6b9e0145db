/*
 * Carries one HTTP request and its parsing rules. It holds the URL, the multipart body built at
 * construction, and the class and optional type name used to parse the reply. post() sends the
 * body through a new StringRequest and hands the response text to ResultJsonParser.
 */
package com.alvenia.tea42.api.internal;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.util.JsonUtil;
import com.alvenia.tea42.util.L;

import org.apache.http.entity.mime.MultipartEntity;

public class BaseRequest {
	private String url;
	
	private Class<?> clazz;
	
	private String typeClassName;
	
	public boolean debug;
	
	private MultipartEntity multipartEntity;
	
	public BaseRequest(String url, Class<?> clazz) {
		this(url, null, null, clazz);
	}
	
	public BaseRequest(String url, String typeClassName, Class<?> clazz) {
		this(url, null, typeClassName, clazz);
	}
	
	public BaseRequest(String url, RequestItemAppender requestAppender, Class<?> clazz) {
		this(url, requestAppender, null, clazz);
	}
	
	/**
	 * The other three constructors delegate here, passing null for the parts they omit.
	 * transform() is called once, and only its result is kept, not the appender. With no appender
	 * an empty one is transformed, so parameterless requests still post an entity.
	 */
	public BaseRequest(String url, RequestItemAppender requestAppender, String typeClassName, Class<?> clazz) {
		this.url = url;
		this.clazz = clazz;
		this.typeClassName = typeClassName;
		if (requestAppender == null) {
			multipartEntity = new RequestItemAppender().transform();
		} else {
			multipartEntity = requestAppender.transform();
		}
	}
	
	public ResultJson post() {
		return post(false);
	}
	
	public ResultJson post(boolean cache) {
		StringRequest stringRequest = new StringRequest();
		String result = stringRequest.post(multipartEntity, url);
		// The response is logged only when both the global L.debug flag and this request's own
		// flag are set.
		if (L.debug && debug) {
			L.a("---- 请求 ----", JsonUtil.formatJson(result, "    "));
		}
		return ResultJsonParser.parse(result, typeClassName, clazz);
	}
	
	/**
	 * Returns this, so calls can chain, as in
	 * SearchApi.searchSingleByIdOrName(text).debug().post().
	 */
	public BaseRequest debug() {
		this.debug = true;
		return this;
	}
}
