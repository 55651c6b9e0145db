/*
 * Feeds a ViewPager from a caller-built list of BaseFragment tabs: page i is the list's i-th
 * fragment, and the page count is the list size.
 */
package com.alvenia.tea42.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvenia.tea42.ui.fragment.BaseFragment;

import java.util.List;

/**
 * Pages of the main screen: one tab fragment per page, in list order.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragmentList;

    public MainPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        // The list is stored by reference, not copied, so later changes to it change what getItem
        // and getCount report.
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
