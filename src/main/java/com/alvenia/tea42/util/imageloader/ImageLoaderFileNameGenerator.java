/*
 * Names disk-cache files by the decimal hash of each URI, dropping any query string from the first
 * '?' so URLs that differ only in query share one file.
 */
package com.alvenia.tea42.util.imageloader;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

public class ImageLoaderFileNameGenerator implements FileNameGenerator {
    @Override
    public String generate(String imageUri) {
        int position = imageUri.indexOf("?");
        // A '?' at index 0 or 1 does not count, so the whole URI is hashed; for "a?x" all three
        // characters are used.
        if (position > 1) {
            String url = imageUri.substring(0, position);
            return String.valueOf(url.hashCode());
        } else {
            return String.valueOf(imageUri.hashCode());
        }
    }
}
