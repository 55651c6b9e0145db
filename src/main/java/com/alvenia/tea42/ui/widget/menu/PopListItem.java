/*
 * One entry of a PopList popup, labelled through the static type-to-text lookup on PopListVo. A
 * tap first dismisses the popup, then forwards this entry's PopListVo to the supplied
 * UIEventInterface with 0 as the second argument. All three collaborators are fixed at
 * construction, so the row cannot be rebound to other data.
 */
package com.alvenia.tea42.ui.widget.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.common.PopListVo;
import com.alvenia.tea42.ui.pop.common.PopList;

public class PopListItem extends FrameLayout {

    private PopList mPop;
    private PopListVo mListVo;
    private UIEventInterface mInterface;

    private TextView mTitle;

    public PopListItem(Context context, PopList pop, PopListVo listVo, UIEventInterface anInterface) {
        super(context);

        mPop = pop;
        mListVo = listVo;
        mInterface = anInterface;

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.p_list_item, this);

        mTitle = (TextView) findViewById(R.id.tv_title);
        // The label is set once here because the value object never changes after construction.
        mTitle.setText(PopListVo.getStringByType(mListVo.type));
        mTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the event means the handler runs with the popup already
                // closed.
                mPop.dismiss();
                mInterface.event(mListVo, 0);
            }
        });
    }

}
