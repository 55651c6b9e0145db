/*
 * Persists a single string in the app's private "HttpSignature" preferences under "app_key". put
 * stores it synchronously and get reads it back, returning null until put has run.
 * RequestHeaderHelper parses this value for its carry_zhou header.
 */
package com.alvenia.tea42.api.internal;

import android.content.Context;

import com.alvenia.tea42.App;

public class HttpSignature {

    private static final String httpSignature = "HttpSignature";
    private static final String appKey = "app_key";

    /**
     * MODE_PRIVATE keeps the file private to the app; commit writes before returning.
     */
    public static void put(String keyValue) {
        App
                .instance
                .getSharedPreferences(httpSignature, Context.MODE_PRIVATE)
                .edit()
                .putString(appKey, keyValue)
                .commit();
    }

    public static String get() {
        return App
                .instance
                .getSharedPreferences(httpSignature, Context.MODE_PRIVATE)
                .getString(appKey, null);
    }
}
