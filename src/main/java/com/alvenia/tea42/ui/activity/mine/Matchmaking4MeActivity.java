/*
 * Shows two tabs of matchmaking results inside a ViewPager driven by a TabLayout; each tab is a
 * Matchmaking4MeFragment created with a different search type. On opening it resets the
 * matchmaking counter in MineIndexFragment and broadcasts mine_refresh. prepare must run before
 * initView, because the adapter is built from the fragment list and title list that prepare fills.
 */
package com.alvenia.tea42.ui.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.PagerIndicatorFragmentAdapter;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.fragment.main.mine.MineIndexFragment;
import com.alvenia.tea42.ui.fragment.mine.Matchmaking4MeFragment;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.ToolbarHelper;

import java.util.ArrayList;

public class Matchmaking4MeActivity extends BaseActivity {

    public Toolbar                      mToolbar;
    public TabLayout                    mTab;
    public ViewPager                    mViewPager;
    public PagerIndicatorFragmentAdapter mAdapter;
    public ArrayList<BaseFragment>      mFragmentList;
    public ArrayList<String>            mTitleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_matchmaking);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        prepare();
        initView();
    }

    private void prepare() {
        MineIndexFragment.matchmaking_4_me.set(0);
        LBDispatcher.instance().send("com.alvenia.tea42.action.mine_refresh", null);

        // mTitleList and mFragmentList are index-aligned: the first title labels the
        // SEARCH_USER_PAIRMAKE fragment and the second labels the SEARCH_SUPERMM_PAIRMAKE one.
        // Adding a tab means adding to both lists at the same position.
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mTitleList.add("好友");
        mTitleList.add("恋爱经纪人");
        mFragmentList.add(Matchmaking4MeFragment.newInstance(Matchmaking4MeFragment.SEARCH_USER_PAIRMAKE));
        mFragmentList.add(Matchmaking4MeFragment.newInstance(Matchmaking4MeFragment.SEARCH_SUPERMM_PAIRMAKE));
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTab = (TabLayout) findViewById(R.id.tab);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);

        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("牵线");

        mAdapter = new PagerIndicatorFragmentAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);

        mViewPager.setAdapter(mAdapter);
        // The first colour is for unselected tabs and the second for the selected tab.
        // setupWithViewPager is called after setAdapter, so the tabs are built from the adapter's
        // page titles.
        mTab.setTabTextColors(getColorUU(R.color.white_tt), getColorUU(R.color.white));
        mTab.setBackgroundColor(getColorUU(R.color.pink_1));
        mTab.setupWithViewPager(mViewPager);
    }

}
