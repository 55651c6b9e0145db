/*
 * Shows one question and its recorded answer from a SysPointOfViewDetail, and on tap opens the
 * answer screen through IntentUtil with that record's question and answer ids. It needs no
 * adapter, only an update call with a SysPointOfViewDetail.
 */
package com.alvenia.tea42.ui.widget.me.single.opinion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_6.SysPointOfViewDetail;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.util.IntentUtil;

public class SingleOpinionDetailItem extends LinearLayout implements ItemInterface {

    private SysPointOfViewDetail sysPointOfViewDetail;

    private TextView mQuestion;
    private TextView mAnswer;

    public SingleOpinionDetailItem(Context context) {
        super(context);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_me_single_opinion_detail,this);

        mQuestion = (TextView) findViewById(R.id.tv_question);
        mAnswer = (TextView) findViewById(R.id.tv_answer);
    }

    @Override
    public void update(Object data, int i) {
        // Kept in a field because the click listener reads it later; a cast failure here means the
        // adapter bound the wrong data type.
        sysPointOfViewDetail = (SysPointOfViewDetail) data;
        mQuestion.setText(sysPointOfViewDetail.getqTopic());
        mAnswer.setText(sysPointOfViewDetail.getaOptionValue());

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are read when the tap happens, so they come from the most recently bound
                // record.
                IntentUtil.startMyOpinionAnswerActivity(getContext(),sysPointOfViewDetail.getQid(),sysPointOfViewDetail.getAid());
            }
        });
    }

    @Override
    public void reset() {

    }

    /**
     * The adapter is ignored because this row never calls back into it.
     */
    @Override
    public void setAdapter(Adapter adapter) {

    }
}
