/*
 * RecyclerView row for one payment channel: update binds a PaymentChannelModel, picks the icon
 * from the channel code, draws the selection circle from the model's flag and sends row taps to
 * the adapter's event method with the model and code 0. setAdapter must be called with a
 * PaymentChannelAdapter before any tap, because the click handler dereferences that field and the
 * cast fails for any other adapter type.
 */
package com.alvenia.tea42.ui.widget.consume;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.consume.PaymentChannelAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.consume.PaymentChannelModel;

public class PaymentChannelHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    private ImageView mChannelIcon;
    private TextView mChannelName;
    private ImageView mChannelSelected;

    /**
     * Model from the last update; the click listener reads this field at click time, so after the
     * holder is rebound a tap reports the new model.
     */
    private PaymentChannelModel mModel;
    private PaymentChannelAdapter mAdapter;

    public PaymentChannelHolder(View itemView) {
        super(itemView);
        mChannelIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        mChannelName = (TextView) itemView.findViewById(R.id.tv_channel_name);
        mChannelSelected = (ImageView) itemView.findViewById(R.id.iv_channel_selected);
    }


    @Override
    public void update(Object obj, int pos) {
        mModel = (PaymentChannelModel) obj;
        mChannelName.setText(mModel.channelName);
        // Only three channel codes set an icon; any other code leaves whatever drawable the
        // recycled view last showed.
        switch (mModel.channel) {
            case "alipay":
                mChannelIcon.setImageResource(R.drawable.icon_alipay);
                break;
            case "wx":
                mChannelIcon.setImageResource(R.drawable.icon_wx_pay);
                break;
            case "uu_gold":
                mChannelIcon.setImageResource(R.drawable.icon_uu_gold);
                break;
            default:
                break;
        }
        updateSelected();
        // The listener is replaced on every bind, so the row keeps one handler however often it is
        // recycled.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.event(mModel, 0);
            }
        });
    }

    private void updateSelected() {
        if (mModel.isSelected) {
            mChannelSelected.setImageResource(R.drawable.selector_circle_selected);
        } else {
            mChannelSelected.setImageResource(R.drawable.selector_circle_normal);
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (PaymentChannelAdapter) adapter;
    }
}
