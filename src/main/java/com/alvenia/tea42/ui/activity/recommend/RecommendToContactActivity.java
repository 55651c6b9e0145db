/*
 * Opens the page for recommending one user to phone contacts. onCreate sets the layout, then init
 * runs prepare, initView and loadData in that order. prepare must come first because the other two
 * read mUser. The page shows that user in the summary item and hosts RecommendToContactFragment
 * for the same user in fl_container.
 */
package com.alvenia.tea42.ui.activity.recommend;

import android.os.Bundle;

import com.alvenia.tea42.R;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.fragment.recommend.RecommendToContactFragment;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.user.SimpleUserInfoItem;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.LocalDataHelper;

public class RecommendToContactActivity extends BaseActivity {

    public User mUser;

    public UUActionBar mActionBar;
    public SimpleUserInfoItem mSimpleUserInfoItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.a_recommend_to_contact);
        init();
    }

    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        // The caller must put the User under the fully qualified class name as key; if nothing is
        // stored there, getSerializableExtra returns null and mUser stays null.
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.action_bar);
        mSimpleUserInfoItem = (SimpleUserInfoItem) findViewById(R.id.suii);

        // The action bar is styled from the locally stored role before the title and the left
        // button listener are set.
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("推荐给通讯录好友", 0);
        mActionBar.setLeftListener(new FinishListener(RecommendToContactActivity.this));

        mSimpleUserInfoItem.update(mUser);
    }

    private void loadData() {
        // replace rather than add, so after a recreation the fragment restored into fl_container
        // is swapped out instead of a second one being stacked on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, RecommendToContactFragment.newInstance(mUser)).commit();
    }
}
