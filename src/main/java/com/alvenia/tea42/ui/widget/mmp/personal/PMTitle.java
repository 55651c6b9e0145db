/*
 * A title row that hides the side views of its ListTitle base, greys the centre text, and on each
 * update puts a ListTitleVo's title into that centre text.
 */
package com.alvenia.tea42.ui.widget.mmp.personal;

import android.content.Context;
import android.view.View;
import android.widget.Adapter;

import com.alvenia.tea42.R;
import com.alvenia.tea42.model.clientVo.ListTitleVo;

public class PMTitle extends ListTitle {

    public PMTitle(Context context) {
        super(context);

        // INVISIBLE hides the side views while they still reserve their space in the layout.
        mLeft.setVisibility(View.INVISIBLE);
        mRight.setVisibility(View.INVISIBLE);
        mCenter.setTextColor(getResources().getColor(R.color.gray_2));
    }

    @Override
    public void update(Object entity, int position) {
        ListTitleVo listTitleVo = (ListTitleVo) entity;
        mCenter.setText(listTitleVo.getTitle());
    }

    @Override
    public void setAdapter(Adapter adapter) {
    }

    @Override
    public void reset() {
    }
}
