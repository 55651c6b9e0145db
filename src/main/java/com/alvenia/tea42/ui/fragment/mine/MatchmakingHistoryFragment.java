/*
 * Shows the user's matchmaking history in a PullListView that offers load-more but not
 * pull-to-refresh. onActivityCreated runs initView before loadData, so the list, adapter and empty
 * view exist when the first reply arrives. Page 1 is requested once under a progress indicator;
 * each later page comes from the list's load-more callback, using the page number kept in
 * mSimPairMakeVO. Every reply either replaces or extends that object, then sets which of the list
 * and the empty view is visible and whether loading more stays enabled.
 */
package com.alvenia.tea42.ui.fragment.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_17.SimPairMakeVO;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.matchmaking.MatchmakingHistoryAdapter;
import com.alvenia.tea42.api.MatchmakeAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.ui.empty.Empty_1;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.widget.common.pulllistview.PullListView;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.async.RestTask;

/**
 * 描述：牵线历史
 */
public class MatchmakingHistoryFragment extends BaseFragment {

    public static final int DEFAULT_PAGE_SIZE = 20;

    public PullListView mListView;
    public Empty_1 mEmpty;

    public MatchmakingHistoryAdapter mAdapter;
    /**
     * Merged history: set by the page-1 reply and extended by later pages; its page number and
     * next-page flag drive load-more.
     */
    public SimPairMakeVO mSimPairMakeVO;

    public MatchmakingHistoryFragment() {
    }

    /**
     * The arguments bundle is empty, and nothing in this class reads from it.
     */
    public static MatchmakingHistoryFragment newInstance() {
        Bundle args = new Bundle();
        MatchmakingHistoryFragment fragment = new MatchmakingHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //=================================== for initialization
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_matchmaking_history, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        prepare();
        initView();
        loadData();
    }

    /**
     * 准备工作
     */
    private void prepare() {
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mListView = (PullListView) findViewById(R.id.lv_content);
        mEmpty = (Empty_1) findViewById(R.id.empty);
        // the empty view's type depends on the user's role
        if (LocalDataHelper.getRole() == 1) {
            mEmpty.update(3, null);
        } else {
            mEmpty.update(4, null);
        }
        mAdapter = new MatchmakingHistoryAdapter();
        mListView.setAdapter(mAdapter);
        // Pull-to-refresh is switched off, so only onLoadMore below leads to a request; onRefresh
        // does nothing.
        mListView.setPullRefreshEnable(false);
        mListView.setRefreshListener(new PullListView.PullListViewRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Progress is shown only for the first load, while hideProgress runs in the reply handler
        // after every request, load-more replies included.
        showProgress(true);
        listMyMatchmakingHistory(1, DEFAULT_PAGE_SIZE);
    }

    //=================================== for task
    private void loadMoreData() {
        // The next page is one past the stored page, e.g. after page 1 it asks for page 2.
        listMyMatchmakingHistory(mSimPairMakeVO.getCurrentPageNO() + 1, DEFAULT_PAGE_SIZE);
    }

    private void listMyMatchmakingHistory(final int currentPageNO, final int defaultDisplayNO) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest request = MatchmakeAPI.listMyMatchmakingHistory(currentPageNO, defaultDisplayNO);
                request.debug = true;
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                // Both are cleared before the status check, so they end on failure as well as on
                // success.
                hideProgress();
                mListView.refreshComplete();//先停止刷新状态，再去进行加载
                if (result.getStatus()) {
                    SimPairMakeVO simPairMakeVO = (SimPairMakeVO) result.getContent();
                    // Page 1 replaces the stored object; later pages append their items and copy
                    // the paging fields, e.g. two 20-item pages give 40 items with current page 2.
                    if (currentPageNO == 1) {
                        mSimPairMakeVO = simPairMakeVO;
                    } else {
                        mSimPairMakeVO.getSimPairMakeInfoList().addAll(simPairMakeVO.getSimPairMakeInfoList());
                        mSimPairMakeVO.setHasNextPage(simPairMakeVO.getHasNextPage());
                        mSimPairMakeVO.setCurrentPageNO(simPairMakeVO.getCurrentPageNO());
                        mSimPairMakeVO.setDefaultDisplayNO(simPairMakeVO.getDefaultDisplayNO());
                    }

                    // The check uses the merged list; the adapter is only updated when there are
                    // items, so an empty result hides the list but leaves the adapter's earlier
                    // contents in place.
                    if (EmptyUtil.isEmpty(mSimPairMakeVO.getSimPairMakeInfoList())) {
                        mEmpty.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    } else {
                        mEmpty.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                        mAdapter.update(mSimPairMakeVO.getSimPairMakeInfoList());
                    }

                    // Both load flags on the list are switched together from the merged next-page
                    // flag.
                    if (mSimPairMakeVO.getHasNextPage()) {
                        mListView.loadEnable();
                        mListView.setPullLoadEnable(true);
                    } else {
                        mListView.loadUnable();
                        mListView.setPullLoadEnable(false);
                    }
                } else {
                    // On failure nothing stored changes, and the list's load-more state is left as
                    // it was.
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor);
    }

}
