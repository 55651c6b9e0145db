/*
 * Shows a randomly served question with two actions. Tapping the answer text opens the answer
 * screen for the current ViewOptionRandomVo. Tapping next asks the owning MyOpinionAdapter's click
 * handler for another question, showing placeholder text and locking the button until the
 * following update refills the question and unlocks it. setAdapter must be called before next is
 * tapped.
 */
package com.alvenia.tea42.ui.widget.me.single.opinion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionRandomVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.me.single.opinion.MyOpinionAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.util.IntentUtil;

public class SingleOpinionRandomItem extends LinearLayout implements ItemInterface {

    private ViewOptionRandomVo viewOptionRandomVo;
    private MyOpinionAdapter mMyOpinionAdapter;

    private TextView mQuestion;
    private TextView mAnswer;
    private TextView mNext;

    public SingleOpinionRandomItem(Context context) {
        super(context);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_me_single_opinion_random, this);

        mQuestion = (TextView) findViewById(R.id.tv_question);
        mNext = (TextView) findViewById(R.id.tv_next);
        mAnswer = (TextView) findViewById(R.id.tv_answer);
    }


    @Override
    public void update(Object data, int i) {
        // Undoes the lock set by an earlier next tap; without it the button would stay dead after
        // the new question arrives.
        mNext.setClickable(true);
        viewOptionRandomVo = (ViewOptionRandomVo) data;
        mQuestion.setText(viewOptionRandomVo.getQuestion());
        mAnswer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at tap time, so the answer screen gets the question currently
                // shown.
                IntentUtil.startMyOpinionAnswerActivity(getContext(),viewOptionRandomVo);
            }
        });
        mNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no handler registered the tap does nothing and the button stays enabled.
                if (mMyOpinionAdapter.getIClick()!=null) {
                    mQuestion.setText("加载中");
                    // Blocks repeated taps from firing more requests while one is pending.
                    mNext.setClickable(false);
                    // null is passed as the item, so the receiver cannot rely on the argument to
                    // tell which row was tapped.
                    mMyOpinionAdapter.getIClick().handleItemClick(null);
                }
            }
        });
    }

    @Override
    public void reset() {

    }

    @Override
    public void setAdapter(Adapter adapter) {
        mMyOpinionAdapter = (MyOpinionAdapter) adapter;
    }
}
