/*
 * Stores serializable objects as files in one directory, each named from its key's hashCode plus
 * ".obj", and reads them back through ObjectSerializer.
 */
package com.alvenia.tea42.util.cache;

import java.io.File;

public class ObjectCache implements Cache<String, Object> {

    private String cacheFilePath;

    public ObjectCache(String cacheFilePath) {
        this.cacheFilePath = cacheFilePath;
        // Creating the directory here lets put write files without checking for it later.
        createCacheDir();
    }

    private void createCacheDir() {
        File cacheDir = new File(cacheFilePath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    private String getFilePath(String key) {
        return cacheFilePath + "/" + key + ".obj";
    }

    @Override
    public void put(String url, Object obj) {
        if (obj == null) {
            return;
        }

        // For example, a key of "a" hashes to 97 and lands in 97.obj; negative hashes give names
        // such as -5.obj.
        String key = String.valueOf(url.hashCode());
        File file = new File(getFilePath(key));
        if (contains(file)) {
            remove(file);
        }
        ObjectSerializer.serialize(getFilePath(key), obj);
    }

    @Override
    public Object get(String url) {
        if (url == null) {
            return null;
        }

        String key = String.valueOf(url.hashCode());
        String filepath = getFilePath(key);
        // A missing or unreadable file makes deserialize return null, so misses and failures look
        // the same.
        return ObjectSerializer.deserialize(filepath);
    }

    public boolean remove(File cacheFile) {
        return cacheFile.delete();
    }

    public boolean contains(File cacheFile) {
        return cacheFile.exists();
    }

}
