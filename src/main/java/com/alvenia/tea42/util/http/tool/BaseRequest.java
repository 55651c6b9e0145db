/*
 * Builds a multipart form body once, when the object is made, then posts it to a fixed URL and
 * parses the text reply into a ResultJson using typeClassName and clazz. Every constructor
 * delegates to the four-argument one. post() with no argument never caches, while post(true) also
 * stores the parsed result in an HTTP cache keyed by the URL.
 */
package com.alvenia.tea42.util.http.tool;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.util.JsonUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.cache.HttpCache;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.ResultJsonParser;
import com.alvenia.tea42.api.internal.StringRequest;

import org.apache.http.entity.mime.MultipartEntity;

public class BaseRequest {

    public boolean debug;
    private String url;
    private MultipartEntity multipartEntity;
    private Class<?> clazz;
    private String typeClassName;

    public BaseRequest(String url, Class<?> clazz){
        this(url,null,null,clazz);
    }

    public BaseRequest(String url, String typeClassName,Class<?> clazz){
        this(url,null,typeClassName,clazz);
    }

    public BaseRequest(String url, RequestItemAppender itemAppender,Class<?> clazz){
        this(url,itemAppender,null,clazz);
    }

    public BaseRequest(String url, RequestItemAppender itemAppender, String typeClassName,Class<?> clazz){
        this.url = url;
        this.clazz = clazz;
        this.typeClassName = typeClassName;

        // A fresh appender is used when none is given, so multipartEntity is set on both branches.
        if(itemAppender == null) {
            multipartEntity = new RequestItemAppender()
                    .transform();
        }else {
            multipartEntity = itemAppender.transform();
        }
    }


    public ResultJson post(){
        return this.post(false);
    }

    public ResultJson post(boolean cache) {
        String str = new StringRequest().post(multipartEntity,url);

        // Logging needs both the global L.debug switch and this instance's debug flag.
        if(L.debug && debug) {
            L.e("--------------------------rest task--------------------------", JsonUtil.formatJson(str, "    "));
        }
        // typeClassName is null when the object was built through a constructor without it.
        ResultJson json = ResultJsonParser.parse(str,typeClassName,clazz);
        if(cache) {
            // The key is the URL alone, so posts with different bodies to one URL share an entry.
            new HttpCache().put(url, json);
        }
        return json;
    }

}
