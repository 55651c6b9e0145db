/*
 * Reuses the InfoTitle header for the opinion section, showing the title from a
 * SingleOpinionTitleVo and hiding the inherited edit control.
 */
package com.alvenia.tea42.ui.widget.me.single.opinion;

import android.content.Context;
import android.widget.Adapter;

import com.alvenia.tea42.model.clientVo.me.single.opinion.SingleOpinionTitleVo;
import com.alvenia.tea42.ui.widget.me.InfoTitle;

public class SingleOpinionTitle extends InfoTitle {

    public SingleOpinionTitle(Context context) {
        super(context);

    }

    @Override
    public void update(Object data, int i) {
        SingleOpinionTitleVo singleOpinionTitleVo = (SingleOpinionTitleVo) data;
        // GONE is set on every update, so the edit control takes no space in this header even when
        // the view is reused.
        mEdit.setVisibility(GONE);
        mTitle.setText(singleOpinionTitleVo.getTitle());
    }

    @Override
    public void reset() {

    }

    @Override
    public void setAdapter(Adapter adapter) {

    }
}
