/*
 * A list row holding one answer label, whose tap is reported back to the owning
 * GossipDetailAdapter as the action key "answer_me".
 */
package com.alvenia.tea42.ui.widget.ta.single.gossip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.gossip.GossipDetailAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;

public class GossipDetailAnswerBySelf extends LinearLayout implements ItemInterface {

    private TextView mAnswer;

    private GossipDetailAdapter mAdapter;

    public GossipDetailAnswerBySelf(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.w_gossip_detail_answer_by_self, this);

        mAnswer = (TextView) findViewById(R.id.tv_answer);
    }

    @Override
    public void reset() {

    }

    /**
     * data and type are ignored. update only attaches a fresh listener, replacing any earlier one,
     * so a row that was never updated does not react to taps.
     */
    @Override
    public void update(Object data, int type) {
        mAnswer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setAdapter must have run before a tap, because mAdapter is assigned only there.
                mAdapter.handleClick("answer_me");
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.mAdapter = (GossipDetailAdapter) adapter;
    }
}
