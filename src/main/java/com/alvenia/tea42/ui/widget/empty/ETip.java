/*
 * Empty-state tip for adapter-driven lists: the constructor inflates the tip layout, and update
 * casts the bound item to EmptyVo and shows its tip text. reset and setAdapter do nothing, so the
 * view holds no adapter reference.
 */
package com.alvenia.tea42.ui.widget.empty;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.EmptyVo;

public class ETip extends RelativeLayout implements ItemInterface{
    private TextView mTip;

    public ETip(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.e_tip, this);
        mTip = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    public void update(Object obj, int position) {
        EmptyVo emptyVo = (EmptyVo) obj;
        mTip.setText(emptyVo.getTip());
    }

    @Override
    public void reset() {

    }

    @Override
    public void setAdapter(Adapter adapter) {

    }
}
