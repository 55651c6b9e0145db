/*
 * Binds one already chosen contact by name only and passes taps on the row to the
 * ContactSelectedAdapter set through setAdapter, along with the contact and its bind-time
 * position. The holder keeps no selection state of its own, which is why reset is empty.
 */
package com.alvenia.tea42.ui.holder.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.common.ContactSelectedAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;

public class ContactSelectedItemHolder extends RecyclerView.ViewHolder implements RVItemInterface{

    //显示用的控件
    private TextView mName; // 昵称

    //ui辅助
    private ContactSelectedAdapter mAdapter;

    //数据辅助
    private ContactSort mContactSort;

    public ContactSelectedItemHolder(View itemView) {
        super(itemView);
        init();
    }

    private void init(){

        mName = (TextView)itemView.findViewById(R.id.tv_name);

    }

    @Override
    public void update(Object obj, final int position) {
        mContactSort = (ContactSort)obj;
        mName.setText(mContactSort.contact.getName());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mAdapter is used here without a null check, so setAdapter must have been called
                // before the row is tapped.
                mAdapter.event(mContactSort, position);
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (ContactSelectedAdapter)adapter;
    }

    @Override
    public void reset() {

    }
}
