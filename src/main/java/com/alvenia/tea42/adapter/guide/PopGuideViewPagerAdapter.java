/*
 * Pages GuideMatchMakeItem views inside a ViewPager tied to a PopupWindow. update fills dataList
 * with page values for the chosen guide, instantiateItem builds a fresh page for each position and
 * adds it to the container, and destroyItem removes it. The page view itself serves as the key
 * object. event dismisses the popup passed to the constructor.
 */
package com.alvenia.tea42.adapter.guide;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alvenia.tea42.ui.pop.guide.GuideMatchMakeItem;

import java.util.ArrayList;
import java.util.List;

public class PopGuideViewPagerAdapter extends PagerAdapter {
    public List<Object> dataList = new ArrayList<>();

    private PopupWindow mPop;

    public PopGuideViewPagerAdapter(PopupWindow popupWindow){
        mPop = popupWindow;
    }

    public void update(int currentViewPagerItem){
        dataList.clear();
        // Only guide 1 is defined, giving six pages with values 0 to 5; any other number leaves
        // zero pages.
        switch(currentViewPagerItem){
            case 1:
                dataList.add(0);
                dataList.add(1);
                dataList.add(2);
                dataList.add(3);
                dataList.add(4);
                dataList.add(5);
                break;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the view that instantiateItem returned, so it can be removed
        // directly.
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // No view is recycled: each call builds a new page.
        return generateMatchMakeItem(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    private View generateMatchMakeItem(ViewGroup parent, int position){
        GuideMatchMakeItem guideItemMatchMake = new GuideMatchMakeItem(parent.getContext());
        guideItemMatchMake.setAdapter(this);
        guideItemMatchMake.update(dataList.get(position), position);
        // The adapter must add the page to the container itself, because the pager does not.
        parent.addView(guideItemMatchMake);
        return guideItemMatchMake;
    }

    public void event(){
        mPop.dismiss();
    }
}
