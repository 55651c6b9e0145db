/*
 * Shows tag groups as a RecyclerView list of UserTagGroupCountVo rows. update replaces the rows
 * and redraws, each row is inflated from w_tag_category_item into a TagCategoryItemHolder, and
 * binding gives the holder this adapter and the row.
 */
package com.alvenia.tea42.adapter.user;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_19.UserTagGroupCountVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.ui.holder.user.tag.TagCategoryItemHolder;

import java.util.List;

public class TagCategoryAdapter extends BaseRVAdapter {
    @Override
    public void update(Object data) {
        // Unchecked cast: a payload that is not a List fails with ClassCastException.
        List<UserTagGroupCountVo> groupCountList = (List<UserTagGroupCountVo>) data;

        dataList.clear();
        dataList.addAll(groupCountList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.w_tag_category_item, parent, false);
        return new TagCategoryItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface)holder).setAdapter(this);
        ((RVItemInterface)holder).update(dataList.get(position), position);
    }
}
