package com.alvenia.tea42.ui.activity.common.image;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbetro.common.image.ImageItem;
import com.alvenia.tea42.R;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.photo.PhotoGalleryItem;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.photo.LocalPhotoHelper;

import java.util.ArrayList;

/**
 * Full-size pages of the album of the ImageItem passed in, opened at that photo. The right button
 * selects or unselects the shown photo (limited by ImageBucketSelectActivity.mRestNum); the
 * selection lives in LocalPhotoHelper, and the picker refreshes from it when this screen returns.
 */
public class ImageBucketGalleryActivity extends BaseActivity {

    private UUActionBar mActionBar;
    private ViewPager mViewPager;
    private ArrayList<ImageItem> mImageItemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_photo);
        init();
    }

    private void init() {
        ImageItem imageItem = (ImageItem) getIntent().getSerializableExtra(ImageItem.class.getName());
        // The extra is a copy; the album's own items carry the selection flags.
        mImageItemList = LocalPhotoHelper.getInstance().photoBucketMap.get(imageItem.bucketId).imageItemList;
        int position = LocalPhotoHelper.getInstance().getPhotoPositionInBucket(imageItem);

        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mViewPager = (ViewPager) findViewById(R.id.vp_content);
        findViewById(R.id.tv_empty).setVisibility(View.GONE);

        ActionBarHelper.initTransparentMode(mActionBar, true);
        mActionBar.hideDivider();
        mActionBar.setLeftListener(new FinishListener(this));
        mActionBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelected(mImageItemList.get(mViewPager.getCurrentItem()));
            }
        });

        mViewPager.setAdapter(new GalleryAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateActionBar(position);
            }
        });
        mViewPager.setCurrentItem(position);
        updateActionBar(position);
    }

    private void toggleSelected(ImageItem item) {
        if (!item.isSelected && LocalPhotoHelper.getInstance().getSelectedCount() == ImageBucketSelectActivity.mRestNum) {
            Notifier.t("无法选择更多照片");
            return;
        }
        item.isSelected = !item.isSelected;
        updateActionBar(mViewPager.getCurrentItem());
    }

    private void updateActionBar(int position) {
        mActionBar.setTitle(position + 1 + "/" + mImageItemList.size(), 0);
        mActionBar.setRight(mActionBar.getTextViewByColor(mImageItemList.get(position).isSelected ? "取消选择" : "选择", R.color.white));
    }

    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    private class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageItemList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoGalleryItem item = new PhotoGalleryItem(container.getContext());
            item.update(mImageItemList.get(position), position);
            container.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
