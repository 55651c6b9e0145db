/*
 * A gossip row for an info page that shows a topic with its answer count. A tap opens the answer
 * detail screen with the user held by SingleTaAdapter.
 */
package com.alvenia.tea42.ui.widget.ta.single.gossip;

import android.content.Context;
import android.view.View;
import android.widget.Adapter;

import com.alvenia.domain.vo.serverVo.v_1_6.GossipItemVo;
import com.alvenia.tea42.adapter.ta.single.SingleTaAdapter;
import com.alvenia.tea42.util.IntentUtil;

public class SingleGossipItem4Info extends SingleGossipItem {

    private SingleTaAdapter mAdapter;

    private GossipItemVo gossipItemVo;

    public SingleGossipItem4Info(Context context) {
        super(context);
    }

    @Override
    public void reset() {
    }

    @Override
    public void update(Object data, int type) {
        gossipItemVo = (GossipItemVo) data;

        this.mQuestion.setText(gossipItemVo.getTopic());

        // Unlike the friend row, no text colour is set here, so the answer keeps the layout's
        // colour.
        this.mAnswer.setText(gossipItemVo.getReceiptCount() + "个答案");

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user is read from mAdapter at click time, so setAdapter must have run before
                // the first tap.
                IntentUtil.startGossipDetailActivity(getContext(), mAdapter.getUser(), gossipItemVo);
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.mAdapter = (SingleTaAdapter) adapter;
    }
}
