/*
 * Shows a paged, pull-to-refresh list of reward postings filtered by sex, and routes a tapped
 * posting either to its detail screen or into the enlist flow. requestNew resets the cursor to 0
 * and loadMoreData takes the createDate of the last loaded item as the cursor. Both then call
 * listAllReward, which runs the request on the app's executor and, on the main thread, replaces or
 * extends the list and updates the adapter. The filter starts on the opposite of the local user's
 * sex, and a menu item toggles it and reloads from the first page. A bottom button opens the
 * release flow with no target.
 */
package com.alvenia.tea42.ui.activity.discover.marriage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.version2.v_2_3.VirtualUserVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.adapter.discover.marriage.SeekMarriageAdapter;
import com.alvenia.tea42.api.DiscoverApi;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.activity.mine.TaskActivity;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.widget.BtnBuilder;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.NewFeatureUtil;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SeekMarriageActivity extends BaseActivity implements UIEventInterface {

    public Toolbar mToolbar;
    public SwipeRefreshLayout mSRL;
    public RecyclerView mRV;
    public LinearLayout mBottom;
    public ImageView mMask;

    public SeekMarriageAdapter mAdapter;

    /**
     * Shared with the adapter through update. The first page replaces this list and later pages
     * are appended to it.
     */
    public List<VirtualUserVo> mVirtualUserList;

    /**
     * A page that returns exactly this many items tells the adapter that more may follow.
     */
    public int mPageSize = 20;
    /**
     * Paging cursor: 0 requests the first page, and any other value is the createDate of the last
     * item loaded.
     */
    public long mLashShowTime = 0;
    /**
     * Set to 1 or 2 by prepare and toggled by the menu, and sent as the filter with every request.
     */
    public int mSex = 0;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SeekMarriageActivity.class);
        context.startActivity(intent);
        IntentUtil.transactionIn(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_seek_marriage);
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.discover_seek_marriage, menu);
        // The icon reflects the current filter: a value of 1 shows the female icon and anything
        // else shows the male one.
        if (mSex == 1) {
            menu.findItem(R.id.i_sex).setIcon(R.drawable.actionbar_female);
        } else {
            menu.findItem(R.id.i_sex).setIcon(R.drawable.actionbar_male);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.i_sex:
                // A value of 1 becomes 2 and any other value becomes 1.
                if (mSex == 1) {
                    mSex = 2;
                } else {
                    mSex = 1;
                }
                // Rebuilds the menu so the icon matches the new filter, then reloads from the
                // first page.
                invalidateOptionsMenu();

                requestNew();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        // Clears the new-feature flag for the current uid and broadcasts the discover refresh
        // action with no payload.
        NewFeatureUtil.setBooleanByUser(LocalDataHelper.getUid(), "DISCOVER_SEEK_MARRIAGE", false);
        LBDispatcher.instance().send("com.alvenia.tea42.action.discover_refresh", null);

        mVirtualUserList = new ArrayList<>();
        // The filter starts on the opposite sex: a local sex of 1 gives 2, and any other value
        // gives 1.
        if (LocalDataHelper.getSex() == 1) {
            mSex = 2;
        } else {
            mSex = 1;
        }
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mSRL = (SwipeRefreshLayout) findViewById(R.id.srl);
        mRV = (RecyclerView) findViewById(R.id.rv);
        mBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        mMask = (ImageView) findViewById(R.id.iv_mask);

        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("悬赏征婚");

        mSRL.setColorSchemeColors(getResources().getColor(R.color.pink_1));
        mSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestNew();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRV.setLayoutManager(linearLayoutManager);
        mRV.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder()
                .setHeight(ScreenUtil.dip2px(this, 10)).build(this);
        mRV.addItemDecoration(itemDecoration);
        mRV.setHasFixedSize(true);
        // The adapter calls loadMoreEvent when it needs the next page.
        mAdapter = new SeekMarriageAdapter(this, new BaseRvFooterAdapter.LoadMore() {
            @Override
            public void loadMoreEvent() {
                loadMoreData();
            }
        });
        mRV.setAdapter(mAdapter);

        mBottom.addView(BtnBuilder.createBlackBgBtn(this, "发布悬赏", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseData();
            }
        }));
    }

    private void loadData() {
        requestNew();
    }

    @Override
    public void event(Object event, int position) {
        if (event instanceof VirtualUserVo) {
            VirtualUserVo tempVirtualUser = (VirtualUserVo) event;
            // A user's own posting opens its detail screen by id as a release. For anyone else's
            // posting, a score below 160 (for example 159) shows a dialog whose confirm button
            // opens the integrity tasks, while 160 or more starts the enlist flow for that
            // posting.
            if (tempVirtualUser.getShortUserInfo().getUid() == LocalDataHelper.getUid()) {
                MarriageDetailActivity.launch(this, MarriageDetailActivity.TYPE_RELEASE, tempVirtualUser.getVirtualUserId());
            } else {
                if (LocalDataHelper.getScore() < 160) {
                    SimpleDialog simpleDialog = SimpleDialog.newInstance("提示",
                            "诚信值不足，无法应征悬赏\n诚信值必须达到160以上", "提高诚信", "知道了", new IDialogInterface() {
                                @Override
                                public void confirm() {
                                    TaskActivity.launch(SeekMarriageActivity.this, TaskActivity.TYPE_INTEGRITY);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                    ShowDialogHelper.showAnyway(simpleDialog, getSupportFragmentManager());
                } else {
                    MarriageStepActivity.launch(this, MarriageStepActivity.TYPE_ENLIST, (VirtualUserVo) event);
                }
            }
        }
    }

    private void releaseData() {
        MarriageStepActivity.launch(this, MarriageStepActivity.TYPE_RELEASE, null);
    }

    private void requestNew() {
        // Posted to the view's message queue, so the spinner is switched on after the current pass
        // rather than in the middle of onCreate.
        mSRL.post(new Runnable() {
            @Override
            public void run() {
                mSRL.setRefreshing(true);
            }
        });
        // Resetting the cursor to 0 makes the response replace the list instead of being appended
        // to it.
        mLashShowTime = 0;
        listAllReward(mPageSize, mLashShowTime, mSex);
    }

    private void loadMoreData() {
        // With an empty list the cursor keeps its value. After requestNew that value is 0, so the
        // request refetches the first page and replaces the list.
        if (!EmptyUtil.isEmpty(mVirtualUserList)) {
            mLashShowTime = mVirtualUserList.get(mVirtualUserList.size() - 1).getCreateDate();
        }
        listAllReward(mPageSize, mLashShowTime, mSex);
    }

    /**
     * 查询悬赏广场
     */
    public void listAllReward(final int pageSize, final long lashShowTime, final int sex) {
        // The task is registered in mRestTaskList and runs on App.instance.restExecutor.
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return DiscoverApi.listAllReward(pageSize, lashShowTime, sex).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // Both indicators are cleared before the status is checked, so a failed request
                // also stops the spinner and the load-more footer.
                mSRL.setRefreshing(false);
                mAdapter.loadMoreFinish();

                if (resultJson.getStatus()) {
                    List<VirtualUserVo> virtualUserVoList = (List<VirtualUserVo>) resultJson.getContent();
                    // Checks the cursor this request was sent with: 0 replaces the list with this
                    // page, otherwise only non-empty pages are appended.
                    if (lashShowTime == 0) {
                        // Takes the returned list object itself as the new backing list.
                        mVirtualUserList = virtualUserVoList;
                    } else if (!EmptyUtil.isEmpty(virtualUserVoList)) {
                        mVirtualUserList.addAll(virtualUserVoList);
                    }
                    // hasMore is true only for a full page: with mPageSize 20, a page of 20 items
                    // gives true and a page of 7 gives false.
                    mAdapter.update(mVirtualUserList, virtualUserVoList.size() == pageSize);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
