/*
 * Shows a fixed menu of ranking categories in a vertical list, with no network request. onCreate
 * runs init(), which calls prepare(), initView() and loadData() in order. prepare() clears a
 * per-user flag, sends a broadcast so the discover screen refreshes, and builds the entry list.
 * initView() creates the adapter, and loadData() hands the list to it.
 */
package com.alvenia.tea42.ui.activity.discover.ranking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.zalbetro.common.util.SizeUtils;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.discover.ranking.RankingIndexAdapter;
import com.alvenia.tea42.model.clientVo.discover.ranking.RankingIndexVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.NewFeatureUtil;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.ArrayList;

public class RankingIndexActivity extends BaseActivity {
    private RecyclerView mRV;
    private ArrayList<RankingIndexVo> mIndexVoList;
    private RankingIndexAdapter mAdapter;
    public Toolbar mToolbar;

    public static void launch(Context context){
        Intent intent = new Intent(context,RankingIndexActivity.class);
        context.startActivity(intent);
        IntentUtil.transactionIn(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_ranking_index);
        init();
    }

    /**
     * The order matters: loadData() uses both mIndexVoList from prepare() and mAdapter from
     * initView(), so moving it earlier would hit null fields.
     */
    private void init(){
        prepare();
        initView();
        loadData();
    }

    /**
     * The flag is written under the current uid, so clearing it affects only this user. The
     * broadcast goes out before any view exists, so the receivers do not depend on this screen's
     * layout.
     */
    private void prepare(){
        // write user preference info
        NewFeatureUtil.setBooleanByUser(LocalDataHelper.getUid(),"DISCOVER_RANKING",false);
        // send broadcast to notify the corresponding to refresh
        LBDispatcher.instance().send("com.alvenia.tea42.action.discover_refresh",null);

        // data
        mIndexVoList = new ArrayList<RankingIndexVo>();
        // Three entries are added in a fixed order, and the adapter receives this list unchanged,
        // so this order is the order on screen.
        mIndexVoList.add(new RankingIndexVo(RankingIndexVo.TYPE_INTEGRITY));
        mIndexVoList.add(new RankingIndexVo(RankingIndexVo.TYPE_KIND));
        mIndexVoList.add(new RankingIndexVo(RankingIndexVo.TYPE_FACE));
    }
    private void initView(){
        mToolbar = ((Toolbar) findViewById(R.id.toolbar));
        mRV = (RecyclerView) findViewById(R.id.rv);

        //toolbar
        ToolbarHelper.init(this,mToolbar,true);
        mToolbar.setTitle("排行榜");

        //rv
        mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        // A transparent 10dp divider is used only as vertical spacing between the entries.
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder()
                .setHeight(SizeUtils.dip2px(this,10.0F))
                .setColor(R.color.transparent)
                .build(this);
        mRV.addItemDecoration(itemDecoration);
        mRV.setHasFixedSize(true);
        mAdapter = new RankingIndexAdapter(null,null);
        mRV.setAdapter(mAdapter);
    }

    /**
     * The list is built locally, so the screen is complete once onCreate returns and no loading
     * state is needed.
     */
    private void loadData(){
        mAdapter.update(mIndexVoList,false);
    }
}
