/*
 * Turns the raw string from StringRequest into a ResultJson. The two sentinel strings become
 * failed results that carry one error with code 1. Any other text is parsed as a JSON object whose
 * content, status, demacia and errors fields are copied across. The content is converted according
 * to a caller-given class, and for lists according to an item class named by string. After
 * parsing, a positive demacia value is turned into an app secret and handed to HttpSignature.
 */
package com.alvenia.tea42.api.internal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.alvenia.signature.Signature;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.ErrorInfo;
import com.alvenia.domain.util.GsonInstance;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class ResultJsonParser {

	public static ResultJson parse(String json, String itemClassName,
			Class<?> contentClazz) {
		// The sentinels are checked before parsing because they are not JSON and would fail in the
		// parser.
		if (json.equals(StringRequest.SERVER_ERROR)) {
			return buildServerErrorResultJson();
		} else if (json.equals(StringRequest.NETWORK_ERROR)) {
			return buildNetworkErrorResultJson();
		} else {
			return buildResultJson(json, itemClassName, contentClazz);
		}
	}

	/**
	 * Both error builders give status false and error code 1; only the message differs.
	 */
	private static ResultJson buildServerErrorResultJson() {
		ResultJson json = new ResultJson();
		json.setStatus(false);
		ErrorInfo error = new ErrorInfo();
		error.setCode(1);
		error.setMsg("服务器异常！");
		json.getErrors().add(error);
		return json;
	}

	private static ResultJson buildNetworkErrorResultJson() {
		ResultJson json = new ResultJson();
		json.setStatus(false);
		ErrorInfo error = new ErrorInfo();
		error.setCode(1);
		error.setMsg("当前网络异常！");
		json.getErrors().add(error);
		return json;
	}

	public static ResultJson buildResultJson(String json, String itemClassName,
			Class<?> contentClazz) {
		ResultJson j = null;
		Class itemClass = null;
		// A null item class name, or one that Class.forName cannot find, leads to a build with a
		// null item class.
		if (itemClassName == null) {
			j = ResultJsonParser.build(json, contentClazz, null);
		} else {
			try {
				itemClass = Class.forName(itemClassName);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			if (itemClass == null) {
				j = ResultJsonParser.build(json, contentClazz, null);
			} else {
				j = ResultJsonParser.build(json, contentClazz, itemClass);
			}
		}
		// Runs on every parsed result, so each response that carries a positive demacia refreshes
		// the value passed to HttpSignature.
		updateDemacia(j);
		return j;
	}

	public static void updateDemacia(ResultJson json) {
		if (json != null) {
			Long demacia = json.getDemacia();
			// A missing, zero or negative demacia leaves HttpSignature untouched.
			if (demacia != null && demacia > 0) {
				HttpSignature.put("" + Signature.instance.getAppSecret(demacia,
						System.currentTimeMillis()));
			}
		}
	}

	public static <T> ResultJson build(String json, Class<T> contentClazz,
			Class itemClass) {
		ResultJson jx = new ResultJson();
		JsonParser parser = new JsonParser();
		JsonElement ele = parser.parse(json);
		// The top-level JSON must be an object; for any other JSON, getAsJsonObject throws.
		JsonObject o = ele.getAsJsonObject();
		Gson gson = GsonInstance.instance();
		{
			JsonElement e = o.get("content");
			if (e != null) {
				// The content class picks the conversion: String, Long, Integer and Boolean are
				// read directly, List or LinkedList need a JSON array, and any other class is
				// deserialized by Gson from a JSON object.
				if (contentClazz.equals(String.class)) {
					jx.setContent(e.getAsString());
				} else if (contentClazz.equals(Long.class)) {
					jx.setContent(e.getAsLong());
				} else if (contentClazz.equals(Integer.class)) {
					jx.setContent(e.getAsInt());
				} else if (contentClazz.equals(Boolean.class)) {
					jx.setContent(e.getAsBoolean());
				} else if (contentClazz.equals(List.class)
						|| contentClazz.equals(LinkedList.class)) {
					// If List content is not a JSON array, no content is set.
					if (e.isJsonArray()) {
						JsonArray arr = e.getAsJsonArray();
						// List content needs a non-null itemClass here, and every element is
						// deserialized with Gson into that class.
						if (itemClass.equals(String.class)) {
							List<String> list = new ArrayList<String>();
							for (int i = 0; i < arr.size(); i++) {
								JsonElement jsonElement = arr.get(i);
								Object itemJson = gson.fromJson(jsonElement,
										itemClass);
								list.add((String) itemJson);
							}
							jx.setContent(list);
						} else {
							List<Object> list = new ArrayList<Object>();
							for (int i = 0; i < arr.size(); i++) {
								JsonElement jsonElement = arr.get(i);
								Object itemJson = gson.fromJson(jsonElement,
										itemClass);
								list.add(itemJson);
							}
							jx.setContent(list);
						}
					}
				} else {
					jx.setContent(gson.fromJson(e.getAsJsonObject(),
							contentClazz));
				}
			}
		}
		{
			// Fields missing from the JSON keep whatever defaults ResultJson has.
			JsonElement e = o.get("status");
			if (e != null) {
				jx.setStatus(e.getAsBoolean());
			}
		}
		{
			JsonElement e = o.get("demacia");
			if (e != null) {
				jx.setDemacia(e.getAsLong());
			}
		}
		{
			JsonElement e = o.get("errors");
			if (e != null) {
				// The errors field must be a JSON array; the parsed list replaces the result's
				// error list.
				JsonArray errors = e.getAsJsonArray();
				LinkedList<ErrorInfo> errorList = new LinkedList<ErrorInfo>();
				if (errors != null) {
					Iterator<JsonElement> iter = errors.iterator();
					while (iter.hasNext()) {
						JsonElement jsonElement = iter.next();
						ErrorInfo errorInfo = gson.fromJson(jsonElement,
								ErrorInfo.class);
						errorList.add(errorInfo);
					}
				}
				jx.setErrors(errorList);
			}
		}
		return jx;
	}
}
