/*
 * Shows FriendSortModel entries in a RecyclerView and answers section lookups for an alphabetical
 * index bar. update replaces the whole list, and both SectionIndexer methods read each entry's
 * index char through IndexInterface, so entries must implement it.
 */
package com.alvenia.tea42.adapter.common;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.alvenia.domain.interactor.IndexInterface;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.ui.holder.common.FriendProcessItemHolder;

import java.util.ArrayList;

public class FriendProcessAdapter extends BaseRVAdapter implements SectionIndexer {


    public FriendProcessAdapter(UIEventInterface uiEventInterface) {
        super(uiEventInterface);
    }

    @Override
    public void update(Object data) {
        dataList.clear();
        // data must be an ArrayList; a different list type fails on this cast.
        dataList.addAll((ArrayList<FriendSortModel>) data);

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendProcessItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_friend_process_item_hodler, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    //SectionIndexer接口中，根据索引位置获取对应拼音首字母的position  #左侧边栏
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getItemCount(); i++) {
            // Compares the stored char directly with sectionIndex, with no upper-casing as in
            // ContactProcessAdapter, so codes must match exactly; the first matching entry wins,
            // and -1 means none.
            if (((IndexInterface) dataList.get(i)).getChar() == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    //SectionIndexer接口中，更加指定item的position，来获取item对应的headerView中展示的文字  #右滑屏时的悬浮标签
    public int getSectionForPosition(int position) {
        return ((IndexInterface) dataList.get(position)).getChar();
    }
}
