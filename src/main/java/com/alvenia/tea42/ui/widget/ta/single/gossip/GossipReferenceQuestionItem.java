/*
 * A reference-question row that shows a topic and, depending on the ask flag, one of two states.
 * If already asked, the answer text is grey, the arrow is hidden and there is no click handler.
 * Otherwise the answer text is blue, the arrow is shown and the row is tappable. A tap marks the
 * item as asked and hands it to the adapter, but the row's own look changes only when update runs
 * again.
 */
package com.alvenia.tea42.ui.widget.ta.single.gossip;

import android.content.Context;
import android.view.View;
import android.widget.Adapter;

import com.alvenia.domain.vo.serverVo.v_1_6.GossipItemVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseDataAdapter;

public class GossipReferenceQuestionItem extends SingleGossipItem {

    private BaseDataAdapter mAdapter;
    private GossipItemVo gossipItemVo;

    public GossipReferenceQuestionItem(Context context) {
        super(context);
    }

    @Override
    public void reset() {
        // Clearing the listener matters for recycled rows: without it, an already-asked item would
        // keep a tap handler from an earlier binding.
        setOnClickListener(null);
    }

    @Override
    public void update(Object data, int type) {
        reset();
        gossipItemVo = (GossipItemVo) data;

        this.mQuestion.setText(gossipItemVo.getTopic());
        if (gossipItemVo.getAskFlag()) {
            this.mAnswer.setText("已打听");
            this.mAnswer.setTextColor(getResources().getColor(R.color.gray_1));
            this.mArrow.setVisibility(View.INVISIBLE);
        } else {
            this.mAnswer.setText("求答案");
            this.mAnswer.setTextColor(getResources().getColor(R.color.blue_1));
            this.mArrow.setVisibility(View.VISIBLE);

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set on the GossipItemVo before handleClick, so the adapter
                    // already sees the item as asked when it receives it.
                    gossipItemVo.setAskFlag(true);
                    mAdapter.handleClick(gossipItemVo);
                }
            });
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.mAdapter = (BaseDataAdapter) adapter;
    }
}
