/*
 * Shows a paged list of single users matching search criteria and lets the user refine the
 * criteria through a filter popup. One MakeMatcherSearchParam holds the criteria and the page
 * number. prepare fills it with defaults, loadData asks for page one, loadMoreEvent moves to the
 * next page, and event runs a search with criteria passed back as an event payload. Every request
 * goes through filterSingle4Matchmaker. Its result handler either replaces the held result (page
 * one) or appends to it, then gives the merged list to the adapter. When the merged list is empty,
 * a dialog offers to reopen the filter.
 */
package com.alvenia.tea42.ui.fragment.matchmaking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_17.MakeMatcherSearchSingleVo;
import com.alvenia.domain.vo.serverVo.v_1_17.param.MakeMatcherSearchParam;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.adapter.matchmaking.MatchmakingFilterAdapter;
import com.alvenia.tea42.api.MatchmakeAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.pop.matchmaking.PopMatchmakingFilter;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

/**
 * Acts as the adapter's load-more listener and as a UI event target; the filter popup is given
 * this fragment, and event() expects a MakeMatcherSearchParam as its payload.
 */
public class MatchmakingFilterFragment extends BaseFragment implements BaseRvFooterAdapter.LoadMore,UIEventInterface{
    /**
     * Row count per page, set once in prepare on the starting criteria.
     */
    public static final int DEFAULT_PAGE_SIZE = 20;

    public RecyclerView mRV;
    public LinearLayout mFilter;
    public ImageView mMask;
    public MatchmakingFilterAdapter mAdapter;
    /**
     * Accumulated result: the page-one response object, with rows from later pages appended to its
     * list and its paging fields overwritten; loadMoreEvent reads its page number.
     */
    public MakeMatcherSearchSingleVo mMakeMatcherSearchSingleVo;
    /**
     * Current criteria; replaced by the param a request used only after a successful response, so
     * a failed search leaves the previous criteria in place for the next load-more.
     */
    public MakeMatcherSearchParam mMakeMatcherSearchParam;

    public static MatchmakingFilterFragment newInstance() {
        return new MatchmakingFilterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_matchmaking_filter, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * prepare must create the criteria and initView the adapter before loadData sends the first
     * request, because that request's handler calls into mAdapter.
     */
    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        mMakeMatcherSearchParam = new MakeMatcherSearchParam();
        mMakeMatcherSearchParam.setCurrentPageNO(1);
        mMakeMatcherSearchParam.setDefaultDisplayNO(DEFAULT_PAGE_SIZE);

        // Starting criteria besides paging: ages 18 to 60 and heights 150 to 210; the other values
        // are sent to the server as given.
        mMakeMatcherSearchParam.setHasNextPage(true);
        mMakeMatcherSearchParam.setSex(0);
        mMakeMatcherSearchParam.setAgeLower(18);
        mMakeMatcherSearchParam.setAgeUpper(60);
        mMakeMatcherSearchParam.setLivePlaceProvince(200);
        mMakeMatcherSearchParam.setLivePlaceCity(200);
        mMakeMatcherSearchParam.setHeightLower(150);
        mMakeMatcherSearchParam.setHeightUpper(210);
        mMakeMatcherSearchParam.setDegree(10);
        mMakeMatcherSearchParam.setMonthlyIncome(5000);
        mMakeMatcherSearchParam.setHeaderScore(0);
        mMakeMatcherSearchParam.setIntegrityCore(0);
    }

    private void initView() {
        mRV = (RecyclerView) findViewById(R.id.rv);
        mFilter = (LinearLayout) findViewById(R.id.ll_filter);
        mMask = (ImageView) findViewById(R.id.iv_mask);

        mRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder()
                .setColor(R.color.gray_1)
                .setHeight(ScreenUtil.dip2px(getActivity(),10))
                .build(getActivity());
        mRV.addItemDecoration(itemDecoration);
        mRV.setHasFixedSize(true);

        // Starts with no rows; rows arrive later through update in the result handler.
        mAdapter = new MatchmakingFilterAdapter(null,this);
        mRV.setAdapter(mAdapter);

        mFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new popup over the current criteria and the mask view, with
                // this fragment as its event target.
                PopMatchmakingFilter popMatchmakingFilter = new PopMatchmakingFilter(getActivity(),mMakeMatcherSearchParam,MatchmakingFilterFragment.this,mMask);
                popMatchmakingFilter.show(mFilter);
            }
        });
    }

    private void loadData() {
        showProgress(true);
        filterSingle4Matchmaker(mMakeMatcherSearchParam);
    }

    /**
     * The next page comes from the last response, not from the param: after page 1 with 20 rows
     * this asks for page 2, and on success those rows are appended, giving 40.
     */
    @Override
    public void loadMoreEvent() {
        //参数
        mMakeMatcherSearchParam.setCurrentPageNO(mMakeMatcherSearchSingleVo.getCurrentPageNO() + 1);
        filterSingle4Matchmaker(mMakeMatcherSearchParam);
    }

    private void filterSingle4Matchmaker(final MakeMatcherSearchParam makeMatcherSearchParam) {
        new RestTask<ResultJson>(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                //接口
                BaseRequest req = MatchmakeAPI.filterSingleForMatchmaker(makeMatcherSearchParam);
                req.debug = true;
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                // Runs before the status check, so the adapter's loading state is reset on failure
                // as well.
                mAdapter.loadMoreFinish();
                if (resultJson.getStatus()) {
                    //执行成功
                    MakeMatcherSearchSingleVo makeMatcherSearchSingleVo = (MakeMatcherSearchSingleVo) resultJson.getContent();
                    // Adopts the param this request used, so popup criteria become current only
                    // once a search with them succeeds.
                    mMakeMatcherSearchParam = makeMatcherSearchParam;
                    //赋值数据
                    if(makeMatcherSearchSingleVo.getCurrentPageNO() == 1){
                        // Page one replaces everything, which is how a new search drops the rows
                        // from earlier criteria.
                        mMakeMatcherSearchSingleVo = makeMatcherSearchSingleVo;
                    }else{
                        // Later pages are appended to the held list and their paging fields copied
                        // over, so the page number that loadMoreEvent reads keeps advancing.
                        mMakeMatcherSearchSingleVo.getSimpleUserInfoList().addAll(makeMatcherSearchSingleVo.getSimpleUserInfoList());
                        mMakeMatcherSearchSingleVo.setHasNextPage(makeMatcherSearchSingleVo.getHasNextPage());
                        mMakeMatcherSearchSingleVo.setCurrentPageNO(makeMatcherSearchSingleVo.getCurrentPageNO());
                        mMakeMatcherSearchSingleVo.setDefaultDisplayNO(makeMatcherSearchSingleVo.getDefaultDisplayNO());
                    }

                    // Checks the merged list, not just this page. When the list is empty, the
                    // adapter is updated with the empty list so earlier rows are cleared.
                    if(EmptyUtil.isEmpty(mMakeMatcherSearchSingleVo.getSimpleUserInfoList())){
                        mAdapter.update(mMakeMatcherSearchSingleVo.getSimpleUserInfoList(),mMakeMatcherSearchSingleVo.getHasNextPage());
                        // Prompt dialog whose confirm reopens the filter popup with the current
                        // criteria; cancel does nothing.
                        SimpleDialog simpleDialog = SimpleDialog.newInstance("提示", "没有找到符合的人，不如改改条件？", "确定", null, new IDialogInterface() {
                            @Override
                            public void confirm() {
                                PopMatchmakingFilter popMatchmakingFilter = new PopMatchmakingFilter(getActivity(),mMakeMatcherSearchParam,MatchmakingFilterFragment.this,mMask);
                                popMatchmakingFilter.show(mFilter);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        ShowDialogHelper.showAnyway(simpleDialog, getChildFragmentManager());
                    }else{
                        mAdapter.update(mMakeMatcherSearchSingleVo.getSimpleUserInfoList(),mMakeMatcherSearchSingleVo.getHasNextPage());
                    }
                } else {
                    // On failure neither the criteria nor the held result changes.
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    @Override
    public void event(Object event, int position) {
        // The payload is cast without a check, so any other event type throws ClassCastException;
        // these criteria reach mMakeMatcherSearchParam only if the search succeeds.
        MakeMatcherSearchParam makeMatcherSearchParam = (MakeMatcherSearchParam) event;
        showProgress(true);
        filterSingle4Matchmaker(makeMatcherSearchParam);
    }
}
