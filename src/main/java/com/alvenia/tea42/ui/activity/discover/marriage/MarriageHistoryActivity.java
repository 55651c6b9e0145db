/*
 * Lists the user's past rewards or enlistments, chosen by the launch type, and opens
 * MarriageDetailActivity for a tapped row. onCreate reads the type, clears the new-contestant
 * count when showing rewards, builds the views and requests the list. Pull-to-refresh on either
 * the list or the empty view repeats the same request. Each result replaces the adapter's data and
 * decides which of the two refresh layouts is shown.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.version2.v_2_3.VirtualUserVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.discover.marriage.MarriageHistoryAdapter;
import com.alvenia.tea42.api.DiscoverApi;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.fragment.main.mine.MineIndexFragment;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.List;

public class MarriageHistoryActivity extends BaseActivity implements UIEventInterface {
    /**
     * These values go unchanged to MarriageDetailActivity.launch, where 1 is TYPE_ENLIST and 2 is
     * TYPE_RELEASE.
     */
    public static final int TYPE_ENLIST = 1;
    public static final int TYPE_REWARD = 2;

    public Toolbar mToolbar;
    public SwipeRefreshLayout mSRL;
    public SwipeRefreshLayout mSRLEmpty;
    public RecyclerView mRV;
    public TextView mEmptyTV;
    public ImageView mMask;

    public MarriageHistoryAdapter mAdapter;

    /**
     * The last list received from the server, replaced whole on each successful request.
     */
    public List<VirtualUserVo> mVirtualUserVoList;
    public int mType;

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, MarriageHistoryActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
        IntentUtil.transactionIn(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_marriage_reward_enlist_history);
        init();
    }

    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        // A missing type extra falls back to TYPE_REWARD.
        mType = getIntent().getIntExtra("type", TYPE_REWARD);
        if (mType == TYPE_REWARD) {
            // Opening the reward history sets MineIndexFragment.newContestants to 0 and then
            // broadcasts mine_refresh; the enlist history leaves both untouched.
            MineIndexFragment.newContestants.set(0);
            LBDispatcher.instance().send("com.alvenia.tea42.action.mine_refresh", null);
        }
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mSRL = (SwipeRefreshLayout) findViewById(R.id.srl);
        mSRLEmpty = (SwipeRefreshLayout) findViewById(R.id.srl_empty);
        mRV = (RecyclerView) findViewById(R.id.rv);
        mEmptyTV = (TextView) findViewById(R.id.tv_empty);
        mMask = (ImageView) findViewById(R.id.iv_mask);

        ToolbarHelper.init(this, mToolbar, true);
        if (mType == TYPE_REWARD) {
            mToolbar.setTitle("悬赏记录");
        } else {
            mToolbar.setTitle("应征记录");
        }

        mSRL.setColorSchemeColors(getResources().getColor(R.color.pink_1));
        // Both refresh layouts run the same request; getHistory decides which one is visible.
        mSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestNew();
            }
        });

        mSRLEmpty.setColorSchemeColors(getResources().getColor(R.color.pink_1));
        mSRLEmpty.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestNew();
            }
        });

        // layoutManager
        mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // itemAnimator
        mRV.setItemAnimator(new DefaultItemAnimator());

        // itemDecor
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder().setHeight(ScreenUtil.dip2px(this, 10.0f)).build(this);
        mRV.addItemDecoration(itemDecoration);

        // set hasFixedSize
        mRV.setHasFixedSize(true);

        // adapter
        mAdapter = new MarriageHistoryAdapter(this, null);
        mRV.setAdapter(mAdapter);

        if (mType == TYPE_REWARD) {
            mEmptyTV.setText("暂无悬赏记录");
        } else {
            mEmptyTV.setText("暂无应征记录");
        }
    }

    private void loadData() {
        requestNew();
    }

    private void requestNew() {
        // Posting defers showing the spinner until the view is laid out, so it also appears on the
        // first call from onCreate.
        mSRL.post(new Runnable() {
            @Override
            public void run() {
                mSRL.setRefreshing(true);
            }
        });

        getHistory();
    }

    /**
     * Picks the reward or enlist history request from mType in the background step, then applies
     * the result in onPostExecute.
     */
    public void getHistory() {
        final RestTask restTask = new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                if (mType == TYPE_REWARD) {
                    return DiscoverApi.getMyRewardHistory().post();
                } else {
                    return DiscoverApi.getMyEnlistHistory().post();
                }
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // Both spinners are stopped and loadMoreFinish is called whatever the outcome, so
                // a failed request leaves no indicator running.
                mSRL.setRefreshing(false);
                mSRLEmpty.setRefreshing(false);
                mAdapter.loadMoreFinish();
                if (resultJson.getStatus()) {
                    // The content is cast unchecked to List<VirtualUserVo>. Example: an empty list
                    // hides mSRL and shows mSRLEmpty with the empty text from initView, while a
                    // list of three rows does the reverse.
                    mVirtualUserVoList = (List<VirtualUserVo>) resultJson.getContent();
                    mAdapter.update(mVirtualUserVoList, false);
                    if (EmptyUtil.isEmpty(mVirtualUserVoList)) {
                        mSRL.setVisibility(View.GONE);
                        mSRLEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mSRL.setVisibility(View.VISIBLE);
                        mSRLEmpty.setVisibility(View.GONE);
                    }
                } else {
                    // On failure the previous list stays on screen.
                    ErrorUtil.showError(resultJson);
                }
            }
        };
        restTask.exec(App.instance.restExecutor);
    }

    @Override
    public void event(Object event, int position) {
        if (event instanceof VirtualUserVo) {
            // The row's virtualUserId and this screen's mType decide which detail
            // MarriageDetailActivity loads.
            MarriageDetailActivity.launch(this, mType, ((VirtualUserVo) event).getVirtualUserId());
        }
    }
}
