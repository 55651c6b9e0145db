/*
 * Inflates the w_list_divider layout as a fixed row with no binding, adapter or reset behaviour;
 * every RVItemInterface method is empty, so the row looks the same whatever data is passed to
 * update.
 */
package com.alvenia.tea42.ui.holder.user.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;

public class UserDividerHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    public static UserDividerHolder create(ViewGroup parent) {
        return new UserDividerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_list_divider, parent, false));
    }
    public UserDividerHolder(View itemView) {
        super(itemView);
    }
    @Override
    public void update(Object obj, int position) {
    }
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
    }
    @Override
    public void reset() {
    }
}
