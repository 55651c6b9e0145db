/*
 * Lists GoldPackageVo items in a RecyclerView, each shown by a GoldProductHolder inflated from the
 * w_consume_gold_product layout. update clears the list, copies in the new packages and redraws
 * every row. One holder type serves all rows, and binding passes each holder this adapter and its
 * item by position.
 */
package com.alvenia.tea42.adapter.consume;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_23.GoldPackageVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.holder.consume.GoldProductHolder;

import java.util.List;

public class GoldChargeAdapter extends BaseRVAdapter {
    public GoldChargeAdapter(UIEventInterface uiEventInterface) {
        super(uiEventInterface);
    }

    @Override
    public void update(Object data) {
        dataList.clear();
        List<GoldPackageVo> list = (List<GoldPackageVo>) data;
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false applies the layout's params while
        // leaving RecyclerView to attach the view itself.
        return new GoldProductHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.w_consume_gold_product, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((RVItemInterface) viewHolder).setAdapter(this);
        ((RVItemInterface) viewHolder).update(dataList.get(position), position);
    }
}
