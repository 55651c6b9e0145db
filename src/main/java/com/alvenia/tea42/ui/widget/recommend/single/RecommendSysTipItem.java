/*
 * Tip card in the single recommendation list that shows one of two prompts chosen by the model's
 * type, each with its own icon, title, subtitle and button text. Only the button is clickable, and
 * a tap forwards the model to the BaseDataAdapter, which decides what to do with it.
 */
package com.alvenia.tea42.ui.widget.recommend.single;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.recommend.SingleRecommendTipVo;

public class RecommendSysTipItem extends LinearLayout implements ItemInterface {

    private ImageView mTag;
    private TextView mTitle;
    private TextView mSubTitle;
    private TextView mSubmit;

    private BaseDataAdapter mAdapter;
    /**
     * Stored so the button listener reads whichever tip the view is currently bound to.
     */
    private SingleRecommendTipVo mSingleRecommendTipVo;

    public RecommendSysTipItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_recommend_single_item_tip, this, true);
        mTag = (ImageView) findViewById(R.id.iv_tag);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mSubTitle = (TextView) findViewById(R.id.tv_sub_title);
        mSubmit = (TextView) findViewById(R.id.tv_submit);

    }

    @Override
    public void update(Object model, int position) {
        // The model must be a SingleRecommendTipVo, or the cast throws ClassCastException.
        mSingleRecommendTipVo = (SingleRecommendTipVo) model;
        // Type 1 asks to complete the profile, any other type offers being recommended
        if (mSingleRecommendTipVo.type == SingleRecommendTipVo.FINISH_INFO) {
            // Each branch sets all four views, so a recycled row never keeps the icon or text of
            // the other prompt.
            mTag.setImageResource(R.drawable.recommend_single_finish_info);
            mTitle.setText("完善资料，获取更多推荐");
            mSubTitle.setText("资料完整度达到80%，即可获得");
            mSubmit.setText("立即完善资料");
        } else {
            mTag.setImageResource(R.drawable.recommend_single_be_recommend);
            mTitle.setText("也想被推荐？");
            mSubTitle.setText("让更多人看到你，得到更多缘分机会");
            mSubmit.setText("我要被推荐");
        }

        // The listener is on the button only, so tapping elsewhere on the card does nothing here.
        mSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before setAdapter is called, a tap on the button has no effect.
                if (mAdapter != null) {
                    mAdapter.handleClick(mSingleRecommendTipVo);
                }
            }
        });
    }

    @Override
    public void reset() {

    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The adapter must be a BaseDataAdapter, or this cast throws ClassCastException.
        mAdapter = (BaseDataAdapter) adapter;
    }

}
