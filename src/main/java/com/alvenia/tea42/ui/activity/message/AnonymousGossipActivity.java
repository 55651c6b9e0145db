/*
 * Opens a two-tab pager that holds an asked-questions fragment and a received-questions fragment.
 * On creation, prepare resets the unread count of the chat conversation "msg1gossip" and
 * broadcasts a message-list refresh. It then builds the fragment and title lists in matching
 * order. initView hands both lists to the pager adapter, opens the page whose index came in the
 * "position" extra, and binds the TabLayout to the pager.
 */
package com.alvenia.tea42.ui.activity.message;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.easemob.chat.EMChatManager;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.PagerIndicatorFragmentAdapter;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.fragment.message.notice.AnonymousGossipAskedFragment;
import com.alvenia.tea42.ui.fragment.message.notice.AnonymousGossipReceivedFragment;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

public class AnonymousGossipActivity extends BaseActivity {
    public Toolbar mToolbar;
    public TabLayout mTab;
    public PagerIndicatorFragmentAdapter mAdapter;
    public ViewPager mViewPager;

    private List<BaseFragment> mFragmentList;
    private List<String> mTitleList;
    /**
     * Index of the page shown first, read from the "position" extra; when the extra is absent it
     * defaults to 1, the second entry (received questions).
     */
    private int mPosition;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_anonymous_gossip);
        init();
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home and closes the screen; every item,
     * including that one, still reaches the superclass.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * prepare must run before initView, because initView passes mFragmentList and mTitleList to
     * the adapter; reversed, the adapter would get null lists.
     */
    private void init() {
        prepare();
        initView();
    }

    private void prepare() {
        // Any exception from the chat SDK call or the dispatcher is swallowed, so the screen still
        // opens even when the unread reset fails.
        try {
            EMChatManager.getInstance().getConversation("msg1gossip").resetUnsetMsgCount();
            //刷新message列表
            LBDispatcher.instance().send("com.alvenia.tea42.action.message_fragment_refresh", null);
        } catch(Exception ignored) {
        }
        mPosition = getIntent().getIntExtra("position", 1);
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();

        // The fragment at index i pairs with the title at index i, and the "position" extra counts
        // in this same order, so additions or reorders must change both lists together.
        mFragmentList.add(new AnonymousGossipAskedFragment());
        mFragmentList.add(new AnonymousGossipReceivedFragment());
        mTitleList.add("发起的问题");
        mTitleList.add("收到的问题");
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTab = (TabLayout) findViewById(R.id.tab);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);

        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("匿名打听");

        mAdapter = new PagerIndicatorFragmentAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setPageMargin(10);
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate either one.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(mPosition);

        // The first colour is for unselected tabs and the second for the selected tab.
        mTab.setTabTextColors(getColorUU(R.color.white_tt), getColorUU(R.color.white));
        mTab.setBackgroundColor(getColorUU(R.color.pink_1));
        // Called after setCurrentItem, so the tab highlighted at start matches the page chosen
        // from mPosition.
        mTab.setupWithViewPager(mViewPager);
    }
}
