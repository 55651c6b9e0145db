/*
 * Reuses the InfoTitle header for a section title. update casts the data to
 * SingleOpinionTitleVo4Ta, hides the inherited edit control and shows the title text.
 */
package com.alvenia.tea42.ui.widget.ta.single.opinion;

import android.content.Context;
import android.widget.Adapter;

import com.alvenia.tea42.model.clientVo.ta.single.opinion.SingleOpinionTitleVo4Ta;
import com.alvenia.tea42.ui.widget.me.InfoTitle;

public class SingleOpinionTitle4Ta extends InfoTitle {

    public SingleOpinionTitle4Ta(Context context) {
        super(context);
    }

    @Override
    public void update(Object data, int position) {
        SingleOpinionTitleVo4Ta singleOpinionTitleVo4Ta = (SingleOpinionTitleVo4Ta) data;
        // The edit control is hidden again on every bind, and GONE also removes the space it would
        // take in the layout.
        mEdit.setVisibility(GONE);
        mTitle.setText(singleOpinionTitleVo4Ta.getTitle());
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }

    @Override
    public void reset() {

    }
}
