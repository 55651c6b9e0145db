/*
 * Loads an image from a path into a zoomable PhotoView and shows an indeterminate progress
 * indicator while the load runs. update starts the load through the shared ImageLoader with the
 * big-image options. The listener shows the indicator when loading starts and hides it on each way
 * the load can end: failure, completion or cancellation. Taps on the photo reach a caller's
 * listener through setOnTapListener.
 */
package com.alvenia.tea42.ui.widget.common.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.widget.common.photoview.PhotoView;
import com.alvenia.tea42.ui.widget.common.photoview.PhotoViewAttacher;
import com.alvenia.tea42.util.imageloader.ImageLoaderOptions;
import com.alvenia.tea42.util.widget.ProgressIndeterminate;

public class PhotoViewItem extends RelativeLayout {

    private PhotoView mPhotoView;
    private ProgressIndeterminate mProgress;

    public PhotoViewItem(Context context) {
        // Both constructors go through init, so inflating from XML and creating in code give the
        // same child views.
        this(context, null);
    }

    public PhotoViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_common_photo_item, this);
        mPhotoView = (PhotoView) findViewById(R.id.pv);
        mProgress = (ProgressIndeterminate) findViewById(R.id.pi);
    }


    public void update(String photoPath) {
        ImageLoader.getInstance().displayImage(photoPath, mPhotoView, ImageLoaderOptions.normal_big, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                mProgress.setVisibility(VISIBLE);
            }


            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                // Each ending callback hides the indicator, so it never stays visible after a load
                // stops, even when no image is shown.
                mProgress.setVisibility(GONE);
            }


            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                mProgress.setVisibility(GONE);
            }


            @Override
            public void onLoadingCancelled(String s, View view) {
                mProgress.setVisibility(GONE);
            }
        });
    }


    /**
     * Passes the listener straight to the inner PhotoView, which exists once the constructor's
     * init has run.
     */
    public void setOnTapListener(PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener) {
        mPhotoView.setOnPhotoTapListener(onPhotoTapListener);
    }


}
