/*
 * An abstract row base that inflates the question layout and gives subclasses its question, answer
 * and next labels. Filling them is left to the subclasses' ItemInterface methods.
 */
package com.alvenia.tea42.ui.widget.ta.single.gossip;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;

public abstract class SingleGossipAskItem extends LinearLayout implements ItemInterface {

    protected TextView mQuestion;
    protected TextView mAnswer;
    protected TextView mNext;

    public SingleGossipAskItem(Context context) {
        super(context);
        // Inflation runs in the base constructor, so the three protected fields are set before any
        // subclass constructor body runs.
        LayoutInflater.from(context).inflate(R.layout.w_me_single_gossip_random, this);

        mQuestion = (TextView) findViewById(R.id.tv_question);
        mAnswer = (TextView) findViewById(R.id.tv_answer);
        mNext = (TextView) findViewById(R.id.tv_next);
    }
}
