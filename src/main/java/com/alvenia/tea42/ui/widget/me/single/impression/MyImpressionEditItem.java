/*
 * A list row that shows one ImpressionWeiXinVo's text beside a fixed avatar drawable, with a
 * delete label whose tap passes that same object to MyImpressionEditAdapter.handleClick.
 * setAdapter has to be called before the user can tap delete, because the click handler uses the
 * adapter without a null check.
 */
package com.alvenia.tea42.ui.widget.me.single.impression;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_8.ImpressionWeiXinVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.me.single.impression.MyImpressionEditAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.common.avatar.RoundAvatar;

public class MyImpressionEditItem extends LinearLayout implements ItemInterface {

    //===============adapter========================
    private MyImpressionEditAdapter mMyImpressionEditAdapter;

    //===============ui========================
    private RoundAvatar mAvatar;
    private TextView mContent;
    private TextView mDelete;


    public MyImpressionEditItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_me_single_impression_edit_item, this);
        mAvatar = (RoundAvatar) findViewById(R.id.ra_avatar);
        mContent = (TextView) findViewById(R.id.tv_content);
        mDelete = (TextView) findViewById(R.id.tv_delete);
    }

    @Override
    public void reset() {

    }

    @Override
    public void update(Object vo, int index) {
        // vo must be an ImpressionWeiXinVo or this throws ClassCastException; it is final so the
        // click listener below can capture it.
        final ImpressionWeiXinVo impressionWeiXinVo = (ImpressionWeiXinVo) vo;
        // The avatar is the same drawable for every row, whatever the bound item.
        mAvatar.setAvatar(R.drawable.avatar_wx);
        mContent.setText(impressionWeiXinVo.getImpression());
        // The listener is replaced on each bind, so a recycled row deletes the item it shows now,
        // not one it showed earlier.
        mDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws NullPointerException if setAdapter was never called.
                mMyImpressionEditAdapter.handleClick(impressionWeiXinVo);
            }
        });

    }

    @Override
    public void setAdapter(Adapter adapter) {
        mMyImpressionEditAdapter = (MyImpressionEditAdapter) adapter;
    }

}
