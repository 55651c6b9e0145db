/*
 * Wraps a SixStarView, inflated from its own layout, so it can serve as a list row. update casts
 * the data to SixStarVo and passes it straight to the view's setValues. The adapter and reset
 * hooks do nothing.
 */
package com.alvenia.tea42.ui.widget.ta.single.opinion;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.LinearLayout;

import com.alvenia.domain.vo.serverVo.v_1_6.SixStarVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;

public class SingleOpinionSixStarView extends LinearLayout implements ItemInterface {
    private SixStarVo sixStarVo;
    private SixStarView sixStarView;

    public SingleOpinionSixStarView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_user_single_opinion_six_star_layout, this);
        findView();
    }

    private void findView() {
        // The layout must contain a SixStarView with id ssv, or this cast or the later setValues
        // call fails.
        sixStarView = (SixStarView) findViewById(R.id.ssv);
    }

    @Override
    public void update(Object data, int position) {
        sixStarVo = (SixStarVo) data;
        sixStarView.setValues(sixStarVo);
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }

    @Override
    public void reset() {

    }
}
