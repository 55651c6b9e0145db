/*
 * A header row that shows the question text at the top of a gossip detail list.
 */
package com.alvenia.tea42.ui.widget.ta.single.gossip;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;

public class SingleGossipDetailTitle extends LinearLayout implements ItemInterface {

    private TextView mQuestion;

    public SingleGossipDetailTitle(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_single_gossip_detail_title, this);

        mQuestion = (TextView) findViewById(R.id.tv_question);
    }

    @Override
    public void setAdapter(Adapter adapter) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void update(Object obj, int type) {
        // Any object is shown through its toString, so callers may pass a String or any type whose
        // toString gives the question. A null obj throws NullPointerException.
        mQuestion.setText(obj.toString());
    }
}
