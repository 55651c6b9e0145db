/*
 * A section title row on another user's profile that shows the title from its vo and keeps the
 * edit control hidden.
 */
package com.alvenia.tea42.ui.widget.ta.single.info;

import android.content.Context;
import android.view.View;
import android.widget.Adapter;

import com.alvenia.tea42.model.clientVo.ta.single.info.SingleInfoDetailTitleVo4Ta;
import com.alvenia.tea42.ui.widget.me.InfoTitle;

public class SingleInfoDetailTitle4Ta extends InfoTitle {
    public SingleInfoDetailTitle4Ta(Context context) {
        super(context);
    }

    @Override
    public void update(Object vo, int position) {
        SingleInfoDetailTitleVo4Ta singleInfoDetailTitleVo = (SingleInfoDetailTitleVo4Ta) vo;
        // The edit control is hidden on each update rather than once, so no earlier state of this
        // view can leave it visible.
        mEdit.setVisibility(View.GONE);
        mTitle.setText(singleInfoDetailTitleVo.getTitle());
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }

    @Override
    public void reset() {

    }

}
