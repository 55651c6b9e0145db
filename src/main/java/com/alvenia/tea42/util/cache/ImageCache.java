/*
 * Shares one in-memory LRU image cache capped at 2 MB (2 * 1024 * 1024 bytes).
 */
package com.alvenia.tea42.util.cache;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class ImageCache {
    public static LruMemoryCache imageCache = new LruMemoryCache(2 * 1024 * 1024);

}
