/*
 * Declares what these RecyclerView holders must provide: binding an item with its position,
 * receiving the adapter that owns them, and clearing their state.
 */
package com.alvenia.tea42.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base View Holder
 *
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 更新 View holder
     */
    public abstract void update(Object obj, int position);

    /**
     * 设置适配器
     */
    public abstract void setAdapter(RecyclerView.Adapter adapter);

    /**
     * 复位
     */
    public abstract void reset();
}
