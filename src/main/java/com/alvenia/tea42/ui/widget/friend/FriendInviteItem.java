/*
 * Contact row for an invite list: update shows a ContactSort's name and number, draws a selection
 * circle from the contact's check flag, and installs a click handler on the whole row. A tap flips
 * that flag on the bound contact object, redraws the circle to match and then, if an adapter was
 * set, notifies FriendInviteContactAdapter through handleClick.
 */
package com.alvenia.tea42.ui.widget.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.friend.FriendInviteContactAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;

public class FriendInviteItem extends LinearLayout implements ItemInterface {
    private TextView mName;
    private TextView mNumber;
    private ImageView mSelected;

    private FriendInviteContactAdapter mAdapter;
    private ContactSort mContactSort;

    public FriendInviteItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_friend_invite_item, this);
        mName = (TextView) findViewById(R.id.tv_name);
        mNumber = (TextView) findViewById(R.id.tv_number);
        mSelected = (ImageView) findViewById(R.id.iv_selected);
    }

    @Override
    public void update(Object obj, int position) {
        mContactSort = (ContactSort) obj;
        mName.setText(mContactSort.contact.getName());
        mNumber.setText(mContactSort.contact.getNumber());

        // Drawn on every bind so a recycled row shows the state stored in the contact, not the
        // circle of the row it showed before.
        if (mContactSort.contact.isCheck()) {
            mSelected.setImageResource(R.drawable.selector_circle_selected);
        } else {
            mSelected.setImageResource(R.drawable.selector_circle_normal);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flip comes before the adapter call, so handleClick sees the new value; for
                // example an unchecked contact becomes checked and only then is the adapter told.
                mContactSort.contact.setCheck(!mContactSort.contact.isCheck());
                if (mContactSort.contact.isCheck()) {
                    mSelected.setImageResource(R.drawable.selector_circle_selected);
                } else {
                    mSelected.setImageResource(R.drawable.selector_circle_normal);
                }

                if (mAdapter != null) {
                    mAdapter.handleClick(mContactSort);
                }
            }
        });
    }

    @Override
    public void reset() {
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Any other adapter type is ignored, leaving mAdapter null so taps only toggle the contact
        // locally.
        if(adapter instanceof FriendInviteContactAdapter) {
            mAdapter = (FriendInviteContactAdapter) adapter;
        }
    }
}
