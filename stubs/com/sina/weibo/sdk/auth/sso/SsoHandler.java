// Stand-in for the Weibo SDK's sign-in through the Weibo app (com.sina.weibo.sdk 3.x, not on Maven Central). There
// is no Weibo app on this machine: authorize answers the listener on the main thread with the values a run gives
// as system properties: tea42.weibo.uid, tea42.weibo.token, tea42.weibo.expires_in (seconds),
// tea42.weibo.refresh_token. Without a uid and a token the user is taken to have cancelled (onCancel).
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(final WeiboAuthListener listener) {
        final Bundle values = new Bundle();
        values.putString("uid", System.getProperty("tea42.weibo.uid"));
        values.putString("access_token", System.getProperty("tea42.weibo.token"));
        values.putString("expires_in", System.getProperty("tea42.weibo.expires_in"));
        values.putString("refresh_token", System.getProperty("tea42.weibo.refresh_token"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (isEmpty(values.getString("uid")) || isEmpty(values.getString("access_token"))) {
                    listener.onCancel();
                } else {
                    listener.onComplete(values);
                }
            }
        });
    }

    /** The answer never comes through an activity result here, so there is nothing to forward. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
