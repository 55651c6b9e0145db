/*
 * A zoomable PhotoView page that loads the local image of a bound ImageItem; it ignores the
 * adapter and has nothing to reset.
 */
package com.alvenia.tea42.ui.widget.common.photo;

import android.content.Context;
import android.widget.Adapter;

import com.zalbetro.common.image.ImageItem;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.common.photoview.PhotoView;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class PhotoGalleryItem extends PhotoView implements ItemInterface {

    /**
     * Public so callers can read which item the page currently shows; it is replaced on each
     * update.
     */
    public ImageItem mImageItem;

    public PhotoGalleryItem(Context context) {
        super(context);
    }


    @Override
    public void update(Object obj, int type) {
        mImageItem = (ImageItem) obj;
        ImageLoaderHelper.displayLocal(mImageItem.imagePath, this);
    }


    @Override
    public void setAdapter(Adapter adapter) {

    }


    @Override
    public void reset() {

    }
}
