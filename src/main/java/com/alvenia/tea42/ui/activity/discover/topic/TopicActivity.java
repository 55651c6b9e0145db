/*
 * Shows the topic list screen. On creation it clears the current user's topic flag and broadcasts
 * a discover refresh. It then builds the toolbar, pull-to-refresh and list, and fetches the new
 * and hot topics. The first load and every pull-to-refresh both go through listNewAndHotTopic.
 * That method runs the request on the app's REST executor and, on completion, stops the spinner
 * and either hands the returned TopicVOInfo to the adapter or shows the error. The toolbar's
 * search item opens the shared search screen in topic mode.
 */
package com.alvenia.tea42.ui.activity.discover.topic;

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

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicVOInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.discover.topic.TopicAdapter;
import com.alvenia.tea42.api.DiscoverApi;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.activity.common.SearchActivity;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.NewFeatureUtil;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

public class TopicActivity extends BaseActivity {
    /**
     * Request code passed to the search screen when it is opened from the menu.
     */
    public static final int REQUEST_CODE_SEARCH = 1;
    private SwipeRefreshLayout mSRL;
    public RecyclerView mRV;
    public Toolbar mToolbar;
    public TopicAdapter mAdapter;
    public TopicVOInfo mTopicVOInfo;

    /**
     * Starts this screen from any context, then applies the shared enter transition after the
     * start call.
     */
    public static void launch(Context context) {
        Intent mIntent = new Intent(context, TopicActivity.class);
        context.startActivity(mIntent);
        IntentUtil.transactionIn(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_topic);
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.discover_topic, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and search opens the search screen for topics. Every branch,
        // unknown items included, still returns the base class result.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.i_search:
                SearchActivity.launch(this, REQUEST_CODE_SEARCH, SearchActivity.TYPE_TOPIC);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        //隐藏红点
        NewFeatureUtil.setBooleanByUser(LocalDataHelper.getUid(), "DISCOVER_TOPIC", false);
        LBDispatcher.instance().send("com.alvenia.tea42.action.discover_refresh", null);
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mSRL = (SwipeRefreshLayout) findViewById(R.id.srl);
        mRV = (RecyclerView) findViewById(R.id.rv);

        //toolbar
        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("话题");
        //SRL
        mSRL.setColorSchemeColors(getResources().getColor(R.color.pink_1));
        // Each pull re-runs the same request as the first load; the spinner is cleared in that
        // task's completion callback.
        mSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listNewAndHotTopic();
            }
        });
        // RV
        mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        // divider
        DividerItemDecoration divider = new DividerItemDecoration.Builder()
                .setOffsetLeft(ScreenUtil.dip2px(this, 60) + getResources().getDimensionPixelOffset(R.dimen.horizontal_margin))
                .build(this);
        // Items are inset on the left by 60dp plus the horizontal margin, e.g. 120px plus the
        // margin on a screen with density 2.
        mRV.addItemDecoration(divider);
        // adapter
        mRV.setHasFixedSize(true);
        // The adapter starts with no data and is only filled by a successful response.
        mAdapter = new TopicAdapter(null, null);
        mRV.setAdapter(mAdapter);

    }

    private void loadData() {
        listNewAndHotTopic();

        // The request is already started on the line above; the spinner is switched on through a
        // post so that it runs from the view's message queue rather than inside onCreate.
        mSRL.post(new Runnable() {
            @Override
            public void run() {
                mSRL.setRefreshing(true);
            }
        });
    }

    private void listNewAndHotTopic() {
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return DiscoverApi.listHotAndNewTopic().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // Runs after the background request. The spinner stops whether or not the call
                // succeeded, and only a successful status replaces mTopicVOInfo and refreshes the
                // adapter.
                mSRL.setRefreshing(false);
                if (resultJson.getStatus()) {
                    mTopicVOInfo = (TopicVOInfo) resultJson.getContent();
                    mAdapter.update(mTopicVOInfo, false);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }


}
