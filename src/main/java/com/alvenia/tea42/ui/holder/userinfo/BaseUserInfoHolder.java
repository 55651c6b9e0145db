/*
 * Base for user-info rows. The constructor finds the shared name, value, tip, tag and arrow views
 * once. Each update first runs reset, which hides the tip, tag and arrow and sets the value color
 * back to black, and then hands off to the subclass's updateReal. Subclasses therefore only need
 * to show what their row uses, and they must still supply setAdapter.
 */
package com.alvenia.tea42.ui.holder.userinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;

public abstract class BaseUserInfoHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    protected TextView mName, mValue, mTip;
    protected ImageView mTag, mArrow;

    private SingleInfoItemVo mInfoVo;

    public BaseUserInfoHolder(View itemView) {
        super(itemView);
        init();
    }

    private void init() {
        mName = (TextView) itemView.findViewById(R.id.tv_name);
        mValue = (TextView) itemView.findViewById(R.id.tv_value);
        mTip = (TextView) itemView.findViewById(R.id.tv_tip);
        mTag = (ImageView) itemView.findViewById(R.id.iv_tag);
        mArrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
    }

    @Override
    public void update(Object obj, int position) {
        // Must come first so a recycled row drops the state of its earlier item before updateReal
        // draws the new one.
        reset();
        updateReal(obj, position);
    }

    private void showSinglePicker() {
    }

    @Override
    public void reset() {
        mTip.setVisibility(View.GONE);
        mTag.setVisibility(View.GONE);
        mArrow.setVisibility(View.GONE);
        mValue.setTextColor(itemView.getResources().getColor(R.color.black));
    }

    /**
     * 实际的刷新操作
     *
     * @param obj
     * @param position
     */
    public abstract void updateReal(Object obj, int position);
}
