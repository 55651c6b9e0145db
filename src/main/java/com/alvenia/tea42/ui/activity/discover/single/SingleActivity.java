/*
 * Lists single users from a paged server search, narrowed by a filter popup and a summary line
 * above the list. prepare() builds one MakeMatcherSearchParam, taken from CacheHelper under
 * "single" or filled with defaults and cached. That object is sent by listSingle() for a first
 * load, a pull-to-refresh, a footer load-more, or a filter change arriving through event().
 * Responses are merged into mSingleDataVo and pushed to SingleAdapter. The paging state is kept
 * twice, in mSingleDataVo.currentPageNO and in the param's own page number, and each entry point
 * sets both before calling listSingle().
 */
package com.alvenia.tea42.ui.activity.discover.single;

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
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_17.MakeMatcherSearchSingleVo;
import com.alvenia.domain.vo.serverVo.v_1_17.param.MakeMatcherSearchParam;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.adapter.discover.single.SingleAdapter;
import com.alvenia.tea42.api.MatchmakeAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.discover.single.SingleDataVo;
import com.alvenia.tea42.model.clientVo.user_info.CityConfVo;
import com.alvenia.tea42.model.clientVo.user_info.DegreeConfVo;
import com.alvenia.tea42.model.clientVo.user_info.MonthlyIncomeVo;
import com.alvenia.tea42.model.clientVo.user_info.SexConfVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.activity.common.SearchActivity;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.pop.matchmaking.PopMatchmakingFilter;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.NewFeatureUtil;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.cache.CacheHelper;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

/**
 * UIEventInterface is implemented so that PopMatchmakingFilter can return the edited param through
 * event().
 */
public class SingleActivity extends BaseActivity implements UIEventInterface{
    /**
     * PAGE_SIZE is used as the page length (defaultDisplayNO) only when fresh default params are
     * built. A cached param keeps whatever length the server last returned.
     */
    public static final int PAGE_SIZE = 20;
    public static final int REQUEST_CODE_SEARCH = 1;
    private SingleAdapter mAdapter;
    private RecyclerView mRV;
    private SwipeRefreshLayout mSRL;
    private Toolbar mToolbar;
    private LinearLayout mFilter;
    private ImageView mMask;
    private TextView mFilterTV;

    /**
     * Holds the live search param, the accumulated result list, and a page counter that can drift
     * from the param's page number after a failed load.
     */
    private SingleDataVo mSingleDataVo;

    public static void launch(Context context){
        Intent intent = new Intent(context,SingleActivity.class);
        context.startActivity(intent);
        IntentUtil.transactionIn(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_single);
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.discover_single,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Both handled items still fall through to super, so the base class also sees the selection.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            case R.id.i_search:
                SearchActivity.launch(this, REQUEST_CODE_SEARCH,SearchActivity.TYPE_SINGLE);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * updateFilterText() must run after prepare(), which sets the param, and after initView(),
     * which binds mFilterTV. Otherwise it would read null fields.
     */
    private void init(){
        prepare();
        initView();
        updateFilterText();
        loadData();
    }

    /**
     * The cached param outlives this activity, so a filter chosen in event() is restored the next
     * time the screen opens.
     */
    private void prepare(){
        // write user preference info
        NewFeatureUtil.setBooleanByUser(LocalDataHelper.getUid(),"DISCOVER_SINGLE",false);
        // send broadcast to notify the corresponding to refresh
        LBDispatcher.instance().send("com.alvenia.tea42.action.discover_refresh",null);

        //data vo
        mSingleDataVo = new SingleDataVo();
        mSingleDataVo.mMakeMatcherSearchParam = new MakeMatcherSearchParam();
        mSingleDataVo.currentPageNO = 1;
        mSingleDataVo.defaultDisplayNO = PAGE_SIZE;
        mSingleDataVo.hasNextPage = true;

        //check cache
        MakeMatcherSearchParam cachedParam = (MakeMatcherSearchParam)CacheHelper.getObj("single");
        // The cached object becomes the live param as is, including whatever page number and
        // hasNextPage it was saved with. requestNewSingle() then resets the page to 1.
        if(cachedParam != null) {
            mSingleDataVo.mMakeMatcherSearchParam = cachedParam;
        } else {
            // These defaults match the values updateFilterText() skips, such as age 18 to 60,
            // height 150 to 210, degree 10, income 5000 and scores 0. A fresh param therefore
            // shows the placeholder text.
            mSingleDataVo.mMakeMatcherSearchParam.setCurrentPageNO(1);
            mSingleDataVo.mMakeMatcherSearchParam.setDefaultDisplayNO(PAGE_SIZE);
            mSingleDataVo.mMakeMatcherSearchParam.setHasNextPage(true);
            mSingleDataVo.mMakeMatcherSearchParam.setSex(0);
            mSingleDataVo.mMakeMatcherSearchParam.setAgeLower(18);
            mSingleDataVo.mMakeMatcherSearchParam.setAgeUpper(60);
            mSingleDataVo.mMakeMatcherSearchParam.setLivePlaceProvince(200);
            mSingleDataVo.mMakeMatcherSearchParam.setLivePlaceCity(200);
            mSingleDataVo.mMakeMatcherSearchParam.setHeightLower(150);
            mSingleDataVo.mMakeMatcherSearchParam.setHeightUpper(210);
            mSingleDataVo.mMakeMatcherSearchParam.setDegree(10);
            mSingleDataVo.mMakeMatcherSearchParam.setMonthlyIncome(5000);
            mSingleDataVo.mMakeMatcherSearchParam.setHeaderScore(0);
            mSingleDataVo.mMakeMatcherSearchParam.setIntegrityCore(0);

            CacheHelper.putObj("single",mSingleDataVo.mMakeMatcherSearchParam);
        }

    }
    private void initView(){
        mToolbar = ((Toolbar) findViewById(R.id.toolbar));
        mFilter = ((LinearLayout) findViewById(R.id.ll_filter));
        mFilterTV = ((TextView) findViewById(R.id.tv_filer_params));
        mSRL = ((SwipeRefreshLayout) findViewById(R.id.srl));
        mRV = ((RecyclerView) findViewById(R.id.rv));
        mMask = ((ImageView) findViewById(R.id.iv_mask));

        //toolbar
        ToolbarHelper.init(this,mToolbar,true);
        getSupportActionBar().setTitle("单身");

        //filter
        mFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new popup around the current param. The user's choice comes
                // back through event() rather than through a return value.
                PopMatchmakingFilter popMatchmakingFilter = new PopMatchmakingFilter(SingleActivity.this,mSingleDataVo.mMakeMatcherSearchParam,
                        SingleActivity.this,mMask);
                popMatchmakingFilter.show(mFilter);
            }
        });

        //srl
        mSRL.setColorSchemeColors(getResources().getColor(R.color.pink_1));
        // Pulling to refresh always restarts from page 1 with the current filter.
        mSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestNewSingle();
            }
        });

        //rv
        mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder()
                .setHeight(ScreenUtil.dip2px(this, 10.0F))
                .build(this);
        mRV.addItemDecoration(itemDecoration);
        mRV.setHasFixedSize(true);
        // The footer's load-more callback fetches the next page, and the result is appended in
        // listSingle().
        mAdapter = new SingleAdapter(this, new BaseRvFooterAdapter.LoadMore() {
            @Override
            public void loadMoreEvent() {
                loadMoreSingle();
            }
        });
        mRV.setAdapter(mAdapter);
    }

    private void loadData(){
        // setRefreshing is posted so it runs after the current layout pass. The request itself
        // starts at once on the next line.
        mSRL.post(new Runnable() {
            @Override
            public void run() {
                mSRL.setRefreshing(true);
            }
        });
        requestNewSingle();
    }

    /**
     * Both page counters are reset to 1, so the response is treated as a replacement rather than
     * as an append.
     */
    private void requestNewSingle(){
        mSingleDataVo.currentPageNO = 1;
        mSingleDataVo.mMakeMatcherSearchParam.setCurrentPageNO(1);
        listSingle(mSingleDataVo.mMakeMatcherSearchParam);
    }
    private void loadMoreSingle(){
        // The pre-increment updates the counter and the param together. For example, with
        // currentPageNO at 1, both become 2 before the request is sent.
        mSingleDataVo.mMakeMatcherSearchParam.setCurrentPageNO(++mSingleDataVo.currentPageNO);
        listSingle(mSingleDataVo.mMakeMatcherSearchParam);
    }

    /**
     * Builds a space-separated summary from the param, appending a part only when a field differs
     * from its default.
     */
    private void updateFilterText(){
        MakeMatcherSearchParam param = mSingleDataVo.mMakeMatcherSearchParam;
        StringBuffer stringBuffer = new StringBuffer();

        // sex
        if(param.getSex() != 0){
            stringBuffer.append(UserInfoUtil.getLabelWithNull(SexConfVo.getSexList(), param.getSex())+" ");
        }
        // age
        if(param.getAgeLower() == 18 && param.getAgeUpper() == 60){
            // all , nothing to show
        } else if(param.getAgeLower() != 18 && param.getAgeUpper() != 60) {
            // With both age bounds changed, for example 25 and 40, the text is "25-40" plus the
            // age unit.
            stringBuffer.append(param.getAgeLower()+"-"+param.getAgeUpper() +"岁 ");
        } else if(param.getAgeLower() != 18 && param.getAgeUpper() == 60) {
            // With only the lower bound changed, for example 25 and 60, only 25 is shown with the
            // at-or-above suffix. The next branch mirrors this for the upper bound.
            stringBuffer.append(param.getAgeLower()+"岁以上 ");
        } else if(param.getAgeLower() == 18 && param.getAgeUpper() != 60) {
            stringBuffer.append(param.getAgeUpper()+"岁以下 ");
        }
        // live place
        if(param.getLivePlaceProvince() != 200) {
            // Only the province is summarised, and the default code 200 adds nothing.
            stringBuffer.append(UserInfoUtil.getLabelWithNull(CityConfVo.getAreaCodesForDemand(), param.getLivePlaceProvince())+" ");
        }

        //height : 150 210
        if(param.getHeightLower() == 150 && param.getHeightUpper() == 210) {
            // all
        } else if(param.getHeightLower() != 150 && param.getHeightUpper() != 210) {
            // Height follows the same four cases as age, using 150 and 210 as the unbounded ends.
            stringBuffer.append(param.getHeightLower() + "-" + param.getHeightUpper() + "cm ");
        } else if(param.getHeightLower() != 150 && param.getHeightUpper() == 210) {
            stringBuffer.append(param.getHeightLower() + "cm以上 ");
        } else if(param.getHeightLower() == 150 && param.getHeightUpper() != 210) {
            stringBuffer.append(param.getHeightUpper() + "cm以下 ");
        }
        //degree
        if(param.getDegree() == 10) {
            //all
        } else {
            // Degree, income and the two scores are each all-or-one. They add a label only when
            // they differ from their default.
            stringBuffer.append(UserInfoUtil.getLabelWithNull(DegreeConfVo.getDemandDegreeList(), param.getDegree()) + " ");
        }

        //monthly income
        if(param.getMonthlyIncome() == 5000) {
            //all
        } else {
            stringBuffer.append(UserInfoUtil.getLabelWithNull(MonthlyIncomeVo.getDemandMonthlyIncomeList(), param.getMonthlyIncome()) +" ");
        }

        //HeaderScore
        if(param.getHeaderScore() == 0) {
            //all
        } else {
            stringBuffer.append("颜值"+param.getHeaderScore()+"以上 ");
        }
        //IntegrityCore
        if(param.getIntegrityCore() == 0) {
            //all
        } else {
            stringBuffer.append("诚信"+param.getIntegrityCore()+"以上 ");
        }
        // Each part ends in a space, so trim() removes the last one. An empty result means no
        // restriction and selects the gray placeholder; otherwise the summary is shown in blue.
        String filterParams = stringBuffer.toString().trim();

        if(EmptyUtil.isEmpty(filterParams)) {
            mFilterTV.setText("全部");
            mFilterTV.setTextColor(getResources().getColor(R.color.gray_1));
        } else {
            mFilterTV.setText(filterParams);
            mFilterTV.setTextColor(getResources().getColor(R.color.blue_1));
        }

    }

    // popMatchmakingFilter 的回调
    @Override
    public void event(Object event, int position) {
        // The returned param replaces the live one and is cached straight away, so it persists
        // even if the request fails.
        mSingleDataVo.mMakeMatcherSearchParam = (MakeMatcherSearchParam)event;
        CacheHelper.putObj("single", mSingleDataVo.mMakeMatcherSearchParam);
        updateFilterText();
        // The list scrolls to the top and both counters reset to 1, so the response replaces the
        // old results.
        mRV.scrollToPosition(0);
        mSingleDataVo.currentPageNO = 1;
        mSingleDataVo.mMakeMatcherSearchParam.setCurrentPageNO(1);
        listSingle(mSingleDataVo.mMakeMatcherSearchParam);
        mSRL.setRefreshing(true);
    }

    private void listSingle(final MakeMatcherSearchParam makeMatcherSearchParam){
        // The task is registered in mRestTaskList. The search runs on App.instance.restExecutor,
        // and onPostExecute handles the result.
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = MatchmakeAPI.filterSingleForMatchmaker(makeMatcherSearchParam);
                baseRequest.debug = true;
                return baseRequest.post();

            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                // The spinner and the footer's loading state are cleared first, so they reset on
                // both success and failure.
                mSRL.setRefreshing(false);
                mAdapter.loadMoreFinish();
                if(result.getStatus()) {
                    // The field is pointed back at the param this request was sent with, so the
                    // paging fields copied below land on that object.
                    mSingleDataVo.mMakeMatcherSearchParam = makeMatcherSearchParam;
                    MakeMatcherSearchSingleVo makeMatcherSearchSingleVo = (MakeMatcherSearchSingleVo)result.getContent();
                    // A response for page 1 replaces the stored result. Any later page is
                    // appended, for example 20 users and then 20 more gives a list of 40.
                    if(makeMatcherSearchSingleVo.getCurrentPageNO().intValue() == 1){
                        mSingleDataVo.mMakeMatcherSearchSingleVo = makeMatcherSearchSingleVo;
                    } else {
                        mSingleDataVo.mMakeMatcherSearchSingleVo.getSimpleUserInfoList().addAll(makeMatcherSearchSingleVo.getSimpleUserInfoList());
                    }
                    // Paging state from the server is copied into the param, so the next load-more
                    // or cache write starts from what the server reported.
                    mSingleDataVo.mMakeMatcherSearchParam.setHasNextPage(makeMatcherSearchSingleVo.getHasNextPage());
                    mSingleDataVo.mMakeMatcherSearchParam.setCurrentPageNO(makeMatcherSearchSingleVo.getCurrentPageNO());
                    mSingleDataVo.mMakeMatcherSearchParam.setDefaultDisplayNO(makeMatcherSearchSingleVo.getDefaultDisplayNO());

                    // When the merged list is empty, a dialog offers to reopen the filter, and the
                    // adapter is updated with the empty list.
                    if(EmptyUtil.isEmpty(mSingleDataVo.mMakeMatcherSearchSingleVo.getSimpleUserInfoList())){
                        mAdapter.update(new java.util.ArrayList<Object>(),
                                mSingleDataVo.mMakeMatcherSearchSingleVo.getHasNextPage());
                        SimpleDialog simpleDialog = SimpleDialog.newInstance("提示",
                                "没有找到符合的人，不如改改条件？",
                                "确定",
                                null,
                                new IDialogInterface() {
                                    @Override
                                    public void confirm() {
                                        PopMatchmakingFilter popMatchmakingFilter = new PopMatchmakingFilter(SingleActivity.this,mSingleDataVo.mMakeMatcherSearchParam,
                                                SingleActivity.this,mMask);
                                        popMatchmakingFilter.show(mFilter);

                                    }

                                    // cancel() is empty, so dismissing the dialog leaves the empty
                                    // list on screen.
                                    @Override
                                    public void cancel() {

                                    }
                                });
                        ShowDialogHelper.showAnyway(simpleDialog, getSupportFragmentManager());
                    } else {
                        // The adapter receives the whole merged list, not just the new page,
                        // together with the server's hasNextPage.
                        mAdapter.update(mSingleDataVo.mMakeMatcherSearchSingleVo.getSimpleUserInfoList(),
                                mSingleDataVo.mMakeMatcherSearchSingleVo.getHasNextPage());
                    }
                } else {
                    // On failure the counter steps back one page, for example from 3 to 2, so the
                    // next load-more asks for page 3 again. Page 1 is never decremented.
                    if(mSingleDataVo.currentPageNO > 1) mSingleDataVo.currentPageNO--;
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
