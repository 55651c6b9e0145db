/*
 * Shows the further-recommendation list as RecommendP2PItem views: update replaces the list with
 * the given RecommendP2PInfo objects, and getView reuses a recycled view when one is given, then
 * binds it to this adapter and to the item at that position.
 */
package com.alvenia.tea42.adapter.recommend;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_17.RecommendP2PInfo;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.recommend.RecommendP2PItem;

import java.util.List;

/**
 * 单身推荐后继续推荐列表
 */
public class RecommendP2PAdapter extends BaseDataAdapter {

    @Override
    public void update(Object obj) {
        dataList.clear();
        List<RecommendP2PInfo> list = (List<RecommendP2PInfo>) obj;
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a null convertView triggers creation, since every row uses the same view class.
        if (convertView == null) {
            convertView = new RecommendP2PItem(parent.getContext());
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(dataList.get(position), position);
        return convertView;
    }


}
