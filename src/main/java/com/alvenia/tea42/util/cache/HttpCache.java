/*
 * Keeps ResultJson responses on disk keyed by URL, in an ObjectCache folder named after the
 * current uuid, or "0" if the uuid lookup throws.
 */
package com.alvenia.tea42.util.cache;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.App;
import com.alvenia.tea42.util.LocalDataHelper;

/**
 * 本地网络缓存
 */
public class HttpCache implements Cache<String, ResultJson> {

    private static String prefix = "http";
    private ObjectCache objectCache;

    /**
     * The folder is fixed here, so a later uuid change does not move this instance's entries.
     */
    public HttpCache() {
        try {
            long uuid=LocalDataHelper.getUUid();
            objectCache = new ObjectCache(App.instance.getCacheDir().getAbsolutePath() + "/"+prefix+"/" + uuid);
        } catch (Exception e) {
            objectCache = new ObjectCache(App.instance.getCacheDir().getAbsolutePath() + "/"+prefix+"/0");
        }
    }

    @Override
    public void put(String url, ResultJson resultJson) {
        objectCache.put(url, resultJson);
    }

    @Override
    public ResultJson get(String url) {
        ResultJson resultJson = null;

        try {
            // Any failure, including a stored object that is not a ResultJson, yields null, the
            // same as a miss.
            resultJson = (ResultJson) objectCache.get(url);
        } catch (Exception ex) {

        }

        return resultJson;
    }
}
