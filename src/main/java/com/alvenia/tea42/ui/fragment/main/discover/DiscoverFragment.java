/*
 * Shows the discover tab as a vertical RecyclerView of fixed entries built locally, with no
 * network load. onActivityCreated runs prepare, initView and loadData in that order: prepare
 * registers for the discover_refresh action and builds mDiscoverMainVoList, initView creates the
 * adapter, and loadData hands the list to it and updates the tab-2 badge. When the refresh action
 * arrives, handleBroadcast repeats the build, update and badge steps.
 */
package com.alvenia.tea42.ui.fragment.main.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbetro.common.util.SizeUtils;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.main.DiscoverAdapter;
import com.alvenia.tea42.model.clientVo.main.discover.DiscoverMainVo;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.NewFeatureUtil;
import com.alvenia.tea42.util.TabBadgeUtil;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecorationPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * description：tab2 发现
 */
public class DiscoverFragment extends BaseFragment {
    /**
     * Static, so one value is shared by every instance; buildList only tests whether it is above
     * zero to set the beside entry's flag.
     */
    public static AtomicInteger besideFinish = new AtomicInteger();
    private Toolbar mToolbar;
    private RecyclerView mRV;
    private DiscoverAdapter mAdapter;
    private List<DiscoverMainVo> mDiscoverMainVoList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_discover, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * The order matters: loadData needs both the list built in prepare and the adapter created in
     * initView.
     */
    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.discover_refresh");
        buildList();
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRV = (RecyclerView) findViewById(R.id.rv);

        mToolbar.setTitle("发现");

        mRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        // Adds a 10dp gap keyed to adapter position 2, which in buildList's order is always the
        // topic entry, because the optional broker entry is added after it.
        DividerItemDecorationPosition itemDecorationPosition = new DividerItemDecorationPosition.Builder()
                .addPosition(2)
                .setHeight(SizeUtils.dip2px(getActivity(), 10f))
                .build(getActivity());
        mRV.addItemDecoration(itemDecorationPosition);

        mRV.setHasFixedSize(true);//效率优化

        mAdapter = new DiscoverAdapter();
        mRV.setAdapter(mAdapter);
    }

    private void loadData() {
        mAdapter.update(mDiscoverMainVoList);
        TabBadgeUtil.updateTab2();
    }

    /**
     * Starts a new list on each call, so a refresh replaces entries instead of appending to them.
     * The single, topic and ranking flags are per-user values defaulting to true, activity and
     * avatar are fixed false, and beside follows besideFinish. A role of 1 adds the broker entry,
     * giving 7 entries with beside at index 6; any other role gives 6 entries with beside at index
     * 5.
     */
    private void buildList() {
        mDiscoverMainVoList = new ArrayList<>();
        mDiscoverMainVoList.add(new DiscoverMainVo(DiscoverMainVo.TYPE_SINGLE,//单身美女
                NewFeatureUtil.getBooleanByUser(LocalDataHelper.getUid(), "DISCOVER_SINGLE", true)));
        mDiscoverMainVoList.add(new DiscoverMainVo(DiscoverMainVo.TYPE_ACTIVITY, false));
        mDiscoverMainVoList.add(new DiscoverMainVo(DiscoverMainVo.TYPE_TOPIC,//热聊
                NewFeatureUtil.getBooleanByUser(LocalDataHelper.getUid(), "DISCOVER_TOPIC", true)));
        mDiscoverMainVoList.add(new DiscoverMainVo(DiscoverMainVo.TYPE_RANKING,//红娘排行榜
                NewFeatureUtil.getBooleanByUser(LocalDataHelper.getUid(), "DISCOVER_RANKING", true)));
        mDiscoverMainVoList.add(new DiscoverMainVo(DiscoverMainVo.TYPE_AVATAR, false));
        if (LocalDataHelper.getRole() == 1) {
            mDiscoverMainVoList.add(new DiscoverMainVo(DiscoverMainVo.TYPE_BROKER, false));
        }
        mDiscoverMainVoList.add(new DiscoverMainVo(DiscoverMainVo.TYPE_BESIDE, besideFinish.get()>0));
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        // Only the refresh action is handled here; any other action goes to the base class alone.
        if (intent.getAction().equals("com.alvenia.tea42.action.discover_refresh")) {
            buildList();
            mAdapter.update(mDiscoverMainVoList);
            TabBadgeUtil.updateTab2();
        }
    }
}
