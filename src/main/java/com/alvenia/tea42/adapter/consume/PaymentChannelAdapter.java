/*
 * Lists PaymentChannelModel entries in a RecyclerView, each in a PaymentChannelHolder inflated
 * from w_consume_payment_channel. update needs an ArrayList, clears the old entries, copies in the
 * new ones and redraws every row. Binding passes each holder this adapter and its model through
 * RVItemInterface, so any holder used here must implement that interface.
 */
package com.alvenia.tea42.adapter.consume;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.consume.PaymentChannelModel;
import com.alvenia.tea42.ui.widget.consume.PaymentChannelHolder;

import java.util.ArrayList;

public class PaymentChannelAdapter extends BaseRVAdapter {
    public PaymentChannelAdapter(UIEventInterface uiEventInterface) {
        super(uiEventInterface);
    }

    @Override
    public void update(Object data) {
        dataList.clear();
        // A null argument makes addAll throw after the old entries have already been cleared.
        ArrayList<PaymentChannelModel> list = (ArrayList<PaymentChannelModel>) data;
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PaymentChannelHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.w_consume_payment_channel, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((RVItemInterface) viewHolder).setAdapter(this);
        ((RVItemInterface) viewHolder).update(dataList.get(position), position);
    }
}
