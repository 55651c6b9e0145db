/*
 * A gossip topic row that picks, per item, between showing an answer count and an ask-for-answer
 * prompt, and routes taps to match. update and dealClick test the same condition: the question was
 * asked by the local uid, the ask flag is set, or the item has at least one receipt. When it
 * holds, the row shows the count in gray and a tap opens the detail screen; otherwise it shows the
 * prompt in blue and a tap goes to the adapter's handleClick.
 */
package com.alvenia.tea42.ui.widget.ta.single.gossip;

import android.content.Context;
import android.view.View;
import android.widget.Adapter;

import com.alvenia.domain.vo.serverVo.v_1_6.GossipItemVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.gossip.GossipIndexAdapter;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;

public class SingleGossipItem4Ta extends SingleGossipItem {

    private GossipItemVo gossipItemVo;
    private GossipIndexAdapter mAdapter;

    public SingleGossipItem4Ta(Context context) {
        super(context);
    }

    @Override
    public void update(Object vo, int position) {
        gossipItemVo = (GossipItemVo) vo;
        mQuestion.setText(gossipItemVo.getTopic());

        // Own questions and flagged items show the count even when it is 0, giving "0个答案".
        if (gossipItemVo.getQuestionUId() == LocalDataHelper.getUid()
                || gossipItemVo.getAskFlag()) {
            mAnswer.setText(gossipItemVo.getReceiptCount() + "个答案");
            mAnswer.setTextColor(getResources().getColor(R.color.gray_1));
        } else {
            // Example: another user's question with the ask flag false and 0 receipts reaches the
            // blue prompt; with 2 receipts it shows "2个答案" in gray.
            if (gossipItemVo.getReceiptCount() > 0) {
                // 显示个数
                mAnswer.setText(gossipItemVo.getReceiptCount() + "个答案");
                mAnswer.setTextColor(getResources().getColor(R.color.gray_1));
            } else {
                // 提示求答案
                mAnswer.setText("求答案");
                mAnswer.setTextColor(getResources().getColor(R.color.blue_1));
            }
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dealClick();
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = (GossipIndexAdapter) adapter;
    }

    @Override
    public void reset() {

    }

    /**
     * Must stay in step with the branches in update, so the prompt text appears only on rows whose
     * tap goes to handleClick.
     */
    private void dealClick() {
        if (gossipItemVo.getQuestionUId() == LocalDataHelper.getUid()
                || gossipItemVo.getAskFlag()) {
            // 去八卦详情
            watchDetail();
        } else {
            if (gossipItemVo.getReceiptCount() > 0) {
                // 去八卦详情
                watchDetail();
            } else {
                // 去求答
                mAdapter.handleClick(gossipItemVo);
            }
        }
    }

    private void watchDetail() {
        IntentUtil.startGossipDetailActivity(getContext(), mAdapter.getUser(),
                gossipItemVo);
    }

}
