/*
 * A checkable list row: update binds a ListCheckVo, showing its text and a selected or normal
 * circle, and tapping the row flips both the circle and the object's check flag. Because the flag
 * is written back to the bound object, the choice holds when the row is rebound to the same
 * object, and the caller can read selections from its own data list.
 */
package com.alvenia.tea42.ui.widget.mmp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.mmp.ListCheckVo;

public class MMPDemandItem extends LinearLayout implements ItemInterface, View.OnClickListener {
    private LinearLayout mGlobalLinear;
    private TextView mContent;
    private TextView mCheck;

    private ListCheckVo mListCheckVo;

    public MMPDemandItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_mmp_demand_item, this);
        findView();
    }

    private void findView() {
        mGlobalLinear = (LinearLayout) findViewById(R.id.ll_global);
        mContent = (TextView) findViewById(R.id.tv_content);
        mCheck = (TextView) findViewById(R.id.tv_check);
    }

    /**
     * Registered from update rather than at construction, so a click can only arrive after
     * mListCheckVo has been set.
     */
    private void setListener() {
        mGlobalLinear.setOnClickListener(this);
    }

    @Override
    public void update(Object entity, int position) {
        mListCheckVo = (ListCheckVo) entity;

        mContent.setText(mListCheckVo.getmContent());

        if (mListCheckVo.isCheck()) {
            mCheck.setBackgroundResource(R.drawable.selector_circle_selected);
        } else {
            mCheck.setBackgroundResource(R.drawable.selector_circle_normal);
        }

        setListener();
    }

    @Override
    public void setAdapter(Adapter adapter) {
    }

    @Override
    public void reset() {
    }

    /**
     * Toggles in place: a checked item becomes unchecked with the normal circle, and an unchecked
     * one becomes checked with the selected circle.
     */
    @Override
    public void onClick(View v) {
        if (mListCheckVo.isCheck()) {
            mCheck.setBackgroundResource(R.drawable.selector_circle_normal);
            mListCheckVo.setCheck(false);
        } else {
            mCheck.setBackgroundResource(R.drawable.selector_circle_selected);
            mListCheckVo.setCheck(true);
        }
    }
}
