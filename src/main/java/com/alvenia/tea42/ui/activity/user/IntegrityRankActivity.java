/*
 * Shows four ranking lists as ViewPager tabs, all sharing the ranking "type" from the intent.
 * prepare creates one IntegrityRankFragment per list index 1 to 4, each paired with a title, and
 * initView sets the action-bar title from the type and binds the pager to a UUPagerTab.
 */
package com.alvenia.tea42.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.PagerIndicatorFragmentAdapter;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.fragment.user.integrity.IntegrityRankFragment;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.indicator.UUPagerTab;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;

import java.util.ArrayList;
import java.util.List;

public class IntegrityRankActivity extends BaseActivity {

    public UUActionBar mActionBar;
    public UUPagerTab mTab;
    public ViewPager mViewPager;
    public PagerIndicatorFragmentAdapter mAdapter;
    private List<BaseFragment> mFragmentList;
    private List<String> mTitleList;
    private int mType;

    /**
     * Passes the type under "type", the key that prepare reads.
     */
    public static void launch(Context context ,int type) {
        Intent intent = new Intent(context, IntegrityRankActivity.class);
        intent.putExtra("type" , type);
        context.startActivity(intent);
        IntentUtil.transactionIn(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_integrity_rank);
        init();
    }

    private void init() {
        prepare();
        initView();
    }

    private void prepare() {
        // A missing type defaults to 1, which initView titles as the integrity ranking.
        mType = getIntent().getIntExtra("type" , 1);
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        // The second argument runs from 1 to 4 and must stay in step with the four titles added
        // below, in the same order.
        mFragmentList.add(IntegrityRankFragment.getInstance(mType, 1));
        mFragmentList.add(IntegrityRankFragment.getInstance(mType, 2));
        mFragmentList.add(IntegrityRankFragment.getInstance(mType,3));
        mFragmentList.add(IntegrityRankFragment.getInstance(mType,4));
        mTitleList.add("帅哥榜");
        mTitleList.add("美女榜");
        mTitleList.add("朋友榜");
        mTitleList.add("非单身榜");
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.action_bar);
        mTab = (UUPagerTab) findViewById(R.id.tab);
        mViewPager = (ViewPager) findViewById(R.id.vp_content);
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        // Only types 1, 2 and 3 get a title here; any other value sets no title.
        if (mType == 1) {
            mActionBar.setTitle("诚信排行", 0);
        } else if (mType == 2) {
            mActionBar.setTitle("爱心排行", 0);
        } else if(mType==3){
            mActionBar.setTitle("颜值排行", 0);
        }
        mActionBar.setLeftListener(new FinishListener(this));
        mAdapter = new PagerIndicatorFragmentAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setPageMargin(10);
        // A limit of 4 covers the three other pages, so all four fragments stay alive while
        // swiping.
        mViewPager.setOffscreenPageLimit(4);
        // Bound after setAdapter so the tab strip sees the populated pager.
        mTab.setViewPager(mViewPager);
    }
}
