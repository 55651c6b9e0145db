/*
 * Shows one title row followed by gossip receipt rows. addList fills dataList with the title as a
 * plain String at index 0, then the receipts, and redraws. getView maps String rows to the title
 * widget and GossipReceipt rows to the item widget, reusing a recycled view only when its class
 * fits.
 */
package com.alvenia.tea42.adapter.ta.single.gossip;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_6.GossipReceipt;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.ta.single.gossip.SingleGossipDetailItem;
import com.alvenia.tea42.ui.widget.ta.single.gossip.SingleGossipDetailTitle;

import java.util.List;

public class TaGossipDetailAdapter extends BaseDataAdapter {

    @Override //实际用的是addList
    public void update(Object obj) {
    }

    public void addList(String title, List<GossipReceipt> gossipReceiptList) {
        dataList.clear();
        // The title is stored as a raw String so that getView can tell it apart from receipts by
        // type. Each addList call replaces all earlier rows.
        dataList.add(title);
        dataList.addAll(gossipReceiptList);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object obj = dataList.get(position);
        if (convertView == null ||
                obj instanceof String && !(convertView instanceof SingleGossipDetailTitle) ||
                obj instanceof GossipReceipt && !(convertView instanceof SingleGossipDetailItem)) {
            if (obj instanceof String) {
                convertView = new SingleGossipDetailTitle(parent.getContext());
            } else if (obj instanceof GossipReceipt) {
                convertView = new SingleGossipDetailItem(parent.getContext());
            }
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(dataList.get(position), 0);
        return convertView;
    }
}
