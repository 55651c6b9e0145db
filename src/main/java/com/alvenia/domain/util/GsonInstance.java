/*
 * Holds one Gson built when the class loads and hands that same object to every caller.
 */
package com.alvenia.domain.util;

import com.google.gson.Gson;

/**
 * 全局共用的Gson
 */
public class GsonInstance {

    private static final Gson gson = new Gson();

    public static Gson instance() {
        return gson;
    }
}
