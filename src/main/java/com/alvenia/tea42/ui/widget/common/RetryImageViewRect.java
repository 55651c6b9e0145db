/*
 * A plain rectangular image view that loads a URL through Universal Image Loader with the normal
 * options and can retry a failed load with delayed options. updateImage sets url and starts the
 * first load. On failure, and only when retryFlag is set, updateImageUrlDelay keeps reloading the
 * same url until one succeeds or the limit is hit. count is shared by both paths and is reset to 0
 * on success.
 */
package com.alvenia.tea42.ui.widget.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.imageloader.ImageLoaderOptions;

public class RetryImageViewRect extends ImageView {

	/**
	 * Delayed retries made in the current chain; 0 means no chain is running.
	 */
	private int count;
	private String url;

	public RetryImageViewRect(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RetryImageViewRect(Context context) {
		super(context);
	}

	public void updateImage(String url, boolean retryFlag) {
		updateImage(url, retryFlag, ImageLoaderOptions.normal);
	}

	private void updateImage(String url, final boolean retryFlag,
			final DisplayImageOptions options) {
		// Ignoring a repeat call for the same URL while count is above 0 keeps a second retry
		// chain from starting alongside the first.
		if(count > 0 && TextUtils.equals(this.url, url)){
			return;
		}
		count = 0;
		this.url = url;
		ImageLoader.getInstance().displayImage(this.url, this ,options,new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onLoadingFailed(String imageUri,
					View view, FailReason failReason) {
				L.d("-------Imageloader:", "fail" + count + imageUri);
				// The retry chain starts only when the caller asked for it; otherwise the failure
				// is just logged.
				if (retryFlag){
					updateImageUrlDelay(options);
				}
			}

			@Override
			public void onLoadingComplete(String imageUri,
					View view, Bitmap loadedImage) {
				count = 0;
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		});
	}

	private void updateImageUrlDelay(final DisplayImageOptions options) {
		// Allows 11 delayed attempts: count goes from 0 to 11, then the chain stops and the
		// counter is reset. Retries always use normal_delay; options is only passed along.
		if(count > 10 ){
			count = 0;
			return;
		}
		count ++;
		ImageLoader.getInstance().displayImage(this.url, this ,ImageLoaderOptions.normal_delay,new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onLoadingFailed(String imageUri,
					View view, FailReason failReason) {
				L.d("-------Imageloader_delay------:", "fail" + count + imageUri);
				// Every failed retry goes through the counter check again, so the chain stops on
				// success or once the attempt limit is reached.
				updateImageUrlDelay(options);
			}

			@Override
			public void onLoadingComplete(String imageUri,
					View view, Bitmap loadedImage) {
				// Resetting count on success lets a later updateImage with the same URL load again
				// instead of being ignored.
				count = 0;
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		});
	}

	@Override
	public int getVisibility() {
		return super.getVisibility();
	}
}
