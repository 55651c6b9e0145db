/*
 * Feeds a RecyclerView of SimpleUserInfo rows, leaving the footer and load-more logic to
 * BaseRvFooterAdapter. Rows are inflated from a layout into MatchmakingFilterItemHolder, and each
 * bind passes the holder this adapter and its item.
 */
package com.alvenia.tea42.adapter.matchmaking;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_17.SimpleUserInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.holder.matchmaking.MatchmakingFilterItemHolder;

import java.util.List;

public class MatchmakingFilterAdapter extends BaseRvFooterAdapter {

    // <editor-fold desc="构造方法们">
    public MatchmakingFilterAdapter(UIEventInterface uiEventInterface, LoadMore loadMore) {
        super(uiEventInterface, loadMore);
    }
    // </editor-fold>

    @Override
    public int getItemViewTypeAfterFooter(int position) {
        // Returning a single type means any recycled non-footer holder can bind any row.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row view to the
        // parent.
        return new MatchmakingFilterItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_matchmaking_filter_item_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }

    @Override
    public void update(Object obj, boolean hasMore) {
        // The old rows are dropped before the new list is copied in, so callers must pass the full
        // data set each time.
        dataList.clear();
        List<SimpleUserInfo> list = (List<SimpleUserInfo>) obj;
        dataList.addAll(list);
        notifyByFooter(hasMore);
    }
}
