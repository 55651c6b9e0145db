/*
 * A profile row that shows a fixed label with the locally stored score, grayed when it is 0, and
 * on tap passes a fixed message to Notifier.t.
 */
package com.alvenia.tea42.ui.widget.ta.single.info;

import android.content.Context;
import android.view.View;
import android.widget.Adapter;

import com.alvenia.tea42.R;
import com.alvenia.tea42.model.clientVo.ta.single.info.SingleInfoCreditItemVo4Ta;
import com.alvenia.tea42.ui.widget.me.InfoItem;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;

public class SingleInfoCreditItem4Ta extends InfoItem {

    public SingleInfoCreditItem4Ta(Context context) {
        super(context);
    }

    @Override
    public void update(Object vo, int position) {
        final SingleInfoCreditItemVo4Ta singleInfoCreditItemVo = (SingleInfoCreditItemVo4Ta) vo;
        mName.setText("诚信度");
        // The score comes from LocalDataHelper rather than from vo, so every instance shows the
        // same value whatever item it is bound to.
        int score = LocalDataHelper.getScore();
        mValue.setText("" + score);
        if (score == 0)
            mValue.setTextColor(getResources().getColor(R.color.gray_2));
        else
            mValue.setTextColor(getResources().getColor(R.color.black));
        // Background and listener are set again on each update; setOnClickListener replaces the
        // earlier listener, so only one stays attached.
        mGlobal.setBackgroundResource(R.drawable.btn_white2blackttt);
        mGlobal.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Notifier.t("诚信积分");
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
    }

    @Override
    public void reset() {
    }
}
