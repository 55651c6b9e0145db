// Stand-in for Umeng in-app feedback's thread (com.umeng.fb, not on Maven Central): the user's feedback replies and
// the developers' answers, kept in this app's preferences. sync sends the user's waiting replies to the stand-in
// server (server/FeedbackRoutes: POST /fb/reply) and fetches the developer replies it has not seen yet
// (GET /fb/replies); a developer reply exists only when someone sent one to the server (POST /fb/dev).
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

public class Conversation {
    private final SharedPreferences prefs;
    private final String id;
    private final List<Reply> replies = new ArrayList<>();
    private final Object syncLock = new Object();

    public interface SyncListener {
        void onSendUserReply(List<Reply> replies);

        void onReceiveDevReply(List<DevReply> replies);
    }

    private Conversation(SharedPreferences prefs, String id) {
        this.prefs = prefs;
        this.id = id;
    }

    /** The thread of this installation, as last saved (for FeedbackAgent). */
    public static Conversation load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_fb", Context.MODE_PRIVATE);
        String id = prefs.getString("conversation", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("conversation", id).apply();
        }
        Conversation c = new Conversation(prefs, id);
        try {
            JSONArray a = new JSONArray(prefs.getString("replies", "[]"));
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                c.replies.add(o.getBoolean("dev") ? new DevReply(o.getString("content"), o.getLong("time"))
                        : new Reply(o.getString("content"), o.getLong("time"), o.getBoolean("sent")));
            }
        } catch (JSONException e) {
            Log.w("Conversation", "saved feedback unreadable", e);
        }
        return c;
    }

    public synchronized void addUserReply(String content) {
        replies.add(new Reply(content, System.currentTimeMillis(), false));
        save();
    }

    /** The thread in order of arrival (a copy). */
    public synchronized List<Reply> getReplyList() {
        return new ArrayList<>(replies);
    }

    /** Runs in the background; the listener (may be null) hears the outcome on the main thread. */
    public void sync(final SyncListener listener) {
        new Thread("feedback-sync") {
            public void run() {
                final List<Reply> sent = new ArrayList<>();
                final List<DevReply> received = new ArrayList<>();
                synchronized (syncLock) {
                    try {
                        int known = 0;
                        for (Reply r : getReplyList()) {
                            if (r instanceof DevReply) {
                                known++;
                            } else if (!r.sent) {
                                http("/fb/reply", "conversation=" + enc(id) + "&content=" + enc(r.content)
                                        + "&time=" + r.time);
                                markSent(r);
                                sent.add(r);
                            }
                        }
                        JSONArray a = http("/fb/replies?conversation=" + enc(id) + "&after=" + known, null).getJSONArray("content");
                        for (int i = 0; i < a.length(); i++) {
                            JSONObject o = a.getJSONObject(i);
                            received.add(new DevReply(o.getString("content"), o.getLong("time")));
                        }
                        addDevReplies(received);
                    } catch (IOException | JSONException e) {
                        Log.w("Conversation", "feedback sync failed", e);
                    }
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        if (listener != null) {
                            listener.onSendUserReply(sent);
                            listener.onReceiveDevReply(received);
                        }
                    }
                });
            }
        }.start();
    }

    private synchronized void markSent(Reply r) {
        r.sent = true;
        save();
    }

    private synchronized void addDevReplies(List<DevReply> received) {
        replies.addAll(received);
        save();
    }

    private void save() {
        JSONArray a = new JSONArray();
        try {
            for (Reply r : replies) {
                a.put(new JSONObject().put("content", r.content).put("time", r.time)
                        .put("dev", r instanceof DevReply).put("sent", r.sent));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs.edit().putString("replies", a.toString()).apply();
    }

    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** GET when form is null, else POST of the url-encoded form; the server's answer {status, content, errors}. */
    private static JSONObject http(String path, String form) throws IOException, JSONException {
        String server = System.getProperty("tea42.api.server");
        if (server == null || server.isEmpty()) {
            server = System.getenv("TEA42_API_SERVER");
        }
        if (server == null || server.isEmpty()) {
            server = "http://127.0.0.1:8042";
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server + path).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        try {
            if (form != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = c.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            if (c.getResponseCode() / 100 != 2) {
                throw new IOException(path + ": HTTP " + c.getResponseCode());
            }
            InputStream in = c.getInputStream();
            if ("gzip".equalsIgnoreCase(c.getContentEncoding())) {
                in = new GZIPInputStream(in);
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            in.close();
            JSONObject answer = new JSONObject(buf.toString("UTF-8"));
            if (!answer.optBoolean("status")) {
                throw new IOException(path + ": " + answer.opt("errors"));
            }
            return answer;
        } finally {
            c.disconnect();
        }
    }
}
