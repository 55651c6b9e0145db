/*
 * Binds one contact row in a selectable list, showing its name, its number and a circle icon that
 * mirrors the contact's check flag. update resets the icon, fills the views and installs a click
 * listener. The listener flips the flag on the ContactSort's contact, redraws the icon and, if an
 * adapter was attached through setAdapter, passes the item and its bind-time position to that
 * adapter's event method.
 */
package com.alvenia.tea42.ui.holder.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.common.ContactProcessAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;

public class ContactProcessItemHolder extends RecyclerView.ViewHolder implements RVItemInterface{

    //显示用的控件
    private TextView mName; // 昵称
    private TextView mNumber; // 号码
    private ImageView mSelected;

    //ui辅助
    private ContactProcessAdapter mAdapter;

    //数据辅助
    private ContactSort mContactSort;

    public ContactProcessItemHolder(View itemView) {
        super(itemView);
        init();
    }

    private void init(){

        mName = (TextView)itemView.findViewById(R.id.tv_name);
        mNumber = (TextView)itemView.findViewById(R.id.tv_number);
        mSelected = (ImageView)itemView.findViewById(R.id.iv_selected);

    }

    @Override
    public void update(Object obj, final int position) {
        // A recycled row may still show the selected drawable from an earlier item, so the icon
        // goes back to normal first and is switched to selected below only for a checked contact.
        reset();
        mContactSort = (ContactSort)obj;
        mName.setText(mContactSort.contact.getName());
        mNumber.setText(mContactSort.contact.getNumber());
        if(mContactSort.contact.isCheck()){
            mSelected.setImageResource(R.drawable.selector_circle_selected);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is kept on the model, so the choice survives scrolling and rebinding;
                // the listener reads the field, so it acts on whichever contact was bound last.
                mContactSort.contact.setCheck(!mContactSort.contact.isCheck());
                //改变颜色
                if(mContactSort.contact.isCheck()){
                    mSelected.setImageResource(R.drawable.selector_circle_selected);
                }else{
                    mSelected.setImageResource(R.drawable.selector_circle_normal);
                }

                if(mAdapter != null){
                    mAdapter.event(mContactSort,position);
                }
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (ContactProcessAdapter)adapter;
    }

    @Override
    public void reset() {
        mSelected.setImageResource(R.drawable.selector_circle_normal);
    }
}
