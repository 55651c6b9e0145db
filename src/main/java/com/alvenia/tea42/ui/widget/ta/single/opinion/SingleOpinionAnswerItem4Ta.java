/*
 * Shows one answer option of a single-choice opinion question as a row with its text and a check
 * mark. The check mark is visible only when the bound SingleOpinionAnswerVo is marked selected.
 * update binds the row and installs a click handler. setAdapter stores the TaOpinionAnswerAdapter
 * that the handler uses, so it must be called before the row is clicked. A click clears every
 * selection through the adapter, marks this row's object, then has the adapter notify that its
 * data changed.
 */
package com.alvenia.tea42.ui.widget.ta.single.opinion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.opinion.TaOpinionAnswerAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.me.single.opinion.SingleOpinionAnswerVo;

public class SingleOpinionAnswerItem4Ta extends LinearLayout implements ItemInterface {
    private SingleOpinionAnswerVo singleOpinionAnswerVo;
    private TextView mAnswer;
    private ImageView mCheck;
    private TaOpinionAnswerAdapter mTaOpinionAnswerAdapter;

    public SingleOpinionAnswerItem4Ta(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_me_single_opinion_answer_answer, this);
        mAnswer = (TextView) findViewById(R.id.tv_answer);
        mCheck = (ImageView) findViewById(R.id.iv_check);
    }

    @Override
    public void update(Object data, int position) {
        singleOpinionAnswerVo = (SingleOpinionAnswerVo) data;
        mAnswer.setText(singleOpinionAnswerVo.getAnswer());
        if (singleOpinionAnswerVo.isSelected()) {
            mCheck.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the check mark's space, unlike GONE, so the answer text keeps its
            // position whether or not the option is selected.
            mCheck.setVisibility(View.INVISIBLE);
        }
        // The handler reads the singleOpinionAnswerVo field at click time, so a recycled row
        // always selects the object it was most recently bound to.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // single choice: clear every answer, then select this one
                mTaOpinionAnswerAdapter.cancelAll();
                // This must come after cancelAll, or the clear would undo this selection as well.
                singleOpinionAnswerVo.setSelected(true);
                mTaOpinionAnswerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mTaOpinionAnswerAdapter = (TaOpinionAnswerAdapter)adapter;
    }

    /**
     * Nothing to reset here, because update rewrites the text and the check mark on every bind.
     */
    @Override
    public void reset() {

    }
}
