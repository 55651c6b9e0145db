/*
 * Keeps the single text view of a self-introduction row, found once in the item view so the
 * binding code can set its text.
 */
package com.alvenia.tea42.ui.holder.user.home.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvenia.tea42.R;

/**
 * 自我介绍
 */
public class UserHomeBaseIntroduceHolder extends RecyclerView.ViewHolder {

    public TextView mContent;

    public UserHomeBaseIntroduceHolder(View itemView) {
        super(itemView);

        init();
    }

    private void init(){

        mContent= (TextView) itemView.findViewById(R.id.tv_content);
    }
}
