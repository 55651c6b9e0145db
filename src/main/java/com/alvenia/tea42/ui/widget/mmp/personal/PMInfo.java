/*
 * An info row showing a name and value from a PMInfoVo, with the tip and side images hidden in the
 * constructor.
 */
package com.alvenia.tea42.ui.widget.mmp.personal;

import android.content.Context;
import android.view.View;
import android.widget.Adapter;

import com.alvenia.tea42.model.clientVo.mmp.PMInfoVo;

public class PMInfo extends ListInfoItem {

    public PMInfo(Context context) {
        super(context);

        mTip.setVisibility(View.GONE);
        mValueLeft.setVisibility(View.GONE);
        // INVISIBLE rather than GONE hides the right image while it still reserves its space in
        // the layout.
        mValueRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public void update(Object entity, int position) {
        PMInfoVo pmInfoVo = (PMInfoVo) entity;
        mName.setText(pmInfoVo.getName());
        // Any value containing the text null shows the not-filled placeholder instead; getValue
        // must be non-null for the contains check.
        if (pmInfoVo.getValue().contains("null")) {
            mValue.setText("未填写");
        } else {
            mValue.setText(pmInfoVo.getValue());
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
    }

    @Override
    public void reset() {
    }
}
