/*
 * Shows one randomly supplied question with two actions. A fixed prompt text opens an answer
 * screen through IntentUtil, passing the question object and the adapter's user. A next button
 * asks the TaOpinionAdapter to handle a click with a null view. update rebinds the question text
 * and both listeners each time, and it also re-enables next, which a click disables.
 */
package com.alvenia.tea42.ui.widget.ta.single.opinion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionRandomVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.TaOpinionAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.util.IntentUtil;

public class SingleOpinionRandomItem4Ta extends LinearLayout implements ItemInterface {

    private ViewOptionRandomVo viewOptionRandomVo;
    private TextView mAnswer;
    private TextView mQuestion;
    private TextView mNext;
    private TaOpinionAdapter mTaOpinionAdapter;

    public SingleOpinionRandomItem4Ta(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_me_single_opinion_random, this);
        mQuestion = (TextView) findViewById(R.id.tv_question);
        mNext = (TextView) findViewById(R.id.tv_next);
        mAnswer = (TextView) findViewById(R.id.tv_answer);
        // The prompt text is set once at construction, and update never changes it.
        mAnswer.setText("回答看他的答案");
    }

    @Override
    public void update(Object data, int position) {
        // next is made clickable again on every bind, because its own click handler disables it to
        // block repeated requests.
        mNext.setClickable(true);
        viewOptionRandomVo = (ViewOptionRandomVo) data;
        mQuestion.setText(viewOptionRandomVo.getQuestion());
        mAnswer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startFateOpinionAnswerActivity(getContext(), viewOptionRandomVo, mTaOpinionAdapter.getUser());
            }
        });
        mNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks made before setAdapter has stored an adapter do nothing.
                if (null != mTaOpinionAdapter) {
                    // A fixed placeholder replaces the question text until the row is bound again
                    // with new data.
                    mQuestion.setText("加载中");
                    mNext.setClickable(false);
                    mTaOpinionAdapter.handleClick(null);
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mTaOpinionAdapter = (TaOpinionAdapter) adapter;
    }

    @Override
    public void reset() {

    }
}
