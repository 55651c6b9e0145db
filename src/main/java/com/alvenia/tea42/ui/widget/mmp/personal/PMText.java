/*
 * A text row that shows a ListTextVo's content at 15 sp.
 */
package com.alvenia.tea42.ui.widget.mmp.personal;

import android.content.Context;
import android.util.TypedValue;
import android.widget.Adapter;

import com.alvenia.tea42.model.clientVo.mmp.ListTextVo;

public class PMText extends ListTextItem {

    public PMText(Context context) {
        super(context);

        // Set once here, after the base constructor has inflated the layout and found mContent.
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }

    @Override
    public void update(Object entity, int position) {
        ListTextVo listTextVo = (ListTextVo) entity;

        mContent.setText(listTextVo.getContent());
    }

    @Override
    public void setAdapter(Adapter adapter) {
    }

    @Override
    public void reset() {

    }
}
