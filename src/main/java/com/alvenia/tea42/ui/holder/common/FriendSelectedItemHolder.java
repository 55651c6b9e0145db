/*
 * Binds one already chosen friend by name only and passes taps on the row to the
 * FriendSelectedAdapter set through setAdapter, along with the FriendSortModel and its bind-time
 * position. There is no selection state here, so reset does nothing.
 */
package com.alvenia.tea42.ui.holder.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.common.FriendSelectedAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;

public class FriendSelectedItemHolder extends RecyclerView.ViewHolder implements RVItemInterface{

    //显示用的控件
    private TextView mName; // 昵称

    //ui辅助
    private FriendSelectedAdapter mAdapter;

    //数据辅助
    private FriendSortModel mFriendSortModel;

    public FriendSelectedItemHolder(View itemView) {
        super(itemView);
        init();
    }

    private void init(){

        mName = (TextView)itemView.findViewById(R.id.tv_name);

    }

    @Override
    public void update(Object obj, final int position) {
        mFriendSortModel = (FriendSortModel)obj;
        mName.setText(mFriendSortModel.getFriendInfo().getName());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mAdapter has no null check, so setAdapter has to run before any tap; the
                // listener reads the field, so it reports the friend bound most recently.
                mAdapter.event(mFriendSortModel, position);
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (FriendSelectedAdapter)adapter;
    }

    @Override
    public void reset() {

    }
}
