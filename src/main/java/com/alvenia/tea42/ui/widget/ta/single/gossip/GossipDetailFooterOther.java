/*
 * A footer holding one text button whose click behaviour comes entirely from the listener the
 * caller passes to the constructor.
 */
package com.alvenia.tea42.ui.widget.ta.single.gossip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;

public class GossipDetailFooterOther extends LinearLayout {

    private TextView mNewQuestion; // 跟TA加一个闲话题

    public GossipDetailFooterOther(Context context, View.OnClickListener clickListener) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.w_gossip_detail_footer_other, this);

        mNewQuestion = (TextView) findViewById(R.id.tv_new_question);

        // The listener is attached once here and nothing in this class replaces it later.
        mNewQuestion.setOnClickListener(clickListener);
    }
}
