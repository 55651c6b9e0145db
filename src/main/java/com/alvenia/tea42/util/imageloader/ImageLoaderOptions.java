/*
 * Holds the shared display-option presets passed to displayImage. Every preset decodes to RGB_565
 * bitmaps, scales exactly to the target view, clears the view before loading, caches in memory and
 * on disk, and applies EXIF orientation. The presets differ only in placeholder drawable, start
 * delay and fade length. The fields are public and not final, so reassigning one changes the look
 * for every later caller.
 */
package com.alvenia.tea42.util.imageloader;

import android.graphics.Bitmap.Config;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.alvenia.tea42.R;

public class ImageLoaderOptions {

    /**
     * FadeInBitmapDisplayer takes a duration, then flags for network, disk and memory loads, so
     * images fade in over 500 ms when fetched or read from disk but appear at once when taken from
     * the memory cache.
     */
    public static DisplayImageOptions avatar = new DisplayImageOptions.Builder()
            .bitmapConfig(Config.RGB_565)
            .showImageOnLoading(R.drawable.image_loading)
            .imageScaleType(ImageScaleType.EXACTLY)
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .displayer(new FadeInBitmapDisplayer(500, true, true, false))
            .considerExifParams(true).build();

    /**
     * Same as avatar, but each load waits 6000 ms (6 s) before it starts.
     */
    public static DisplayImageOptions avatar_delay = new DisplayImageOptions.Builder()
            .bitmapConfig(Config.RGB_565)
            .showImageOnLoading(R.drawable.image_loading)
            .imageScaleType(ImageScaleType.EXACTLY)
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .delayBeforeLoading(6000)
            .displayer(new FadeInBitmapDisplayer(500, true, true, false))
            .considerExifParams(true).build();

    /**
     * Used by ImageLoaderHelper.displayNormal; each setting matches avatar.
     */
    public static DisplayImageOptions normal = new DisplayImageOptions.Builder()
            .bitmapConfig(Config.RGB_565)
            .showImageOnLoading(R.drawable.image_loading)
            .imageScaleType(ImageScaleType.EXACTLY)
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .displayer(new FadeInBitmapDisplayer(500, true, true, false))
            .considerExifParams(true).build();

    /**
     * Same as normal plus the same 6000 ms delay before loading.
     */
    public static DisplayImageOptions normal_delay = new DisplayImageOptions.Builder()
            .bitmapConfig(Config.RGB_565)
            .showImageOnLoading(R.drawable.image_loading)
            .imageScaleType(ImageScaleType.EXACTLY)
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .delayBeforeLoading(6000)
            .displayer(new FadeInBitmapDisplayer(500, true, true, false))
            .considerExifParams(true).build();


    /**
     * Shows avatar_empty_black while loading instead of image_loading; otherwise the same as
     * normal.
     */
    public static DisplayImageOptions normal_big = new DisplayImageOptions.Builder()
            .bitmapConfig(Config.RGB_565)
            .showImageOnLoading(R.drawable.avatar_empty_black)
            .imageScaleType(ImageScaleType.EXACTLY).resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .displayer(new FadeInBitmapDisplayer(500, true, true, false)).considerExifParams(true).build();

    public static DisplayImageOptions local = new DisplayImageOptions.Builder()
            .bitmapConfig(Config.RGB_565)
            .showImageOnLoading(R.drawable.image_loading)
            .imageScaleType(ImageScaleType.EXACTLY)
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .displayer(new FadeInBitmapDisplayer(200, true, true, false))
            .considerExifParams(true).build();
}
