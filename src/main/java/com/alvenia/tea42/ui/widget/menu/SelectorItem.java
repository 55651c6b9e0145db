/*
 * One button of a PopSelector popup, labelled through SelectorVo's type lookup and styled by type.
 * A tap dismisses the popup and then forwards the button's SelectorVo to the UIEventInterface with
 * 0 as the second argument. Popup, data and listener are fixed at construction, so a button always
 * reports the same SelectorVo.
 */
package com.alvenia.tea42.ui.widget.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.common.selector.SelectorVo;
import com.alvenia.tea42.ui.pop.common.PopSelector;

public class SelectorItem extends FrameLayout {

    private PopSelector mPop;
    private SelectorVo mSelectorVo;
    private UIEventInterface mInterface;

    private TextView mTitle;

    public SelectorItem(Context context, PopSelector pop, SelectorVo selectorVo, UIEventInterface anInterface) {
        super(context);

        mPop = pop;
        mSelectorVo = selectorVo;
        mInterface = anInterface;

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_menu_more_item, this);

        mTitle = (TextView) findViewById(R.id.tv_title);
        mTitle.setText(SelectorVo.getStringByType(mSelectorVo.type));
        mTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
                // The handler receives the whole value object, so it can branch on its type field
                // to tell which button was pressed.
                mInterface.event(mSelectorVo, 0);
            }
        });

        // type 0 gets the light style, all others the pink one
        if (mSelectorVo.type == SelectorVo.TYPE_CANCEL) {
            // Background and text color are set together so the cancel button stays readable
            // against its lighter background.
            mTitle.setBackgroundResource(R.drawable.btn_white2blackttt);
            mTitle.setTextColor(getResources().getColor(R.color.gray_1));
        } else {
            // Every type other than TYPE_CANCEL lands here, including any value the lookup does
            // not recognise.
            mTitle.setBackgroundResource(R.drawable.btn_pink2dark);
            mTitle.setTextColor(getResources().getColor(R.color.white));
        }
    }

}
