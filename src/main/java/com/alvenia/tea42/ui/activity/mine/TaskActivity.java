/*
 * Opens a three-tab task screen, each tab a TaskFragment, with the starting tab chosen by the
 * "type" extra. launch puts the type into the intent, prepare reads it and builds the fragment and
 * title lists, and initView binds those lists to the ViewPager and its TabLayout, so prepare has
 * to run first.
 */
package com.alvenia.tea42.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.PagerIndicatorFragmentAdapter;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.fragment.user.task.TaskFragment;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.NewFeatureUtil;
import com.alvenia.tea42.util.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

public class TaskActivity extends BaseActivity {

    /**
     * These constants are tab positions to pass to launch: 0 opens the first tab, 1 the second and
     * 2 the third.
     */
    public static final int TYPE_INTEGRITY = 0;
    public static final int TYPE_KIND = 1;
    public static final int TYPE_DAILY = 2;

    public Toolbar mToolbar;
    public TabLayout mTab;
    public ViewPager mViewPager;
    public PagerIndicatorFragmentAdapter mAdapter;
    private List<BaseFragment> mFragmentList;
    private List<String> mTitleList;
    private int mType;

    /**
     * Starts the screen on the given tab and then applies IntentUtil's enter transition on the
     * calling context.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, TaskActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
        IntentUtil.transactionIn(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_user_task);

        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        prepare();
        initView();
    }

    private void prepare() {
        // Sets this per-user NewFeatureUtil flag to true each time the screen is created.
        NewFeatureUtil.setBooleanByUser(LocalDataHelper.getUid(), "NEWS_GUIDE_INTEGRITY", true);
        // A missing extra falls back to 0, the first tab.
        mType = getIntent().getIntExtra("type", 0);
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        // Fragment arguments run one higher than tab positions, so TYPE_KIND (1) shows the page
        // made by TaskFragment.getInstance(2).
        mFragmentList.add(TaskFragment.getInstance(1));
        mFragmentList.add(TaskFragment.getInstance(2));
        mFragmentList.add(TaskFragment.getInstance(3));
        // Titles are added in the same order as the fragments so that each tab label matches its
        // page.
        mTitleList.add("诚信任务");
        mTitleList.add("爱心任务");
        mTitleList.add("每日任务");

    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTab = (TabLayout) findViewById(R.id.tab);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);

        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("任务");
        mAdapter = new PagerIndicatorFragmentAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setPageMargin(10);
        // A limit of 3 is more than the two other pages, so all three fragments stay created while
        // the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        // The starting page is selected on the pager, and the tab strip linked below follows the
        // pager's current page.
        mViewPager.setCurrentItem(mType);

        mTab.setTabTextColors(getColorUU(R.color.white_tt), getColorUU(R.color.white));
        mTab.setBackgroundColor(getColorUU(R.color.pink_1));
        // Linking comes last, after the adapter is set, so the tabs are built from the adapter's
        // pages.
        mTab.setupWithViewPager(mViewPager);
    }
}
