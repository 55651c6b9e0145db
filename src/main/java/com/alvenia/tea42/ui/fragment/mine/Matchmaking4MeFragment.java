/*
 * Shows a paged, pull-to-refresh list of pair-make records for one query type taken from the
 * fragment arguments. onActivityCreated runs prepare, initView and loadData in that order, because
 * the views and the adapter must exist before the first reply's callback touches them. Both
 * refresh gestures and the first load fetch page 1, while the adapter's load-more callback fetches
 * the page after the one last stored. Each reply either replaces or extends the shared
 * mPairMakeVO, which then decides which of the two SwipeRefreshLayouts is visible and what the
 * adapter shows.
 */
package com.alvenia.tea42.ui.fragment.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_17.PairMakeVO;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.adapter.matchmaking.Matchmaking4MeAdapter;
import com.alvenia.tea42.api.MatchmakeAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

/**
 * 描述：牵线类别
 */
public class Matchmaking4MeFragment extends BaseFragment {

    /**
     * Page size sent with every request, for a fresh load as well as for each further page.
     */
    public static final int DEFAULT_PAGE_SIZE = 20;
    /**
     * Type values compared with mType in initView to pick the empty-state text; any other value
     * leaves that text unchanged but is still sent to the server as the query type.
     */
    public static String SEARCH_USER_PAIRMAKE = "1";
    public static String SEARCH_SUPERMM_PAIRMAKE = "2";

    public RecyclerView mRV;
    public SwipeRefreshLayout mSRL;
    public SwipeRefreshLayout mSRLEmpty;
    public TextView mEmptyTV;

    public Matchmaking4MeAdapter mAdapter;
    /**
     * Merged result: replaced by each page-1 reply and extended by each later page; its current
     * page number is the base for the next load-more request.
     */
    public PairMakeVO mPairMakeVO;
    public String mType; //1-查询用户作为媒婆结对 2-作为高端媒婆结对

    public Matchmaking4MeFragment() {
    }

    /**
     * Stores the type under the "type" key that prepare reads back, so the type travels in the
     * arguments bundle rather than in a field.
     */
    public static Matchmaking4MeFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        Matchmaking4MeFragment fragment = new Matchmaking4MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //=================================== for initialization
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_matchmaking_category, container, false);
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
        Bundle bundle = getArguments();
        mType = bundle.getString("type");
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mSRL = (SwipeRefreshLayout) findViewById(R.id.srl);
        // One refresh layout wraps the list and the other wraps the empty text, and only one is
        // visible after a successful reply; both get the same colour and listener so a pull works
        // in either state.
        mSRLEmpty = (SwipeRefreshLayout) findViewById(R.id.srl_empty);
        mRV = (RecyclerView) findViewById(R.id.rv);
        mEmptyTV = (TextView) findViewById(R.id.tv_empty);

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

        mRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder()
                .setHeight(ScreenUtil.dip2px(getActivity(), 10.0F))
                .build(getActivity());
        mRV.addItemDecoration(itemDecoration);
        mRV.setHasFixedSize(true);
        // The adapter starts with no data; its footer's load-more event requests the next page.
        mAdapter = new Matchmaking4MeAdapter(null, new BaseRvFooterAdapter.LoadMore() {
            @Override
            public void loadMoreEvent() {
                loadMoreData();
            }
        });
        mRV.setAdapter(mAdapter);

        if (SEARCH_USER_PAIRMAKE.equals(mType)) {
            mEmptyTV.setText("暂无好友牵线");
        } else if (SEARCH_SUPERMM_PAIRMAKE.equals(mType)) {
            mEmptyTV.setText("暂无恋爱经纪人牵线");
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        requestNewData();
        // The request is already started here; the spinners are switched on through post, so
        // setRefreshing runs from the view's message queue after the current initialisation has
        // finished.
        mSRL.post(new Runnable() {
            @Override
            public void run() {
                mSRL.setRefreshing(true);
            }
        });
        mSRLEmpty.post(new Runnable() {
            @Override
            public void run() {
                mSRLEmpty.setRefreshing(true);
            }
        });
    }

    //=================================== for task
    private void requestNewData() {
        listMatchMakingData(mType, 1, DEFAULT_PAGE_SIZE);
    }

    private void loadMoreData() {
        // The next page is one past the page number from the last reply, e.g. a stored page 2
        // leads to a request for page 3.
        listMatchMakingData(mType, mPairMakeVO.getCurrentPageNO() + 1, DEFAULT_PAGE_SIZE);
    }

    private void listMatchMakingData(String type, final int currentPageNO, final int defaultDisplayNO) {
        new RestTask(mRestTaskList) {

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                // Runs in the background; the type and paging values come from the enclosing
                // call's parameters.
                BaseRequest request = MatchmakeAPI.listPairMake(type, currentPageNO, defaultDisplayNO);
                request.debug = true;
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                // Both spinners are stopped before the status check, so a failed request clears
                // them as well.
                mSRL.setRefreshing(false);//先停止刷新状态，再去进行加载
                mSRLEmpty.setRefreshing(false);
                if (result.getStatus()) {
                    PairMakeVO pairMakeVO = (PairMakeVO) result.getContent();
                    // Page 1 comes from a refresh or the first load, so the old list is dropped;
                    // later pages append their items and copy the paging fields, e.g. a second
                    // page of 20 items turns a 20-item list into 40 with current page 2.
                    if (currentPageNO == 1) {
                        mPairMakeVO = pairMakeVO;
                    } else {
                        mPairMakeVO.getPairMakeInfoList().addAll(pairMakeVO.getPairMakeInfoList());
                        mPairMakeVO.setHasNextPage(pairMakeVO.getHasNextPage());
                        mPairMakeVO.setCurrentPageNO(pairMakeVO.getCurrentPageNO());
                        mPairMakeVO.setDefaultDisplayNO(pairMakeVO.getDefaultDisplayNO());
                    }

                    // The check uses the merged list, so an empty later page does not hide items
                    // already loaded.
                    if (EmptyUtil.isEmpty(mPairMakeVO.getPairMakeInfoList())) {
                        mSRLEmpty.setVisibility(View.VISIBLE);
                        mSRL.setVisibility(View.GONE);
                    } else {
                        mSRLEmpty.setVisibility(View.GONE);
                        mSRL.setVisibility(View.VISIBLE);
                    }
                    // The adapter gets the whole merged list and the next-page flag on every
                    // successful reply, even when the list is empty.
                    mAdapter.update(mPairMakeVO.getPairMakeInfoList(), mPairMakeVO.getHasNextPage());
                } else {
                    // On failure the stored data, the adapter and the visible layout stay as they
                    // were.
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor);
    }

}
