/*
 * Displays one question and its chosen answer as two read-only text lines. update copies the topic
 * and the answer option value from a SysPointOfViewDetail into the two views. The row has no
 * listeners, so the adapter passed to setAdapter is ignored and reset has nothing to clear.
 */
package com.alvenia.tea42.ui.widget.ta.single.opinion;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_6.SysPointOfViewDetail;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;

public class SingleOpinionDetailItem4Ta extends LinearLayout implements ItemInterface {

    private TextView mAnswer;
    private TextView mQuestion;
    private SysPointOfViewDetail sysPointOfViewDetail;

    public SingleOpinionDetailItem4Ta(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_me_single_opinion_detail, this);
        mQuestion = (TextView) findViewById(R.id.tv_question);
        mAnswer = (TextView) findViewById(R.id.tv_answer);
    }

    @Override
    public void update(Object data, int position) {
        // data must be a SysPointOfViewDetail, otherwise this cast throws ClassCastException.
        sysPointOfViewDetail = (SysPointOfViewDetail) data;
        mQuestion.setText(sysPointOfViewDetail.getqTopic());
        mAnswer.setText(sysPointOfViewDetail.getaOptionValue());
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }

    @Override
    public void reset() {

    }
}
