// Stand-in for the Weibo SDK's access token (com.sina.weibo.sdk 3.x, not on Maven Central), read from the values a
// sign-in answers with: uid, access_token, expires_in (seconds from now), refresh_token.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {
    private String uid;
    private String token;
    private String refreshToken;
    private long expiresTime;

    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        Oauth2AccessToken t = new Oauth2AccessToken();
        t.uid = values.getString("uid");
        t.token = values.getString("access_token");
        t.refreshToken = values.getString("refresh_token");
        String expiresIn = values.getString("expires_in");
        if (expiresIn != null && !expiresIn.isEmpty()) {
            t.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        }
        return t;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /** When the token expires, in milliseconds since the epoch (0 when unknown). */
    public long getExpiresTime() {
        return expiresTime;
    }
}
