/*
 * Shows a caller-built list of views as pager pages: each page is the list's view at that
 * position, added to the container when needed and removed when the pager drops it.
 */
package com.alvenia.tea42.adapter.news;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over a fixed list of ready-made guide pages.
 */
public class GuidePagerAdapter extends PagerAdapter {

    private List<View> viewList;

    public GuidePagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view object is added again each time it is shown; Android rejects adding a view
        // that still has a parent, and destroyItem's removal prevents that.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
