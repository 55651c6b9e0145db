/*
 * Hosts three NewsListFragment pages (arguments 1, 2 and 3) in a ViewPager linked to a TabLayout,
 * plus a floating button that opens NewStoryActivity from the tapped location. On a
 * discover_refresh broadcast it marks the third tab's title with a dot while the static favorite
 * counter is at least 1, then updates tab badge 1. The nested Adapter supplies pages and titles
 * from two parallel lists.
 */
package com.alvenia.tea42.ui.fragment.main.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbetro.common.LocationHelper;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.news.NewStoryActivity;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.TabBadgeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class NewsFragment extends BaseFragment {
    
    /**
     * Shared static counter read in handleBroadcast; any value of 1 or more adds the dot to the
     * third tab.
     */
    public static AtomicInteger favorite = new AtomicInteger();
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public FloatingActionButton mFAB;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_news, container, false);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }
    
    
    private void init() {
        prepare();
        initView();
        loadData();
    }
    
    private void prepare() {
        // Must match the action compared in handleBroadcast.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.discover_refresh");
    }
    
    private void initView() {
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mFAB = (FloatingActionButton) findViewById(R.id.fab);
        mTabLayout.setTabTextColors(getColor(R.color.white_tt), getColor(R.color.white));
        mTabLayout.setBackgroundColor(getColor(R.color.pink_1));
        mViewPager.setPageMargin(10);
        // With three pages, a limit of 3 keeps every page alive while swiping.
        mViewPager.setOffscreenPageLimit(3);
        Adapter adapter = new Adapter(getChildFragmentManager());
        // Insertion order sets tab order, so index 2 is the tab that handleBroadcast relabels.
        adapter.addFragment(NewsListFragment.getInstance(1), "热门");
        adapter.addFragment(NewsListFragment.getInstance(2), "最新");
        adapter.addFragment(NewsListFragment.getInstance(3), "关注");
        mViewPager.setAdapter(adapter);
        // Tab titles come from the adapter's getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        mFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewStoryActivity.launch(NewsFragment.this.getActivity(), null, LocationHelper.getLocationPoint(v));
            }
        });
    }
    
    private void loadData() {
    }
    
    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        if (intent.getAction().equals("com.alvenia.tea42.action.discover_refresh")) {
            // The title is rewritten on each broadcast, e.g. favorite 2 gives "关注 ●" and a later 0
            // restores "关注".
            if (favorite.get() >= 1) {
                mTabLayout.getTabAt(2).setText("关注 ●");
            } else {
                mTabLayout.getTabAt(2).setText("关注");
            }
            TabBadgeUtil.updateTab1();
        }
    }
    
    /**
     * Fragments and titles sit in parallel lists filled by addFragment, so index i in one matches
     * index i in the other; all pages are added before setAdapter.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();
        
        public Adapter(FragmentManager fm) {
            super(fm);
        }
        
        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }
        
        @Override
        public Fragment getItem(int position) {
            // A position outside the added pages throws IndexOutOfBoundsException.
            return mFragments.get(position);
        }
        
        @Override
        public int getCount() {
            return mFragments.size();
        }
        
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }
    
}
