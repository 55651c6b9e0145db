package com.alvenia.tea42.util.cache;

import com.alvenia.tea42.App;
import com.alvenia.tea42.util.LocalDataHelper;

public class CacheHelper {

    private static String prefix = "http";
    private ObjectCache objectCache;

    public CacheHelper() {
        try {
            // A failing uuid lookup falls back to the shared folder "0" so a cache is always
            // created.
            long uuid=LocalDataHelper.getUUid();
            objectCache = new ObjectCache(App.instance.getCacheDir().getAbsolutePath() + "/"+prefix+"/" + uuid);
        } catch (Exception e) {
            objectCache = new ObjectCache(App.instance.getCacheDir().getAbsolutePath() + "/"+prefix+"/0");
        }

    }

    /**
     * The folder is resolved on every call, so entries follow the current uuid. These entries share
     * the http folder with HttpCache, and equal keys overwrite each other.
     */
    public static void putObj(String key,Object object){
        ObjectCache objectCache;
        try {
            long uuid=LocalDataHelper.getUUid();
            objectCache = new ObjectCache(App.instance.getCacheDir().getAbsolutePath() + "/"+prefix+"/" + uuid);
        } catch (Exception e) {
            objectCache = new ObjectCache(App.instance.getCacheDir().getAbsolutePath() + "/"+prefix+"/0");
        }
        objectCache.put(key,object);

    }


    public static Object getObj(String key){
        ObjectCache objectCache;
        try {
            long uuid=LocalDataHelper.getUUid();
            objectCache = new ObjectCache(App.instance.getCacheDir().getAbsolutePath() + "/"+prefix+"/" + uuid);
        } catch (Exception e) {
            objectCache = new ObjectCache(App.instance.getCacheDir().getAbsolutePath() + "/"+prefix+"/0");
        }
        return objectCache.get(key);
    }



}
