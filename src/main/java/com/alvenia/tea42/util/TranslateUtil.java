/*
 * Converts between booleans and the exact strings "true" and "false". Parsing is case-sensitive,
 * so "True" throws IllegalArgumentException, as do empty text and any other string.
 */
package com.alvenia.tea42.util;

public class TranslateUtil {

    public static boolean translateString2Boolean(String content) {
        if(EmptyUtil.isEmpty(content)) {
            throw new IllegalArgumentException("参数错误");
        }
        if(content.equals("true")) {
            return true;
        }
        if(content.equals("false")) {
            return false;
        }
        throw new IllegalArgumentException("参数错误");
    }

    public static String translateBoolean2String(boolean b) {
        return b ? "true": "false";
    }
}
