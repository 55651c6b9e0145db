/*
 * Joins API paths onto the configured base address and decodes gzip response bodies into text.
 */
package com.alvenia.tea42.api.internal;

import com.alvenia.tea42.constant.Config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class RequestUtil {

    private static String getUrlPrefix() {
        return Config.getBaseApi();
    }

    /**
     * 网络api地址拼装
     */
    public static String getUrl(String url) {
        // Plain concatenation with no separator added, so any slash between base and path must
        // come from one of them.
        return getUrlPrefix() + url;
    }

    /**
     * gzip 流转String
     */
    public static String inputStream2String(InputStream is) throws IOException {
        GZIPInputStream gzIn = new GZIPInputStream(is);

        BufferedReader rd = new BufferedReader(new InputStreamReader(gzIn, "utf-8"));

        StringBuffer sb = new StringBuffer();
        String tmp;

        try {
            // readLine drops line breaks and none are added back, so lines "a" and "b" come back
            // as "ab".
            while ((tmp = rd.readLine()) != null) {
                sb.append(tmp);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            // Read errors are printed and rethrown, and the finally block still closes the
            // underlying stream.
            throw ex;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

}
