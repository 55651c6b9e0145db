/*
 * An abstract base for gossip list rows. It inflates the shared question-and-answer layout and
 * gives subclasses the question, answer and arrow views, leaving data binding and click handling
 * to their ItemInterface methods.
 */
package com.alvenia.tea42.ui.widget.ta.single.gossip;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;

public abstract class SingleGossipItem extends LinearLayout implements ItemInterface {

    protected TextView mQuestion;
    protected TextView mAnswer;
    protected ImageView mArrow;

    public SingleGossipItem(Context context) {
        super(context);

        // Inflating in the base constructor lets subclasses such as GossipReferenceQuestionItem
        // use the three fields from their own constructors onward.
        LayoutInflater.from(context).inflate(R.layout.w_single_gossip_item, this);

        mQuestion = (TextView) findViewById(R.id.tv_question);
        mAnswer = (TextView) findViewById(R.id.tv_answer);
        mArrow = (ImageView) findViewById(R.id.iv_arrow);
    }
}
