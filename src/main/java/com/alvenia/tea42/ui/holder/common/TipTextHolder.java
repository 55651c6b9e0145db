/*
 * Shows one line of tip text taken from a StringVo's content; there is no click handling, so
 * setAdapter and reset do nothing.
 */
package com.alvenia.tea42.ui.holder.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;

public class TipTextHolder extends RecyclerView.ViewHolder implements RVItemInterface{

    //显示的控件
    private TextView mContent;
    
    public TipTextHolder(View itemView) {
        super(itemView);
        
        mContent = (TextView)itemView.findViewById(R.id.tv_tip);
    }

    @Override
    public void update(Object obj, final int position) {
        // The bound object must be a StringVo; any other type fails this cast with a
        // ClassCastException.
        StringVo stringVo = (StringVo)obj;
        mContent.setText(stringVo.getContent());
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {

    }

    @Override
    public void reset() {
    }
}
