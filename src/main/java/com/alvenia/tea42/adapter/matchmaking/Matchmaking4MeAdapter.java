/*
 * Backs a RecyclerView list of PairMakeInfo entries, with the load-more footer handled by
 * BaseRvFooterAdapter. Each update call swaps in a whole new list, and onBindViewHolder hands each
 * holder this adapter along with its item and position.
 */
package com.alvenia.tea42.adapter.matchmaking;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_17.PairMakeInfo;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.holder.matchmaking.Matchmaking4MeHolder;

import java.util.List;

public class Matchmaking4MeAdapter extends BaseRvFooterAdapter {
    //<editor-fold desc="构造方法们">
    public Matchmaking4MeAdapter(UIEventInterface uiEventInterface, LoadMore loadMore) {
        super(uiEventInterface, loadMore);
    }
    //</editor-fold>

    @Override
    public int getItemViewTypeAfterFooter(int position) {
        // Every non-footer row uses the same view type, so one holder class covers them all.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup parent, int viewType) {
        return Matchmaking4MeHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }

    @Override
    public void update(Object obj, boolean hasMore) {
        // Clearing first makes update a full replacement. The passed list is the complete data,
        // not a page to append.
        dataList.clear();
        List<PairMakeInfo> list = (List<PairMakeInfo>) obj;
        dataList.addAll(list);
        // hasMore is passed on so the base class decides how to notify around the footer.
        notifyByFooter(hasMore);
    }
}
