/*
 * A list row for a friend's gossip topic that shows the topic and its answer count in grey. A tap
 * opens the answer detail screen, passing the user held by GossipIndexAdapter along with the item.
 */
package com.alvenia.tea42.ui.widget.ta.single.gossip;

import android.content.Context;
import android.view.View;
import android.widget.Adapter;

import com.alvenia.domain.vo.serverVo.v_1_6.GossipItemVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.gossip.GossipIndexAdapter;
import com.alvenia.tea42.util.IntentUtil;

public class SingleGossipItem4Friend extends SingleGossipItem {

    private GossipIndexAdapter mAdapter;

    private GossipItemVo gossipItemVo;

    public SingleGossipItem4Friend(Context context) {
        super(context);
    }

    @Override
    public void reset() {
    }

    @Override
    public void update(Object data, int type) {
        gossipItemVo = (GossipItemVo) data;

        this.mQuestion.setText(gossipItemVo.getTopic());

        // Example: a receipt count of 3 is shown as "3个答案".
        this.mAnswer.setText(gossipItemVo.getReceiptCount() + "个答案");
        this.mAnswer.setTextColor(getResources().getColor(R.color.gray_1));

        // The listener is replaced on every update and reads the gossipItemVo field at click time,
        // so a recycled row opens the item most recently bound to it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                watchDetail();
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.mAdapter = (GossipIndexAdapter) adapter;
    }

    /**
     * 跳转到回答详情页
     */
    private void watchDetail() {
        IntentUtil.startGossipDetailActivity(getContext(), mAdapter.getUser(), gossipItemVo);
    }
}
