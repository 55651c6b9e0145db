package com.alvenia.tea42.adapter;

import android.support.v4.app.FragmentManager;

import com.alvenia.tea42.ui.fragment.BaseFragment;

import java.util.List;

/**
 * Fragment pages with titles for a tab indicator (TabLayout.setupWithViewPager); titles pair with
 * fragments by index.
 */
public class PagerIndicatorFragmentAdapter extends MainPagerAdapter {

    private List<String> titleList;

    public PagerIndicatorFragmentAdapter(FragmentManager fm, List<BaseFragment> fragmentList, List<String> titleList) {
        super(fm, fragmentList);
        this.titleList = titleList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
