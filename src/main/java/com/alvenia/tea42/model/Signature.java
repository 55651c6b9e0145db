/*
 * The private constructor makes the static instance the only way to call these native methods.
 */
package com.alvenia.tea42.model;

// Native helpers from libsignature: server addresses and request signing
public class Signature {
    private Signature() {}

    public native String getAPIServer();

    public native String getIMServer();

    public native String makeSignature(String app_key, String session_key, String app_secret, String timestamp, String nonce);

    public native long getCarry(long self);

    public native long getAppSecret(long data_1, long data_2);

    public static Signature instance = new Signature();

    static {
        // If the library can't be loaded, class initialization fails and no method here is
        // reachable.
        System.loadLibrary("signature");
    }
}
