/*
 * Displays one gold package offer, with its name, an optional bonus line and its price. A tap on
 * the price becomes a Msg of type CONSUME_GOLD_CHARGE that carries the package. That message goes
 * to the GoldChargeAdapter set through setAdapter, together with the bind-time position.
 */
package com.alvenia.tea42.ui.holder.consume;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_23.GoldPackageVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.consume.GoldChargeAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.Msg;

public class GoldProductHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    //显示的控件
    private TextView mTitle;
    private TextView mContent;
    private TextView mPrice;

    //ui辅助
    private GoldChargeAdapter mAdapter;

    //数据辅助
    private GoldPackageVo mProduct;

    public GoldProductHolder(View itemView) {
        super(itemView);

        mTitle = (TextView)itemView.findViewById(R.id.tv_title);
        mContent = (TextView)itemView.findViewById(R.id.tv_content);
        mPrice = (TextView)itemView.findViewById(R.id.tv_price);
    }

    @Override
    public void update(Object obj, final int position) {
        mProduct = (GoldPackageVo)obj;
        mTitle.setText(mProduct.getPackageName());
        // The bonus line is hidden when no gold is given and otherwise shows 赠送 followed by the
        // count, for example 赠送50. Visibility is set in both branches, so recycled rows stay
        // correct.
        if(mProduct.getGiveGoldNum() == 0 ){
            mContent.setVisibility(View.GONE);
        }else{
            mContent.setVisibility(View.VISIBLE);
            mContent.setText("赠送" + mProduct.getGiveGoldNum());
        }
        mPrice.setText(mProduct.getPrice()/100 + "元");
        mPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 22: 选中充值金币套餐的事件
                Msg msg = new Msg(Msg.CONSUME_GOLD_CHARGE);
                msg.obj = mProduct;
                // mAdapter has no null check here, so setAdapter must run before the price is
                // tapped.
                mAdapter.event(msg, position);
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (GoldChargeAdapter)adapter;
    }

    @Override
    public void reset() {

    }
}
