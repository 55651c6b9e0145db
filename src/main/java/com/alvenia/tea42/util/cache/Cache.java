/*
 * Declares a minimal get and put store, implemented by ObjectCache and HttpCache.
 */
package com.alvenia.tea42.util.cache;

/**
 * 本地缓存
 */
public interface Cache<K, V> {

    public V get(K key);
    public void put(K key, V value);

}
