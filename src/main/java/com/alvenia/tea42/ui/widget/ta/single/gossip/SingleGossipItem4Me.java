/*
 * A gossip topic row for the current user that fills the question and answer count from a
 * GossipItemVo in update, and on tap opens the gossip detail screen with the adapter's user and
 * that item.
 */
package com.alvenia.tea42.ui.widget.ta.single.gossip;

import android.content.Context;
import android.view.View;
import android.widget.Adapter;

import com.alvenia.domain.vo.serverVo.v_1_6.GossipItemVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.gossip.GossipIndexAdapter;
import com.alvenia.tea42.util.IntentUtil;

public class SingleGossipItem4Me extends SingleGossipItem {

    private GossipItemVo gossipItemVo;
    private GossipIndexAdapter mAdapter;

    public SingleGossipItem4Me(Context context) {
        super(context);
    }

    @Override
    public void update(Object vo, int position) {
        gossipItemVo = (GossipItemVo) vo;
        mQuestion.setText(gossipItemVo.getTopic());
        // The count is always shown in gray, even for zero, e.g. a receipt count of 3 gives
        // "3个答案".
        mAnswer.setText(gossipItemVo.getReceiptCount() + "个答案");
        mAnswer.setTextColor(getResources().getColor(R.color.gray_1));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                watchDetail();
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // watchDetail reads getUser from this adapter at click time, so setAdapter must run before
        // the row can be tapped.
        mAdapter = (GossipIndexAdapter) adapter;
    }

    @Override
    public void reset() {

    }

    private void watchDetail() {
        IntentUtil.startGossipDetailActivity(getContext(), mAdapter.getUser(),
                gossipItemVo);
    }

}
