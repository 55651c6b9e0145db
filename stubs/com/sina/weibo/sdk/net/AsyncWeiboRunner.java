// Stand-in for the Weibo SDK's open-API caller (com.sina.weibo.sdk 3.x, not on Maven Central). It sends the request
// to the given URL over HTTP on a background thread and answers the listener on the main thread: onComplete with
// the body of a 2xx answer, else onWeiboException. Weibo's own users/show.json can't be reached here: it is answered
// from the run's settings, as the sign-in (SsoHandler) is: for the uid and token of tea42.weibo.uid /
// tea42.weibo.token, the user {id, idstr, name, screen_name, gender, avatar_hd} of tea42.weibo.name (default
// "weibo_" + uid), tea42.weibo.gender (m, f or n; default n) and tea42.weibo.avatar (an image URL; default none).
package com.sina.weibo.sdk.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.exception.WeiboException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncWeiboRunner {
    public AsyncWeiboRunner(Context context) {
    }

    public void requestAsync(final String url, final WeiboParameters params, final String httpMethod,
                             final RequestListener listener) {
        new Thread("weibo-request") {
            public void run() {
                String body = null;
                WeiboException error = null;
                try {
                    body = url.endsWith("/2/users/show.json") ? userShow(params)
                            : request(url, params.encode(), "POST".equalsIgnoreCase(httpMethod));
                } catch (Exception e) {
                    error = new WeiboException(url + ": " + e, e);
                }
                final String b = body;
                final WeiboException err = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        if (err != null) {
                            listener.onWeiboException(err);
                        } else {
                            listener.onComplete(b);
                        }
                    }
                });
            }
        }.start();
    }

    /** users/show.json for the signed-in user of the settings; another uid or token answers Weibo's error. */
    private static String userShow(WeiboParameters params) throws WeiboException {
        String uid = System.getProperty("tea42.weibo.uid"), token = System.getProperty("tea42.weibo.token");
        if (uid == null || !uid.equals(params.get("uid")) || token == null || !token.equals(params.get("access_token"))) {
            throw new WeiboException("users/show.json: 21332 invalid_access_token", null);
        }
        org.json.JSONObject user = new org.json.JSONObject();
        try {
            user.put("id", Long.parseLong(uid));
            user.put("idstr", uid);
            user.put("name", System.getProperty("tea42.weibo.name", "weibo_" + uid));
            user.put("screen_name", System.getProperty("tea42.weibo.name", "weibo_" + uid));
            user.put("gender", System.getProperty("tea42.weibo.gender", "n"));
            user.put("avatar_hd", System.getProperty("tea42.weibo.avatar"));
        } catch (org.json.JSONException e) {
            throw new WeiboException("users/show.json: " + e, e);
        }
        return user.toString();
    }

    private static String request(String url, String query, boolean post) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(post || query.isEmpty() ? url : url + "?" + query)
                .openConnection();
        c.setConnectTimeout(15000);
        c.setReadTimeout(15000);
        try {
            if (post) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = c.getOutputStream();
                out.write(query.getBytes("UTF-8"));
                out.close();
            }
            int code = c.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = c.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            in.close();
            return buf.toString("UTF-8");
        } finally {
            c.disconnect();
        }
    }
}
