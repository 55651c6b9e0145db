/*
 * Shows a list of images full screen in a popup, one ViewPager page per image, with a bottom
 * "n/total" label kept in step with the current page. The constructor builds the view tree and
 * sets up the popup once. showPop then picks the page, shows the popup over the anchor's window
 * and plays the opening animation on the root FrameLayout. GalleryAdapter reads mImageList on
 * every call, so that list sets both the page count and the label's total.
 */
package com.alvenia.tea42.ui.pop.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvenia.tea42.ui.widget.common.photoview.PhotoView;
import com.alvenia.tea42.ui.widget.common.photoview.PhotoViewAttacher;
import com.alvenia.tea42.ui.widget.common.zoom_gallery.ZoomImageModel;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.util.ArrayList;

/**
 * Full-screen black gallery of the given images (big size), paged and zoomable, with an "n/total"
 * counter. It opens by growing out of the tapped thumbnail's rect; a tap closes it.
 */
public class PopZoomGallery extends PopupWindow {

    private final ArrayList<ZoomImageModel> mImageList;
    private final FrameLayout mGlobal;
    private final ViewPager mViewPager;
    private final TextView mIndex;

    public PopZoomGallery(Context context, ArrayList<ZoomImageModel> imageList) {
        super(context);
        mImageList = imageList;

        mGlobal = new FrameLayout(context);
        mGlobal.setBackgroundColor(Color.BLACK);
        mViewPager = new ViewPager(context);
        mGlobal.addView(mViewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndex = new TextView(context);
        mIndex.setTextColor(Color.WHITE);
        mIndex.setTextSize(16);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 20dp in pixels, e.g. a 60px gap under the counter at density 3.
        indexParams.bottomMargin = (int) (20 * context.getResources().getDisplayMetrics().density);
        mGlobal.addView(mIndex, indexParams);

        mViewPager.setAdapter(new GalleryAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are 0-based and the label is 1-based, so page 0 of 5 reads "1/5".
                mIndex.setText((position + 1) + "/" + mImageList.size());
            }
        });

        setContentView(mGlobal);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so that the outside-touch and back-key dismissal set below
        // take effect.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Shows the gallery over the window of anchor, opened at position.
     */
    public void showPop(View anchor, int position) {
        mViewPager.setCurrentItem(position, false);
        // The label is also set here because onPageSelected does not fire when the requested page
        // is already current, as with page 0 on a fresh pager.
        mIndex.setText((position + 1) + "/" + mImageList.size());
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);

        // An out-of-range position gives no rect, so only the fade runs.
        Rect rect = position >= 0 && position < mImageList.size() ? mImageList.get(position).rect : null;
        int width = anchor.getRootView().getWidth();
        int height = anchor.getRootView().getHeight();
        // true makes the scale and the fade share one interpolator; the 250ms duration set below
        // applies to both.
        AnimationSet set = new AnimationSet(true);
        // Skipped when the rect is empty or the root view has no size yet, since either would give
        // a zero or undefined start scale.
        if (rect != null && !rect.isEmpty() && width > 0 && height > 0) {
            // Starts at the thumbnail's share of the window and grows to full size around the
            // thumbnail's centre, e.g. a 270px-wide thumbnail in a 1080px window starts at an x
            // scale of 0.25.
            set.addAnimation(new ScaleAnimation((float) rect.width() / width, 1f, (float) rect.height() / height, 1f,
                    ScaleAnimation.ABSOLUTE, rect.centerX(), ScaleAnimation.ABSOLUTE, rect.centerY()));
        }
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(250);
        mGlobal.startAnimation(set);
    }

    private class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new PhotoView is made each time a page is instantiated, and destroyItem removes it
            // when the pager drops that page.
            PhotoView photoView = new PhotoView(container.getContext());
            ImageLoaderHelper.displayNormal(mImageList.get(position).bigImagePath, photoView);
            // Both the photo-tap and the view-tap callbacks dismiss the popup, so a tap closes the
            // gallery whichever of the two fires.
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    dismiss();
                }
            });
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    dismiss();
                }
            });
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
