/*
 * Supplies the four guide pages of the login flow. instantiateItem builds a new GuideItem for each
 * position, hands it this adapter and its page index, and adds it to the pager. event forwards a
 * page's report to the UIEventInterface given at construction, if that interface is not null.
 */
package com.alvenia.tea42.adapter.login;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.widget.login.GuideItem;

/**
 * The four guide pages, one GuideItem each; a page's button reports through event() to the
 * UIEventInterface (the guide screen).
 */
public class GuidePagerAdapter extends PagerAdapter {

    /**
     * A fixed count, so GuideItem.update only ever receives positions 0 to 3.
     */
    private static final int PAGE_COUNT = 4;

    private UIEventInterface uiEventInterface;

    public GuidePagerAdapter(UIEventInterface uiEventInterface) {
        this.uiEventInterface = uiEventInterface;
    }

    public void event(Object obj, int position) {
        if (uiEventInterface != null) {
            uiEventInterface.event(obj, position);
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GuideItem item = new GuideItem(container.getContext());
        item.setAdapter(this);
        item.update(position);
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are not cached: a page leaving the pager is removed here and rebuilt from scratch
        // when it comes back.
        container.removeView((View) object);
    }
}
