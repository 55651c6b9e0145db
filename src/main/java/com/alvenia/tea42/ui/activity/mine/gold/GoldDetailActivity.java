/*
 * Shows the paged log of the user's money records, with pull-to-refresh and load-more. prepare
 * seeds mVMoneyInfo with page 1 and a page size of 20, and loadData shows both refresh spinners
 * and asks for page 1. A pull on either SwipeRefreshLayout calls requestNewData, and the adapter's
 * load-more footer calls requestMoreData. Both end in moneyLog, which merges the server's
 * UserVMoneyInfo into mVMoneyInfo and passes the combined list and hasNextPage to the adapter.
 */
package com.alvenia.tea42.ui.activity.mine.gold;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.UserVMoneyInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.adapter.consume.GoldDetailAdapter;
import com.alvenia.tea42.api.ConsumeAPI;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

public class GoldDetailActivity extends BaseActivity {

    public Toolbar mToolbar;
    public SwipeRefreshLayout mSRL;
    /**
     * A second refresh layout with the same colour and handler as mSRL, so a pull on either one
     * reloads page 1.
     */
    public SwipeRefreshLayout mSRLEmpty;

    public RecyclerView mRV;
    public TextView mEmptyTV;
    public GoldDetailAdapter mAdapter;

    /**
     * Holds the paging state and the full list shown so far. It is replaced whole when page 1
     * comes back and extended for later pages.
     */
    public UserVMoneyInfo mVMoneyInfo;

    public static void launch(Context context) {
        Intent intent = new Intent(context, GoldDetailActivity.class);
        context.startActivity(intent);
        IntentUtil.transactionIn(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_gold_detail);

        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void init(){
        prepare();
        initView();
        loadData();
    }

    private void prepare(){
        mVMoneyInfo = new UserVMoneyInfo();
        mVMoneyInfo.setCurrentPageNO(1);
        // Every request reads its page size from here. After the first response, the page size the
        // server returns takes over.
        mVMoneyInfo.setPageSize(20);
        mVMoneyInfo.setHasNextPage(true);
    }

    private void initView(){

        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        mSRL = (SwipeRefreshLayout) findViewById(R.id.srl);
        mSRLEmpty = (SwipeRefreshLayout) findViewById(R.id.srl_empty);
        mRV = (RecyclerView) findViewById(R.id.rv);
        mEmptyTV = (TextView)findViewById(R.id.tv_empty);

        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("记录");

        mSRL.setColorSchemeColors(getResources().getColor(R.color.pink_1));
        mSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestNewData();
            }
        });

        mSRLEmpty.setColorSchemeColors(getResources().getColor(R.color.pink_1));
        mSRLEmpty.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestNewData();
            }
        });

        mRV.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        // Divider lines start past 60dp (converted to pixels) plus the horizontal margin. For
        // example, at density 2 this is 120px plus the margin.
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder().setOffsetLeft(ScreenUtil.dip2px(this, 60.0F) + getResources().getDimensionPixelOffset(R.dimen.horizontal_margin)).build(this);
        mRV.addItemDecoration(itemDecoration);
        mRV.setHasFixedSize(true);

        // The adapter starts with no data. Its footer calls requestMoreData to fetch the next
        // page.
        mAdapter = new GoldDetailAdapter(null, new BaseRvFooterAdapter.LoadMore() {
            @Override
            public void loadMoreEvent() {
                requestMoreData();
            }
        });
        mRV.setAdapter(mAdapter);

        mEmptyTV.setText("暂无记录");

    }

    private void loadData(){
        // Posted so setRefreshing runs once the view has been laid out. The request below starts
        // at once and does not wait for it.
        mSRLEmpty.post(new Runnable() {
            @Override
            public void run() {
                mSRLEmpty.setRefreshing(true);
            }
        });
        mSRL.post(new Runnable() {
            @Override
            public void run() {
                mSRL.setRefreshing(true);
            }
        });
        requestNewData();
    }

    private void requestNewData(){
        // Resetting to page 1 here means a later load-more computes page 2 from a known base.
        mVMoneyInfo.setCurrentPageNO(1);
        moneyLog(mVMoneyInfo.getPageSize(), mVMoneyInfo.getCurrentPageNO());
    }

    private void requestMoreData(){
        // The page number is not advanced until a response arrives. After page 1 this asks for
        // page 2, and a repeated trigger before the reply asks for page 2 again.
        moneyLog(mVMoneyInfo.getPageSize(), mVMoneyInfo.getCurrentPageNO() + 1);
    }

    private void moneyLog(final int pageSize, final int currentPageNO){

        new RestTask(mRestTaskList){

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return ConsumeAPI.moneyLog(pageSize, currentPageNO).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);

                // Both spinners and the load-more footer are cleared on success and on failure
                // alike.
                mSRL.setRefreshing(false);
                mSRLEmpty.setRefreshing(false);
                mAdapter.loadMoreFinish();

                if (resultJson.getStatus()){
                    UserVMoneyInfo userVMoneyInfo = (UserVMoneyInfo) resultJson.getContent();
                    // First page replaces the data, later pages are appended
                    if (userVMoneyInfo.getCurrentPageNO() == 1){
                        mVMoneyInfo = userVMoneyInfo;
                    }else{
                        // Paging fields are always copied from the response. Items are appended
                        // only when the page is non-empty, so an empty last page still updates
                        // hasNextPage.
                        mVMoneyInfo.setHasNextPage(userVMoneyInfo.getHasNextPage());
                        mVMoneyInfo.setCurrentPageNO(userVMoneyInfo.getCurrentPageNO());
                        mVMoneyInfo.setPageSize(userVMoneyInfo.getPageSize());
                        if (!EmptyUtil.isEmpty(userVMoneyInfo.getUserVMoneyVoList())){
                            mVMoneyInfo.getUserVMoneyVoList().addAll(userVMoneyInfo.getUserVMoneyVoList());
                        }
                    }

                    // The adapter gets the accumulated list itself, along with whether more pages
                    // remain.
                    mAdapter.update(mVMoneyInfo.getUserVMoneyVoList(), mVMoneyInfo.getHasNextPage());

                }else{
                    // On failure mVMoneyInfo is unchanged, so the next load-more asks for the same
                    // page again.
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);

    }

}
