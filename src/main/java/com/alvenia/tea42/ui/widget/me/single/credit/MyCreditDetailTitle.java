/*
 * Credit-detail section header built on InfoTitle's layout: the constructor hides the inherited
 * edit control, and update shows only the title of a SingleCreditDetailTitleVo, while reset and
 * setAdapter do nothing.
 */
package com.alvenia.tea42.ui.widget.me.single.credit;

import android.content.Context;
import android.widget.Adapter;

import com.alvenia.tea42.model.clientVo.me.single.credit.SingleCreditDetailTitleVo;
import com.alvenia.tea42.ui.widget.me.InfoTitle;

public class MyCreditDetailTitle extends InfoTitle{

    public MyCreditDetailTitle(Context context) {
        super(context);
        mEdit.setVisibility(GONE);
    }

    @Override
    public void reset() {

    }

    @Override
    public void update(Object obj, int type) {
        // Any item that is not a SingleCreditDetailTitleVo throws ClassCastException here, and the
        // type argument is ignored.
        SingleCreditDetailTitleVo singleCreditDetailTitleVo = (SingleCreditDetailTitleVo) obj;
        mTitle.setText(singleCreditDetailTitleVo.getTitle());
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }

}
