/*
 * Friend row whose look comes entirely from the inflated layout, with no child views bound. update
 * only replaces the click listener, which opens the Ta single-friend screen for the given
 * ShortUserInfo.
 */
package com.alvenia.tea42.ui.widget.ta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.UserVoHelper;

public class TaFriendItem extends LinearLayout implements ItemInterface {


    public TaFriendItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_ta_friend_item, this);
    }

    public TaFriendItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.w_ta_friend_item, this);
    }

    @Override
    public void update(Object vo, int position) {
        // Declared final so the anonymous listener can capture it. UserVoHelper.getUser runs at
        // click time, not when the row is bound.
        final ShortUserInfo item = (ShortUserInfo) vo;

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startTaSingleFriendActivity(getContext(), UserVoHelper.getUser(item));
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
