/*
 * List row for one approval entry: update casts the bound item to InfoApproveByWXVo and copies its
 * avatar resource, title and content into the inflated views, then makes the status view pass taps
 * to the owning FriendInfoApproveAdapter's handleClick. The adapter arrives through setAdapter,
 * which must run before any status tap because the click handler dereferences it; passing any
 * other adapter type fails the cast.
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
import com.alvenia.tea42.adapter.me.single.impression.FriendInfoApproveAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.friend.InfoApproveByWXVo;

public class FriendInfoApproveItem extends LinearLayout implements ItemInterface {
    private ImageView mAvatar;
    private TextView mName;
    private TextView mContent;
    private TextView mStatus;

    /**
     * Item from the latest update; the click listener reads this field rather than a captured
     * copy, so a tap reports whichever item the row currently shows.
     */
    private InfoApproveByWXVo infoApproveByWXVo;
    private FriendInfoApproveAdapter mFriendInfoApproveAdapter;

    public FriendInfoApproveItem(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.w_friend_info_approve_item, this);
        mAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mName = (TextView) findViewById(R.id.tv_title);
        mContent = (TextView) findViewById(R.id.tv_content);
        mStatus = (TextView) findViewById(R.id.tv_status);
    }

    @Override
    public void update(Object obj, int position) {

        infoApproveByWXVo = (InfoApproveByWXVo) obj;

        mAvatar.setImageResource(infoApproveByWXVo.getAvatarRes());
        mName.setText(infoApproveByWXVo.getTitle());
        mContent.setText(infoApproveByWXVo.getContent());
        mStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mFriendInfoApproveAdapter.handleClick(infoApproveByWXVo);
            }
        });

    }

    @Override
    public void reset() {

    }

    @Override
    public void setAdapter(Adapter adapter) {
        mFriendInfoApproveAdapter = (FriendInfoApproveAdapter) adapter;
    }
}
