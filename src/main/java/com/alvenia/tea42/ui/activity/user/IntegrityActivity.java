/*
 * Shows a user's integrity and kindness details as two IntegrityFragment tabs, opened through
 * launch with the user and a starting tab type. prepare builds the fragments and titles from the
 * intent, and initView wires them into a ViewPager and TabLayout. loadData then fetches one
 * score-detail object for the user and pushes it into every fragment.
 */
package com.alvenia.tea42.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.version2.v_2_1.UserScoreDetailVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.PagerIndicatorFragmentAdapter;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.fragment.user.integrity.IntegrityFragment;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.List;

public class IntegrityActivity extends BaseActivity {
    /**
     * Serves both as the fragment type passed to IntegrityFragment and as the page index, because
     * prepare adds the fragments in this order.
     */
    public static final int TYPE_INTEGRITY = 0;
    public static final int TYPE_KIND = 1;
    public Toolbar mToolbar;
    public ViewPager mViewPager;
    public TabLayout mTab;
    public PagerIndicatorFragmentAdapter mAdapter;
    private List<BaseFragment> mFragmentList;
    private List<String> mTitleList;
    private UserScoreDetailVo mIntegrityScoreVo;
    private User mUser;
    private int mType;


    /**
     * The user goes in under the User class name and the type under "type", matching the keys that
     * prepare reads.
     */
    public static void launch(Context context, User user, int type) {
        Intent intent = new Intent(context, IntegrityActivity.class);
        intent.putExtra(User.class.getName(), user);
        intent.putExtra("type", type);
        context.startActivity(intent);
        IntentUtil.transactionIn(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_user_integrity);
        init();
    }

    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());
        // A missing type falls back to the integrity tab.
        mType = getIntent().getIntExtra("type", TYPE_INTEGRITY);
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mFragmentList.add(IntegrityFragment.getInstance(TYPE_INTEGRITY, mUser));
        mFragmentList.add(IntegrityFragment.getInstance(TYPE_KIND, mUser));
        mTitleList.add("诚信");
        mTitleList.add("爱心");
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTab = (TabLayout) findViewById(R.id.tab);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        ToolbarHelper.init(IntegrityActivity.this, mToolbar, true);
        // The title stays the same whichever tab is selected.
        mToolbar.setTitle("诚信");
        mAdapter = new PagerIndicatorFragmentAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setPageMargin(10);
        // A limit of 2 is more than one page away, so with two pages neither fragment is dropped
        // when switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        // Valid because page indices equal the TYPE constants; for example, type 1 opens the
        // second tab.
        mViewPager.setCurrentItem(mType);
        mTab.setTabTextColors(getColorUU(R.color.white_tt), getColorUU(R.color.white));
        mTab.setBackgroundColor(getColorUU(R.color.pink_1));
        mTab.setupWithViewPager(mViewPager);
    }

    private void loadData() {
        listUserIntegrityDetail(mUser.uid);
    }

    private void listUserIntegrityDetail(final long uid) {
        // Without an onPre override, no progress is shown while loading.
        new RestTask<ResultJson>(mRestTaskList) {

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return UserAPI.listIntegrityCoreDetail(uid).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    mIntegrityScoreVo = (UserScoreDetailVo) resultJson.getContent();
                    // The cast holds because prepare adds only IntegrityFragment instances; both
                    // tabs get the same object.
                    for (BaseFragment fragment : mFragmentList) {
                        ((IntegrityFragment) fragment).update(mIntegrityScoreVo);
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
