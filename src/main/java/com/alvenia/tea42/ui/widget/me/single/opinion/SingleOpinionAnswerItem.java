/*
 * Renders one answer choice of a single-choice list, showing its text and a check mark when its
 * value object is marked selected. A tap calls the owning adapter's cancelAll, marks this row's
 * object selected, then asks the adapter to redraw. The check mark is therefore driven by the
 * value objects and changes on the next update, not directly in the click handler. setAdapter must
 * run before the first tap, since the handler uses the stored adapter.
 */
package com.alvenia.tea42.ui.widget.me.single.opinion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.me.single.opinion.MyOpinionAnswerAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.me.single.opinion.SingleOpinionAnswerVo;

public class SingleOpinionAnswerItem extends LinearLayout implements ItemInterface{

    private SingleOpinionAnswerVo singleOpinionAnswerVo;
    private MyOpinionAnswerAdapter myOpinionAnswerAdapter;

    private TextView mAnswer;
    private ImageView mCheck;

    public SingleOpinionAnswerItem(Context context) {
        super(context);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_me_single_opinion_answer_answer,this);

        mAnswer = (TextView) findViewById(R.id.tv_answer);
        mCheck = (ImageView) findViewById(R.id.iv_check);
    }

    @Override
    public void update(Object data, int i) {
        singleOpinionAnswerVo = (SingleOpinionAnswerVo) data;
        mAnswer.setText(singleOpinionAnswerVo.getAnswer());
        if(singleOpinionAnswerVo.isSelected()) {
            mCheck.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space reserved, so the answer text
            // does not shift when selection changes.
            mCheck.setVisibility(INVISIBLE);
        }

        // The listener is replaced on every update, so a reused view always acts on the object it
        // was last bound to.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                myOpinionAnswerAdapter.cancelAll();
                singleOpinionAnswerVo.setSelected(true);
                // The redraw makes rows re-read isSelected, which is what moves the visible check
                // mark to this row.
                myOpinionAnswerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void reset() {

    }

    @Override
    public void setAdapter(Adapter adapter) {
        myOpinionAnswerAdapter = (MyOpinionAnswerAdapter) adapter;
    }
}
