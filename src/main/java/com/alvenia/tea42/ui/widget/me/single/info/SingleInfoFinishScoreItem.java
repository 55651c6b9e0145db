/*
 * Info row that shows a fixed label and the SingleInfoFinishScoreItemVo's score as a percentage in
 * black text.
 */
package com.alvenia.tea42.ui.widget.me.single.info;

import android.content.Context;
import android.widget.Adapter;

import com.alvenia.tea42.R;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoFinishScoreItemVo;
import com.alvenia.tea42.ui.widget.me.InfoItem;

public class SingleInfoFinishScoreItem extends InfoItem{

    public SingleInfoFinishScoreItem(Context context) {
        super(context);
    }

    @Override
    public void reset() {
    }

    @Override
    public void update(Object vo, int index) {
        SingleInfoFinishScoreItemVo singleInfoFinishScoreItemVo = (SingleInfoFinishScoreItemVo) vo;

        mName.setText("资料完整度");
        // The colour is applied on every bind, so the value text is black even if a recycled view
        // had another colour.
        mValue.setTextColor(getResources().getColor(R.color.black));
        // The score is concatenated with a percent sign, so a score of 80 shows as "80%".
        mValue.setText(singleInfoFinishScoreItemVo.getScore() + "%");
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }
}
