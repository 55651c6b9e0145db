/*
 * Draws the prompt rows mixed into the recommendation list. A SingleRecommendTipVo's type picks
 * one of two fixed sets of icon, title, subtitle and button text. Only the submit button is
 * clickable, and it passes the tip vo back to the adapter, whose handleClick can branch on the
 * type.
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

public class SingleRecommendTipItem extends LinearLayout implements ItemInterface {

    private ImageView mTag;
    private TextView mTitle;
    private TextView mSubTitle;
    private TextView mSubmit;

    public SingleRecommendTipItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_recommend_single_item_tip, this);
        mTag = (ImageView) findViewById(R.id.iv_tag);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mSubTitle = (TextView) findViewById(R.id.tv_sub_title);
        mSubmit = (TextView) findViewById(R.id.tv_submit);
    }


    /**
     * Holds the tip from the latest update, which the button listener sends when it is clicked.
     */
    SingleRecommendTipVo mSingleRecommendTipVo;
    @Override
    public void update(Object data, int postion) {
        // data must be a SingleRecommendTipVo, or the cast throws. The position is not used.
        mSingleRecommendTipVo = (SingleRecommendTipVo) data;
        // Only FINISH_INFO gets the complete-profile texts. Every other type falls through to the
        // be-recommended texts.
        if (mSingleRecommendTipVo.type == SingleRecommendTipVo.FINISH_INFO){
            mTag.setImageResource(R.drawable.recommend_single_finish_info);
            mTitle.setText("完善资料，获取更多推荐");
            mSubTitle.setText("资料完整度达到80%，即可获得");
            mSubmit.setText("立即完善资料");
        }else{
            mTag.setImageResource(R.drawable.recommend_single_be_recommend);
            mTitle.setText("也想被推荐？");
            mSubTitle.setText("让更多人看到你，得到更多缘分机会");
            mSubmit.setText("我要被推荐");
        }
        // The listener reads mAdapter when it is clicked, so it works even if setAdapter runs
        // after update. Clicks do nothing while mAdapter is null.
        mSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter != null) {
                    mAdapter.handleClick(mSingleRecommendTipVo);
                }
            }
        });
    }

    @Override
    public void reset() {

    }

    BaseDataAdapter mAdapter;
    @Override
    public void setAdapter(Adapter adapter) {
        // The adapter must be a BaseDataAdapter, or this cast throws.
        this.mAdapter = (BaseDataAdapter) adapter;
    }
}
