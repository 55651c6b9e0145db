// Stand-in for the Getui push SDK's entry point (com.igexin.sdk, not on Maven Central). initialize gives this
// installation a client id (kept in the app's preferences) and hands it to the app the way the app's push receiver
// reads it: a broadcast within the app's package, action ACTION, extras "action" = 10002 and "clientid". Then a
// background thread asks the stand-in server (server/PushRoutes: GET /push/poll?cid=) for the payloads queued for
// this client id every POLL_MS, and hands each over the same way: "action" = 10001, "payload" = its bytes. The
// broadcasts are sent from the main thread. The server's address is the system property tea42.api.server (else the
// environment variable TEA42_API_SERVER, else this machine). The app's manifest registers its receiver for ACTION.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

public class PushManager {
    public static final String ACTION = "com.igexin.sdk.action.PUSH";
    private static final long POLL_MS = 3000;
    private static final PushManager instance = new PushManager();

    private volatile Context context;
    private volatile String clientId;
    private Thread poller;

    public static PushManager getInstance() {
        return instance;
    }

    public synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("igexin", Context.MODE_PRIVATE);
        String cid = prefs.getString("clientid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", cid).apply();
        }
        clientId = cid;
        Intent intent = new Intent(ACTION).putExtra("action", 10002).putExtra("clientid", cid);
        deliver(intent);
        if (poller == null) {
            poller = new Thread("push-poll") {
                private boolean failing;

                public void run() {
                    while (true) {
                        try {
                            JSONArray payloads = new JSONObject(poll(clientId)).getJSONArray("content");
                            for (int i = 0; i < payloads.length(); i++) {
                                deliver(new Intent(ACTION).putExtra("action", 10001)
                                        .putExtra("payload", payloads.getString(i).getBytes("UTF-8")));
                            }
                            failing = false;
                        } catch (Exception e) {
                            if (!failing) {
                                Log.w("PushManager", "poll failed: " + e);
                            }
                            failing = true;
                        }
                        try {
                            Thread.sleep(POLL_MS);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            };
            poller.setDaemon(true);
            poller.start();
        }
    }

    private void deliver(final Intent intent) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Context c = context;
                c.sendBroadcast(intent.setPackage(c.getPackageName()));
            }
        });
    }

    private static String poll(String cid) throws Exception {
        String server = System.getProperty("tea42.api.server");
        if (server == null || server.isEmpty()) {
            server = System.getenv("TEA42_API_SERVER");
        }
        if (server == null || server.isEmpty()) {
            server = "http://127.0.0.1:8042";
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server + "/push/poll?cid="
                + URLEncoder.encode(cid, "UTF-8")).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        try {
            if (c.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + c.getResponseCode());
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
            return buf.toString("UTF-8");
        } finally {
            c.disconnect();
        }
    }
}
