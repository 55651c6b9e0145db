/*
 * Holds a search row that binds nothing visible and only forwards taps, as the bound SearchItemVo
 * and position, to its BaseRvFooterAdapter.
 */
package com.alvenia.tea42.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.search.SearchItemVo;

/**
 * 搜索 Item Holder
 *
 */
public class SearchItemHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    private SearchItemVo mSearchItemVo;
    private BaseRvFooterAdapter mAdapter;

    public static SearchItemHolder create(ViewGroup parent) {
        return new SearchItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_search_item, parent, false));
    }

    public SearchItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void update(Object obj, final int position) {
        mSearchItemVo = (SearchItemVo) obj;

        // The listener is replaced on every bind and reads the field at click time; setAdapter
        // must have run first, since the listener calls mAdapter.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.event(mSearchItemVo, position);
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The cast means only a BaseRvFooterAdapter may own this holder.
        mAdapter = (BaseRvFooterAdapter) adapter;
    }

    @Override
    public void reset() {
        // Drops the click listener so a reset row no longer reports taps.
        itemView.setOnClickListener(null);
    }
}
