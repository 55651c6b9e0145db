/*
 * Sets up the shared Universal Image Loader singleton and wraps its display calls so that null or
 * empty paths are skipped. init must run before any display call, because every call goes through
 * ImageLoader.getInstance() and uses the configuration set here: the shared ImageCache memory
 * cache, a 50 MB disk cache and the query-stripping file-name generator. loadByImageVo picks a URL
 * from an ImageVo by size and passes it to displayNormal.
 */
package com.alvenia.tea42.util.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.cache.ImageCache;

public class ImageLoaderHelper {

    public static void init(Context context) {
        // Loader threads run two steps below normal priority, queued tasks start in arrival order,
        // and only one decoded size of each image is kept in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2)
                .tasksProcessingOrder(QueueProcessingType.FIFO).denyCacheImageMultipleSizesInMemory()
                .memoryCache(ImageCache.imageCache)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileNameGenerator(new ImageLoaderFileNameGenerator())
                .build();

        ImageLoader.getInstance().init(config);
    }

    public static void displayNormal(String imageUrl, ImageView imageView) {
        if (!EmptyUtil.isEmpty(imageUrl)) {
            ImageLoader.getInstance().displayImage(imageUrl, imageView, ImageLoaderOptions.normal);
        }
    }

    public static void displayLocal(String imagePath, ImageView imageView) {
        if (!EmptyUtil.isEmpty(imagePath)) {
            ImageLoader.getInstance().displayImage("file://" + imagePath, imageView, ImageLoaderOptions.local);
        }
    }

    public static void loadByImageVo(ImageVo image, ImageView view, int size) {
        String imageUri = null;
        if (image != null) {
            // Falls back to the next larger size when the requested one is missing
            switch (size) {
                // The cases have no break, so they fall through: size 1 tries small, then middle,
                // then big; size 2 starts at middle; size 3 takes big only; any other size leaves
                // the URI null and nothing is shown.
                case 1:
                    imageUri = image.getSmall();
                case 2:
                    if (imageUri == null)
                        imageUri = image.getMiddle();

                case 3:
                    if (imageUri == null)
                        imageUri = image.getBig();
                    break;
                default:
                    break;
            }
            if (imageUri != null) {
                displayNormal(imageUri, view);
            }
        }
    }

}
