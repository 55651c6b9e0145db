/*
 * Renders a timeline card for a PointOfViewEventLog. It shows a title that reflects how many
 * opinions were expressed, followed by the question and answer text, and the whole card opens the
 * author's home page when tapped. update() calls reset() first, which clears the card's click
 * listener before the new one is attached.
 */
package com.alvenia.tea42.ui.widget.news.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.PointOfViewEventLog;
import com.alvenia.tea42.util.UserVoHelper;

public class TimeLineOpinionUpdateView extends LinearLayout implements ItemInterface {

    private LinearLayout totalLinear;
    private TextView title;
    private TextView question;
    private TextView answer;

    public TimeLineOpinionUpdateView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.w_timeline_opinion_update_layout, this);

        findView();

    }

    private void findView() {
        totalLinear = (LinearLayout) findViewById(R.id.ll_total);
        title = (TextView) findViewById(R.id.tv_title);
        question = (TextView) findViewById(R.id.tv_question);
        answer = (TextView) findViewById(R.id.tv_answer);
    }

    @Override
    public void update(Object object, int page) {
        reset();

        // The cast requires a PointOfViewEventLog; this card handles no other event type.
        PointOfViewEventLog ell = (PointOfViewEventLog) object;
        // A count above 1 is written into the title, so a size of 3 gives the plural wording with
        // 3 in it. A size of 1 or less uses the singular phrase.
        if (ell.getSize() > 1) {
            title.setText("表达了" + ell.getSize() + "个观点");
        } else {
            title.setText("表达了自己的观点");
        }

        question.setText(ell.getQuestionString());
        answer.setText(ell.getAnswerString());


        totalLinear.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(ell.getShortUserInfo())));
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }

    @Override
    public void reset() {
        totalLinear.setOnClickListener(null);
    }
}
