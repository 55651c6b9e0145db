/*
 * Typed wrappers over three SharedPreferences files: "gt", reached through a given Context, the
 * app-wide "phelps" file, and one "phelps"+uid file per user. Every write uses commit(), so it
 * runs synchronously on the calling thread. Getters return fixed defaults when a key is absent: 0
 * for ints, -1 for longs, null for strings, true for app booleans and false for user booleans.
 */
package com.alvenia.tea42.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvenia.tea42.App;

public class PreferencesUtil {
    
    public static void setIntByGt(Context context, String type, int value) {
        context.getSharedPreferences("gt", Context.MODE_PRIVATE).edit().putInt(type, value).commit();
    }
    
    public static int getIntByGt(Context context, String type) {
        return context.getSharedPreferences("gt", Context.MODE_PRIVATE).getInt(type, 0);
    }
    
    public static void setUid(long uid) {
        setLongByApp("uid", uid);
    }
    
    /**
     * -1 means no uid has been stored yet.
     */
    public static long getUid() {
        return getLongByApp("uid");
    }
    
    public static void setUuid(long uuid) {
        setLongByApp("uuid", uuid);
    }
    
    public static long getUuid() {
        return getLongByApp("uuid");
    }
    
    public static void setToken(String token) {
        // Null or empty tokens are ignored, so a stored token cannot be cleared through this
        // method and stays until it is overwritten.
        if(token != null && !token.equals("")) {
            setStringByApp("token", token);
        }
    }
    
    public static String getToken() {
        return getStringByApp("token");
    }

    /**
     * Used by all app-wide getters and setters below. Keys come from callers, so reading a key
     * with a different type than was written makes SharedPreferences throw ClassCastException.
     */
    public static SharedPreferences getAppSP() {
        return App.instance.getSharedPreferences("phelps", Context.MODE_PRIVATE);
    }
    
    public static void setBooleanByApp(String type, boolean value) {
    	getAppSP().edit().putBoolean(type, value).commit();
    }
    /**
     * Defaults to true, the opposite of getBooleanByUser.
     */
    public static boolean getBooleanByApp(String type) {
    	return getAppSP().getBoolean(type, true);
    }
    
    public static void setLongByApp(String type, long value) {
        getAppSP().edit().putLong(type, value).commit();
    }
    
    public static long getLongByApp(String type) {
        return getAppSP().getLong(type, -1);
    }
    
    public static void setStringByApp(String type, String value) {
        getAppSP().edit().putString(type, value).commit();
    }
    
    public static String getStringByApp(String type) {
        return getAppSP().getString(type, null);
    }
    
    public static void setIntByApp(String type, int value) {
    	getAppSP().edit().putInt(type, value).commit();
    }
    public static int getIntByApp(String type) {
    	return getAppSP().getInt(type, 0);
    }
    
    /**
     * The file name is "phelps" plus the decimal uid, so uid 42 gives "phelps42", and the unset
     * uid -1 gives "phelps-1".
     */
    public static SharedPreferences getUserSP(long uid) {
        return App.instance.getSharedPreferences("phelps" + uid, Context.MODE_PRIVATE);
    }
    
    public static void setIntByUser(long uid, String type, int value) {
    	getUserSP(uid).edit().putInt(type, value).commit();
    }
    
    public static int getIntByUser(long uid, String type) {
    	return getUserSP(uid).getInt(type, 0);
    }
    
    public static void setBooleanByUser(long uid, String type, boolean value) {
    	getUserSP(uid).edit().putBoolean(type, value).commit();
    }
    
    public static boolean getBooleanByUser(long uid, String type) {
    	return getUserSP(uid).getBoolean(type, false);
    }
    
    public static void setStringByUser(long uid, String type, String value) {
    	getUserSP(uid).edit().putString(type, value).commit();
    }
    
    public static String getStringByUser(long uid, String type) {
    	return getUserSP(uid).getString(type, null);
    }
    
    public static void setLongByUser(long uid, String type, long value) {
        getUserSP(uid).edit().putLong(type, value).commit();
    }
    
    public static long getLongByUser(long uid, String type) {
        return getUserSP(uid).getLong(type, -1);
    }
}
