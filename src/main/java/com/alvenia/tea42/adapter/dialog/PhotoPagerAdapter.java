/*
 * Backs a ViewPager with one full-screen PhotoView per ImageVo and loads each image's big URL when
 * its page is created. The constructor builds all PhotoViews up front, one per image, and
 * instantiateItem reuses the view at that index. The image list must therefore keep its size after
 * construction. A tap on the photo or elsewhere on the view calls iClick.handleItemClick with
 * null. destroyItem only removes the view from the container, so the view stays available for
 * reuse.
 */
package com.alvenia.tea42.adapter.dialog;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.ui.widget.common.photoview.PhotoView;
import com.alvenia.tea42.ui.widget.common.photoview.PhotoViewAttacher;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    private Context context;
    private List<PhotoView> photoViewList;
    private List<ImageVo> imageVoList;
    private IClick iClick;

    public PhotoPagerAdapter(Context context, List<ImageVo> imageVoList, IClick iClick) {
        this.context = context;
        this.imageVoList = imageVoList;
        this.iClick = iClick;
        init();
    }

    private void init() {
        photoViewList = new ArrayList<>();
        for (int i = 0; i < imageVoList.size(); i++) {
            PhotoView photoView = new PhotoView(context);
            // MATCH_PARENT in both directions makes each photo fill its page.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            photoView.setLayoutParams(layoutParams);
            photoViewList.add(photoView);
        }
    }

    @Override
    public int getCount() {
        return imageVoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Pages are keyed by the view itself, because instantiateItem returns the PhotoView as the
        // page object.
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = photoViewList.get(position);
        // The image is loaded again each time a page is instantiated, even though its view is
        // reused.
        ImageLoaderHelper.displayNormal(imageVoList.get(position).getBig(), photoView);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (iClick != null) {
                    iClick.handleItemClick(null);
                }
            }
        });
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (iClick != null) {
                    iClick.handleItemClick(null);
                }
            }
        });
        container.addView(photoView);
        return photoView;
    }
}
