/*
 * Fills a list view with the recommended singles stored in the app's local data, or with one
 * empty-state tip when there are none. getView picks the row widget from the item's class and
 * reuses a recycled view only when it is already that widget.
 */
package com.alvenia.tea42.adapter.beside.matchmaker;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.App;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.EmptyVo;
import com.alvenia.tea42.model.clientVo.beside.matchmaker.RecommendSingleModel;
import com.alvenia.tea42.ui.widget.beside.matchmaker.BesideRecommendItem;
import com.alvenia.tea42.ui.widget.empty.ETip;

public class MmRecommendAdapter extends BaseDataAdapter {

    @Override
    public void update(Object data) {
        dataList.clear();

        if (App.instance.localData.recommendSingleModelList != null && App.instance.localData.recommendSingleModelList.size() > 0) {
            dataList.addAll(App.instance.localData.recommendSingleModelList);
        } else {
            // A null or empty list still yields one row, so a placeholder appears instead of a
            // blank list.
            dataList.add(new EmptyVo("没有推荐"));
        }

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object vo = dataList.get(position);
        // A recycled view of the other widget class is discarded: a tip view cannot draw a
        // recommendation, nor the reverse.
        if (convertView == null ||
                (vo instanceof RecommendSingleModel && !(convertView instanceof BesideRecommendItem)) ||
                (vo instanceof EmptyVo && !(convertView instanceof ETip))) {
            if (vo instanceof EmptyVo) {
                convertView = new ETip(parent.getContext());
            } else if (vo instanceof RecommendSingleModel) {
                convertView = new BesideRecommendItem(parent.getContext());
            }
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(vo, position);
        return convertView;
    }
}
