/*
 * Backs the new-user tutorial RecyclerView: update replaces the whole list with the given
 * NewUserTeachVo items and redraws it, holders are built by NewTeachingHolder.create from the
 * parent, and each bind gives the holder this adapter plus the item and its position.
 */
package com.alvenia.tea42.adapter.setting;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.version2.v_2_1.NewUserTeachVo;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.ui.holder.setting.NewTeachingHolder;

import java.util.List;

/**
 * 新手教学列表
 */
public class NewTeachingAdapter extends BaseRVAdapter {

    @Override
    public void update(Object obj) {
        dataList.clear();
        List<NewUserTeachVo> list = (List<NewUserTeachVo>) obj;
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single row kind, so viewType is not consulted.
        return NewTeachingHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }
}
