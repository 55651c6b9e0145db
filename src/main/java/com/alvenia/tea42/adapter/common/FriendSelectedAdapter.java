/*
 * Shows the given FriendSortModel entries in a RecyclerView with one row type, replacing the list
 * on each update and binding each holder through RVItemInterface with this adapter and its
 * position.
 */
package com.alvenia.tea42.adapter.common;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.ui.holder.common.FriendSelectedItemHolder;

import java.util.ArrayList;

public class FriendSelectedAdapter extends BaseRVAdapter {

    public FriendSelectedAdapter(UIEventInterface uiEventInterface) {
        super(uiEventInterface);
    }

    @Override
    public void update(Object data) {
        dataList.clear();
        dataList.addAll((ArrayList<FriendSortModel>) data);

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the row layout used by ContactSelectedAdapter, bound here by a friend-specific
        // holder.
        return new FriendSelectedItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_contact_selected_item_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }
}
