package com.zalbetro.common.http;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;

import java.io.File;

public class OkMultipartBuilder {
    private MultipartBuilder mBuilder;

    public OkMultipartBuilder() {
        mBuilder = new MultipartBuilder();
        // FORM makes the body multipart/form-data.
        mBuilder.type(MultipartBuilder.FORM);
    }

    public synchronized void append(String key, String value) {
        mBuilder.addFormDataPart(key, value);
    }

    public void append(String key, File file) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        mBuilder.addFormDataPart(key, file.getName(), fileBody);
    }

    /**
     * Returns null if building fails, for example when no part was appended, so callers must check
     * for null.
     */
    public RequestBody build() {
        RequestBody requestBody = null;
        try {
            requestBody = mBuilder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return requestBody;
    }
}
