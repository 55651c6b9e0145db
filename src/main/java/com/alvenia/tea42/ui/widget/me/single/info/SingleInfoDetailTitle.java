/*
 * Section header for the info detail list, showing a title with an edit icon. Tapping the icon
 * opens the info modify activity, passing a section number picked by matching the header's title
 * text.
 */
package com.alvenia.tea42.ui.widget.me.single.info;

import android.content.Context;
import android.view.View;
import android.widget.Adapter;

import com.alvenia.tea42.R;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoDetailTitleVo;
import com.alvenia.tea42.ui.widget.me.InfoTitle;
import com.alvenia.tea42.util.IntentUtil;

public class SingleInfoDetailTitle extends InfoTitle {

    public SingleInfoDetailTitle(Context context) {
        super(context);
    }

    @Override
    public void reset() {
    }

    @Override
    public void update(Object vo, int index) {
        // Final so the click listener can read the title when the tap happens, not only at bind
        // time.
        final SingleInfoDetailTitleVo singleInfoDetailTitleVo = (SingleInfoDetailTitleVo) vo;

        // The icon is set on every bind, so a recycled view always shows the edit image.
        mEdit.setImageResource(R.drawable.info_edit);
        mTitle.setText(singleInfoDetailTitleVo.getTitle());

        // the section title decides which modify page to open
        mEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is compared against three fixed strings in turn, mapping them to 1, 2
                // and 3. Any other title makes the tap do nothing, and a null title throws here
                // when tapped.
                if (singleInfoDetailTitleVo.getTitle().equals("基本资料")) {
                    IntentUtil.startMyInfoModifyActivity(getContext(), 1);
                }else if (singleInfoDetailTitleVo.getTitle().equals("详细资料")) {
                    IntentUtil.startMyInfoModifyActivity(getContext(), 2);
                }else if (singleInfoDetailTitleVo.getTitle().equals("择偶要求")) {
                    IntentUtil.startMyInfoModifyActivity(getContext(), 3);
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }
}
