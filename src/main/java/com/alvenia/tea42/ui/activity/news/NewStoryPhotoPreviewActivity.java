/*
 * Lets the user page through a new story's photos and drop unwanted ones. The list arrives as a
 * serializable extra and is edited in place. PreviewAdapter builds one PhotoGalleryItem per entry,
 * and updateTitle shows the position and the count. finish is overridden, so any exit that goes
 * through it returns the current list with RESULT_OK.
 */
package com.alvenia.tea42.ui.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zalbetro.common.image.ImageItem;
import com.alvenia.tea42.R;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.photo.PhotoGalleryItem;
import com.alvenia.tea42.util.ActionBarHelper;

import java.util.ArrayList;

/**
 * Previews the photos of a new story ("list") page by page; the right button removes the shown
 * photo. Leaving returns the remaining list under "list" with RESULT_OK.
 */
public class NewStoryPhotoPreviewActivity extends BaseActivity {

    private UUActionBar mActionBar;
    private ViewPager mViewPager;
    private ArrayList<ImageItem> mImageItemList;
    private PreviewAdapter mAdapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_photo);

        mImageItemList = (ArrayList<ImageItem>) getIntent().getSerializableExtra("list");
        // A missing extra becomes an empty list, so the adapter and the title code never see null.
        if (mImageItemList == null) {
            mImageItemList = new ArrayList<>();
        }

        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mViewPager = (ViewPager) findViewById(R.id.vp_content);
        findViewById(R.id.tv_empty).setVisibility(View.GONE);

        ActionBarHelper.initTransparentMode(mActionBar, true);
        mActionBar.hideDivider();
        mActionBar.setLeftListener(new FinishListener(this));
        mActionBar.setRight(mActionBar.getDelete());
        mActionBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCurrent();
            }
        });

        mAdapter = new PreviewAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        updateTitle();
    }

    /**
     * Removes the page currently shown. The empty check guards the remove index; when the last
     * photo goes, the screen closes at once and finish returns the empty list.
     */
    private void deleteCurrent() {
        if (mImageItemList.isEmpty()) {
            return;
        }
        mImageItemList.remove(mViewPager.getCurrentItem());
        if (mImageItemList.isEmpty()) {
            finish();
            return;
        }
        // The adapter refresh makes the pager drop its pages and rebuild them from the shortened
        // list; the title is recomputed afterwards, so it shows the new count.
        mAdapter.notifyDataSetChanged();
        updateTitle();
    }

    private void updateTitle() {
        // getCurrentItem() + 1 is added as ints before the strings are joined, so the first of
        // three photos reads 1/3, not 01/3.
        mActionBar.setTitle(mViewPager.getCurrentItem() + 1 + "/" + mImageItemList.size(), 0);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // Sent whenever finish runs, even when nothing was removed.
        intent.putExtra("list", mImageItemList);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageItemList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt after a removal so none keeps a removed photo.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoGalleryItem item = new PhotoGalleryItem(container.getContext());
            // Each page shows the entry at its position in the live list; a removal shifts these
            // indexes, which is why pages are rebuilt.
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
