/*
 * Exposes one shared instance whose methods are implemented in the native library loaded when the
 * class initializes.
 */
package com.alvenia.signature;

public class Signature {
	private  Signature(){
		
	}

	static{
		System.loadLibrary("signature");
	}
	
	public native long getAppSecret(long a, long b);

	public native long getCarry(long a);
	
	public native String getAPIServer();
	
	public native String getIMServer();
	
	public native String makeSignature(String url, String method, String uid, String deviceId, String ts);
	
	public static Signature instance = new Signature();
}
