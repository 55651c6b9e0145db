/*
 * Shows comment and like notifications fetched from MessageAPI one page at a time, with the
 * adapter asking for more through loadMoreEvent. prepare stores the "nid" extra under the user's
 * "message_interaction" preference and signals the message fragment to refresh, initView builds
 * the list, and loadData requests page 1. Each response either replaces mCommentVsPraiseVo (page
 * 1) or appends its items and copies its paging fields into it. As a result mCommentVsPraiseVo
 * holds every item loaded so far plus the last page number, which loadMoreEvent increments to
 * request the next page.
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
import com.alvenia.domain.vo.serverVo.v_1_20.CommentVsPraiseVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.adapter.message.NewsMessageAdapter;
import com.alvenia.tea42.api.MessageAPI;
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

/**
 * 动态消息页面
 */
public class NewsMessageActivity extends BaseActivity implements BaseRvFooterAdapter.LoadMore {

    /**
     * Number of items requested per page, sent as defaultDisplayNO for both the first page and
     * every later page.
     */
    public static final int PAGE_SIZE = 20;

    public Toolbar mToolbar;


    private RecyclerView mRV;
    private TextView mEmpty;

    private NewsMessageAdapter mAdapter;

    /**
     * Holds the merged result and is null until the first successful response; loadMoreEvent reads
     * its page number, so paging relies on page 1 having loaded.
     */
    private CommentVsPraiseVo mCommentVsPraiseVo;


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
        loadData();
    }

    private void prepare() {
        // -1 is the default when the extra is absent, and only a real id is stored.
        long nid = getIntent().getLongExtra("nid", -1);
        if (nid != -1) {
            // The id is stored per user id; the broadcast then tells the message fragment to
            // refresh.
            PreferencesUtil.setLongByUser(LocalDataHelper.getUid(), "message_interaction", nid);
            LBDispatcher.instance().send("com.alvenia.tea42.action.message_fragment_refresh", null);
        }
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRV = (RecyclerView) findViewById(R.id.rv);
        mEmpty = (TextView) findViewById(R.id.tv_empty);

        ToolbarHelper.init(this, mToolbar, true);

        mToolbar.setTitle("动态消息");
        mEmpty.setText("暂无动态消息");

        // The adapter starts with no data, and this activity acts as its load-more callback.
        mAdapter = new NewsMessageAdapter(null, this);

        mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        // margin, 分隔线等
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder()
                .setOffsetLeft(ScreenUtil.dip2px(this, 60) +
                        getResources().getDimensionPixelOffset(R.dimen.horizontal_margin))
                .build(this);
        // The divider is inset by ScreenUtil.dip2px(this, 60) plus horizontal_margin, 10 less than
        // on the conversation page.
        mRV.addItemDecoration(itemDecoration);

        mRV.setAdapter(mAdapter);
    }

    private void loadData() {
        // Paging starts at page 1, which replaces any held result.
        getMsgCommentPraiseTask(1, PAGE_SIZE);
    }

    private void getMsgCommentPraiseTask(
            final int currentPageNO,
            final long defaultDisplayNO) {
        // The task is created with mRestTaskList and runs on App.instance.restExecutor; the
        // request itself is made in onDoingBackground.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                // The progress indicator shown here is hidden in onPostExecute on both success and
                // failure.
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest request = MessageAPI.getMsgCommentPraise(currentPageNO, defaultDisplayNO);
                request.debug = true;
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                // The load-more state is finished before the status check, so a failed page does
                // not leave the footer waiting.
                mAdapter.loadMoreFinish();
                if (result.getStatus()) {
                    CommentVsPraiseVo commentVsPraiseVo = (CommentVsPraiseVo) result.getContent();

                    // Any page number of 1 or less replaces the whole result, so reloading from
                    // page 1 discards earlier items.
                    if (currentPageNO <= 1) {
                        mCommentVsPraiseVo = commentVsPraiseVo;
                    } else {
                        // Later pages are merged. For example, page 1 returns 20 items with
                        // currentPageNO 1; loadMoreEvent then asks for page 2, whose 20 items are
                        // appended for 40 in total, currentPageNO becomes 2, and the next request
                        // is for page 3.
                        mCommentVsPraiseVo.setHasNextPage(commentVsPraiseVo.getHasNextPage());
                        mCommentVsPraiseVo.setCurrentPageNO(commentVsPraiseVo.getCurrentPageNO());
                        mCommentVsPraiseVo.setDefaultDisplayNO(commentVsPraiseVo.getDefaultDisplayNO());
                        mCommentVsPraiseVo.getCommentVsPraiseInfoList().addAll(commentVsPraiseVo.getCommentVsPraiseInfoList());
                    }

                    // Emptiness is judged on the merged list, not on the latest page.
                    if (EmptyUtil.isEmpty(mCommentVsPraiseVo.getCommentVsPraiseInfoList())) {
                        mEmpty.setVisibility(View.VISIBLE);
                        mRV.setVisibility(View.GONE);
                    } else {
                        mEmpty.setVisibility(View.GONE);
                        mRV.setVisibility(View.VISIBLE);
                    }


                    // The full merged list goes to the adapter, together with hasNextPage as the
                    // second argument.
                    if (mCommentVsPraiseVo.getHasNextPage()) {
                        mAdapter.update(mCommentVsPraiseVo.getCommentVsPraiseInfoList(), true);
                    } else {
                        mAdapter.update(mCommentVsPraiseVo.getCommentVsPraiseInfoList(), false);
                    }

                } else {
                    // On failure the held result and the view visibility stay as they were.
                    ErrorUtil.showError(result);
                }
            }

        }.exec(App.instance.restExecutor);

    }

    @Override
    public void loadMoreEvent() {
        // The next page is the last page number the server returned plus one, with the same page
        // size.
        getMsgCommentPraiseTask(mCommentVsPraiseVo.getCurrentPageNO() + 1, PAGE_SIZE);
    }
}
