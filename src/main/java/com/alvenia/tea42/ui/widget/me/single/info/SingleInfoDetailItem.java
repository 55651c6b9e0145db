/*
 * Fills the name and value views inherited from InfoItem with a SingleInfoDetailItemVo's name and
 * display value. reset and setAdapter do nothing, so this row has no click handling.
 */
package com.alvenia.tea42.ui.widget.me.single.info;

import android.content.Context;
import android.widget.Adapter;

import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoDetailItemVo;
import com.alvenia.tea42.ui.widget.me.InfoItem;

public class SingleInfoDetailItem extends InfoItem{

    public SingleInfoDetailItem(Context context) {
        super(context);
    }

    @Override
    public void reset() {
    }

    @Override
    public void update(Object vo, int index) {
        // Throws ClassCastException if vo is another type.
        SingleInfoDetailItemVo singleInfoDetailItemVo = (SingleInfoDetailItemVo) vo;

        mName.setText(singleInfoDetailItemVo.getName());
        String displayValue = singleInfoDetailItemVo.getDisplayValue();

        mValue.setText(displayValue);
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }
}
