/*
 * Shows one compared question with two answers side by side, each next to an avatar. The first
 * answer goes with the avatar of the user held by the adapter, and the second with the locally
 * stored user from LocalDataHelper. update fills both texts and paints them grey, turns the first
 * red when the two differ, then loads both avatars through ImageLoaderHelper. The first avatar is
 * read from the adapter stored by setAdapter, so setAdapter must be called before update.
 */
package com.alvenia.tea42.ui.widget.ta.single.opinion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_6.SysPointOfViewCompareVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.TaOpinionAdapter;
import com.alvenia.tea42.adapter.ta.single.opinion.TaOpinionAnswerAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class SingleOpinionFateItem extends LinearLayout implements ItemInterface {

    private TextView mQuestion;
    private TextView mAnswer;
    private TextView mAnswer_2;
    private CircleImageView mAvatar_1;
    private CircleImageView mAvatar_2;
    private SysPointOfViewCompareVo sysPointOfViewCompareVo;
    /**
     * Held as BaseAdapter because two adapter types can drive this row, and update tells them
     * apart with instanceof.
     */
    private BaseAdapter mAdapter;

    public SingleOpinionFateItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * Constructor used when the view is inflated from XML; both constructors run the same init.
     */
    public SingleOpinionFateItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_user_single_opinion_detail_layout, this);
        findView();
    }

    private void findView() {
        mQuestion = (TextView) findViewById(R.id.tv_question);
        mAnswer = (TextView) findViewById(R.id.tv_answer);
        mAnswer_2 = (TextView) findViewById(R.id.tv_answer_2);
        mAvatar_1 = (CircleImageView) findViewById(R.id.iv_answer);
        mAvatar_2 = (CircleImageView) findViewById(R.id.iv_answer_2);
    }

    @Override
    public void update(Object data, int position) {
        sysPointOfViewCompareVo = (SysPointOfViewCompareVo) data;
        mQuestion.setText(sysPointOfViewCompareVo.getqTopic());
        String taAnswer = sysPointOfViewCompareVo.getaOptionValue_ta();
        String meAnswer = sysPointOfViewCompareVo.getaOptionValue_me();
        mAnswer.setText(taAnswer);
        // Both colours are reset to grey on every bind before the comparison. Without this, a
        // recycled row that was red for an earlier item would stay red even when its new answers
        // match.
        mAnswer.setTextColor(getResources().getColor(R.color.gray_1));
        mAnswer_2.setText(meAnswer);
        mAnswer_2.setTextColor(getResources().getColor(R.color.gray_1));
        // highlight the other user's answer when it differs from mine
        if (!taAnswer.equals(meAnswer)) {
            mAnswer.setTextColor(getResources().getColor(R.color.red_1));
        }

        // Both avatars are made visible on every bind, whatever state the row was left in before.
        mAvatar_1.setVisibility(View.VISIBLE);
        mAvatar_2.setVisibility(View.VISIBLE);
        if (mAdapter instanceof TaOpinionAdapter) {
            ImageLoaderHelper.displayNormal(((TaOpinionAdapter) mAdapter).getUser().imageVo_avatar.getSmall(), mAvatar_1);
        } else {
            ImageLoaderHelper.displayNormal(((TaOpinionAnswerAdapter) mAdapter).getUser().imageVo_avatar.getSmall(), mAvatar_1);
        }
        ImageLoaderHelper.displayNormal(LocalDataHelper.getUser().imageVo_avatar.getSmall(), mAvatar_2);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = (BaseAdapter) adapter;
    }

    @Override
    public void reset() {

    }
}
