/*
 * Loads and lists one user ranking, chosen by a type and a sub-type that getInstance() stores in
 * the arguments. onActivityCreated() runs init(), which reads both values and sets up a vertical
 * list with dividers and an adapter built for the type. init() then requests the ranking.
 * userRank() sends the request through RestTask: a progress indicator is shown first and the
 * post() call runs in the background. On completion the progress is hidden, and either the
 * returned list goes to the adapter or the error is shown.
 */
package com.alvenia.tea42.ui.fragment.user.integrity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.version2.v_2_1.RankingVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.user.IntegrityRankAdapter;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.List;

public class IntegrityRankFragment extends BaseFragment {
    /**
     * Types and sub-types are passed unchanged to UserAPI.userRank(). IntegrityFragment's buttons
     * pass TYPE_INTEGRITY or TYPE_KIND to IntegrityRankActivity.
     */
    public static final int TYPE_INTEGRITY = 1;
    public static final int TYPE_KIND = 2;
    public static final int TYPE_FACE = 3;

    public static final int TYPE_SUB_BOY = 1;
    public static final int TYPE_SUB_GIRL = 2;
    public static final int TYPE_SUB_FRIEND = 3;

    public static final int TYPE_SUB_NON_SINGLE = 4;


    public RecyclerView mRV;
    public RelativeLayout mEmptyContainer;

    private IntegrityRankAdapter mAdapter;

    private int mType;
    private int mSubType;

    private List<RankingVo> mRankVoList;

    public static IntegrityRankFragment getInstance(int type, int subType) {
        IntegrityRankFragment f = new IntegrityRankFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putInt("subType", subType);
        f.setArguments(b);
        return f;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_recyclerview, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
    }

    /**
     * loadData() must come after initView(), because the finished request writes into mAdapter.
     */
    private void init() {
        prepare();

        initView();

        loadData();
    }

    private void prepare() {
        mType = getArguments().getInt("type");
        mSubType = getArguments().getInt("subType");
    }

    private void initView() {
        mRV = (RecyclerView) findViewById(R.id.rv);
        mEmptyContainer = (RelativeLayout) findViewById(R.id.rl_empty);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRV.setLayoutManager(layoutManager);
        mRV.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration decoration = new DividerItemDecoration.Builder().build(getActivity());
        mRV.addItemDecoration(decoration);

        // The RecyclerView's own size is set by the layout rather than by its items, so changes to
        // the items do not force it to re-measure itself.
        mRV.setHasFixedSize(true);

        mAdapter = new IntegrityRankAdapter(mType);
        mRV.setAdapter(mAdapter);


    }

    private void loadData() {
        userRank(mType, mSubType);
    }


    public void userRank(final int rankingType, final int subRankingType) {

        // The task is built with the fragment's mRestTaskList and run on the app-wide executor.
        new RestTask<ResultJson<List<RankingVo>>>(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson<List<RankingVo>> onDoingBackground(Object... params) {
                return UserAPI.userRank(rankingType, subRankingType).post();
            }


            @Override
            protected void onPostExecute(ResultJson<List<RankingVo>> resultJson) {
                // When getStatus() is false the list is not replaced, so after an error the
                // previous rows stay on screen and only the error is shown.
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    mRankVoList = resultJson.getContent();
                    mAdapter.update(mRankVoList);
                } else {
                    ErrorUtil.showError(resultJson);
                }

            }
        }.exec(App.instance.restExecutor);
    }

}
