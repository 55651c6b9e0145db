/*
 * Shows the recent visitors returned by UserAPI.listVisitor, or an empty-state text for guests and
 * for an empty result. For a signed-in user, prepare stores the "nid" extra under
 * "message_visitor" and signals the message fragment to refresh, initView builds the list, and
 * loadData starts one background request. Its result replaces mVisitorList and goes to the
 * adapter. There is no paging: each load is a single request with no page arguments.
 */
package com.alvenia.tea42.ui.activity.message;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_15.VisitorUserInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.message.VisitorAdapter;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.List;

/**
 * 最近来访页面
 */
public class VisitorActivity extends BaseActivity {

    public Toolbar mToolbar;

    private RecyclerView mRV;
    private TextView mEmpty;

    private VisitorAdapter mAdapter;

    /**
     * The last list received from the server; each successful load replaces it rather than merging
     * into it.
     */
    private List<VisitorUserInfo> mVisitorList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_rv);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        // Up closes the page; the super result is still returned for every item.
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        prepare();
        initView();
        // initView must run before loadData, because loadData and the task callback toggle mRV and
        // mEmpty and call mAdapter.
        loadData();
    }

    private void prepare() {
        // Guests skip storing the id and the refresh signal.
        if (!LocalDataHelper.isGuest()) {
            long nid = getIntent().getLongExtra("nid", -1);
            if (nid != -1) {
                // The id is stored per user id under "message_visitor", separate from the
                // "message_interaction" key used for comment and like messages.
                PreferencesUtil.setLongByUser(LocalDataHelper.getUid(), "message_visitor", nid);
                LBDispatcher.instance().send("com.alvenia.tea42.action.message_fragment_refresh", null);
            }
        }
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRV = (RecyclerView) findViewById(R.id.rv);
        mEmpty = (TextView) findViewById(R.id.tv_empty);

        ToolbarHelper.init(this, mToolbar, true);

        mToolbar.setTitle("最近来访");
        mEmpty.setText("当有人访问你的个人主页时\nTA会在这里出现");

        mAdapter = new VisitorAdapter();

        mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        // margin, 分隔线等
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder()
                .setOffsetLeft(ScreenUtil.dip2px(this, 60) +
                        getResources().getDimensionPixelOffset(R.dimen.horizontal_margin))
                .build(this);
        // The divider is inset on the left by ScreenUtil.dip2px(this, 60) plus horizontal_margin.
        mRV.addItemDecoration(itemDecoration);

        mRV.setAdapter(mAdapter);
    }

    private void loadData() {
        // A guest sends no request and sees only the empty text.
        if (LocalDataHelper.isGuest()) {
            mRV.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            listRecentVisitorTask();
        }
    }

    private void listRecentVisitorTask() {
        // The task is created with mRestTaskList and runs on App.instance.restExecutor; the
        // request is made in onDoingBackground.
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                // The progress indicator shown here is hidden in onPostExecute whatever the
                // outcome.
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest request = UserAPI.listVisitor();
                request.debug = true;
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {
                    // The content is cast to a list of VisitorUserInfo and replaces the previous
                    // list.
                    mVisitorList = (List<VisitorUserInfo>) result.getContent();

                    // An empty result shows the empty text, and the adapter is updated only when
                    // there are visitors.
                    if (EmptyUtil.isEmpty(mVisitorList)) {
                        mEmpty.setVisibility(View.VISIBLE);
                        mRV.setVisibility(View.GONE);
                    } else {
                        mEmpty.setVisibility(View.GONE);
                        mRV.setVisibility(View.VISIBLE);
                        mAdapter.update(mVisitorList);
                    }
                } else {
                    // On failure the error is shown, and the previous list and view visibility are
                    // left unchanged.
                    ErrorUtil.showError(result);
                }
            }

        }.exec(App.instance.restExecutor);
    }

}
