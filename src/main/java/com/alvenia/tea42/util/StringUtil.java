/*
 * String helpers: reading a whole UTF-8 stream into one string, taking a query parameter from a
 * URL by hand or through Uri, counting characters with wide ones weighted double, appending words
 * with a trailing space, and wrapping text in HTML font tags of fixed colours.
 */
package com.alvenia.tea42.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StringUtil {
    public static String inputStream2String(InputStream inputStream) throws IOException {
        // 使用字符来读取
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
        StringBuffer sb = new StringBuffer();
        String line = null;
        // 一次读取一行
        try {
            // readLine strips line endings, so lines are joined with no separator: "a\nb" becomes
            // "ab".
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // A read error is printed and swallowed, and whatever was read before it is returned.
            e.printStackTrace();
        } finally {
            try {
                // The stream passed in is always closed here, so the caller cannot read from it
                // afterwards.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Returns the value of the first parameter named name after '?'. It returns "" when there is no
     * query, no match, or the matching pair has no '='.
     */
    public static String getParam(String url, String name) {
        try {
            String[] params = url.split("\\?");
            String realParams = params[1];

            String[] params2 = realParams.split("&");
            for (String ss : params2) {
                // Only the text between the first and second '=' is returned: "p?a=b=c" with name
                // a gives "b". A null url also ends in the catch and returns "".
                String[] pair = ss.split("=");
                if (pair[0].equals(name)) {
                    return pair[1];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return "";
    }

    public static int getWordCount(String s) {

        int length = 0;
        for (int i = 0; i < s.length(); i++) {

            // Counting goes by code point: 0–255 adds 1 and anything else adds 2, so "ab中" gives
            // 4.
            int ascii = Character.codePointAt(s, i);
            // This skips the second char of a surrogate pair, so a character outside the BMP
            // counts once, as 2.
            i += Character.charCount(ascii) - 1;

            if (ascii >= 0 && ascii <= 255) {
                length++;
            } else {
                length += 2;
            }
        }
        return length;
    }

    public static void appendIfNotEmpty(StringBuffer stringBuffer, String word) {
        if (!TextUtils.isEmpty(word)) {
            // Each appended word gets a trailing space, so a non-empty buffer ends with " ".
            stringBuffer.append(word + " ");
        }
    }

    public static String getRedHtmlFont(String string) {
        return getColorHtmlFont("#DF0024", string);
    }

    public static String getBlueHtmlFont(String string) {
        return getColorHtmlFont("#33b5e5", string);
    }

    public static String getGoldHtmlFont(String string) {
        return getColorHtmlFont("#ffaf40", string);
    }

    public static String getLoveHtmlFont(String string) {
        return getColorHtmlFont("#ff5967", string);
    }

    public static String getColorHtmlFont(String color, String string) {
        // color and string are inserted as given, so any markup in string stays in the result:
        // getRedHtmlFont("x") gives <font color='#DF0024'>x</font>.
        return "<font color='" + color + "'>" + string + "</font>";
    }

    public static String getParamInUrl(Uri uri, String key) {
        // A null uri or key returns null, which is also what getQueryParameter gives for a missing
        // key.
        if (uri == null || key == null) {
            return null;
        }
        return uri.getQueryParameter(key);
    }
}
