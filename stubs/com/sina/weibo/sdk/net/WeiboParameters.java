// Stand-in for the Weibo SDK's open-API request parameters (com.sina.weibo.sdk 3.x, not on Maven Central).
package com.sina.weibo.sdk.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class WeiboParameters {
    private final Map<String, String> values = new LinkedHashMap<>();

    public WeiboParameters(String appKey) {
    }

    public void put(String key, long value) {
        values.put(key, String.valueOf(value));
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    /** The value of a parameter (null when not given). */
    String get(String key) {
        return values.get(key);
    }

    /** The parameters as an application/x-www-form-urlencoded string. */
    String encode() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : values.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
