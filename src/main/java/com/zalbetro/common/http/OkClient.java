package com.zalbetro.common.http;

import com.squareup.okhttp.OkHttpClient;

public class OkClient {
    /**
     * volatile makes sure other threads see a fully built client once the field is non-null.
     */
    private volatile static OkHttpClient mClient;

    private OkClient() {
    }

    public static OkHttpClient getInstance() {
        if (null == mClient) {
            // The second null check inside the lock stops two threads from each creating a client.
            synchronized (OkClient.class) {
                if (null == mClient) {
                    mClient = new OkHttpClient();
                }
            }
        }
        return mClient;
    }
}
