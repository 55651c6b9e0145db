/*
 * Shows DiscoverMainVo entries in a RecyclerView with a single view type: every row's holder comes
 * from DiscoverHolder.create, and binding passes it its entry, position and this adapter.
 */
package com.alvenia.tea42.adapter.main;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.main.discover.DiscoverMainVo;
import com.alvenia.tea42.ui.holder.main.discover.DiscoverHolder;

import java.util.List;

public class DiscoverAdapter extends BaseRVAdapter {
    @Override
    public void update(final Object data) {
        // data must be a non-null list; it replaces all earlier rows and the whole list is then
        // refreshed.
        List<DiscoverMainVo> list = (List<DiscoverMainVo>) data;
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return DiscoverHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }
}
