/*
 * Display-only row that shows a question's text from a SingleOpinionQuestionVo; it has no click
 * handling and keeps no reference to its data or adapter.
 */
package com.alvenia.tea42.ui.widget.me.single.opinion;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.me.single.opinion.SingleOpinionQuestionVo;

public class SingleOpinionQuestionItem extends LinearLayout implements ItemInterface{

    private ImageView mTagAsk;
    private TextView mQuestion;

    public SingleOpinionQuestionItem(Context context) {
        super(context);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_me_single_opinion_answer_question, this);

        // mTagAsk is looked up but never changed here, so the tag shows whatever the layout
        // defines.
        mTagAsk = (ImageView) findViewById(R.id.iv_tag_ask);
        mQuestion = (TextView) findViewById(R.id.tv_question);
    }
    @Override
    public void update(Object data, int i) {
        // Any object other than a SingleOpinionQuestionVo makes this cast throw, so the adapter
        // must pair this row with that type.
        SingleOpinionQuestionVo singleOpinionQuestionVo = (SingleOpinionQuestionVo) data;
        mQuestion.setText(singleOpinionQuestionVo.getQuestion());
    }

    @Override
    public void reset() {

    }

    @Override
    public void setAdapter(Adapter adapter) {

    }
}
