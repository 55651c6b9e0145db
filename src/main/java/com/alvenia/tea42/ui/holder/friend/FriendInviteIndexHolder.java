/*
 * Shows one friend-invite option as an icon and title chosen from its type, and hands clicks back
 * to the owning FriendInviteIndexAdapter. The adapter reaches the holder through setAdapter. The
 * click listener then calls the adapter's event method with the bound item and its position, so
 * the adapter, not the holder, decides what each option does.
 */
package com.alvenia.tea42.ui.holder.friend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.friend.FriendInviteIndexAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.friend.FriendInviteTypeVo;

public class FriendInviteIndexHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    private ImageView mTag;
    private TextView mTitle;
    private FriendInviteIndexAdapter mAdapter;

    /**
     * Takes an already inflated row; there is no create helper here, so the caller inflates the
     * layout.
     */
    public FriendInviteIndexHolder(View itemView) {
        super(itemView);

        init();
    }

    private void init(){
        mTag = (ImageView)itemView.findViewById(R.id.iv_tag);
        mTitle = (TextView)itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void update(Object obj, final int position) {
        final FriendInviteTypeVo friendInviteTypeVo = (FriendInviteTypeVo) obj;

        // Five types each set a drawable and a fixed title; a type matching no case leaves
        // whatever icon and title the view last had.
        switch (friendInviteTypeVo.type){
            case FriendInviteTypeVo.CONTACT:
                mTag.setImageResource(R.drawable.friend_invite_index_contact);
                mTitle.setText("添加通讯录好友");
                break;
            case FriendInviteTypeVo.WEIXIN:
                mTag.setImageResource(R.drawable.friend_invite_index_weixin);
                mTitle.setText("添加微信好友");
                break;
            case FriendInviteTypeVo.QQ:
                mTag.setImageResource(R.drawable.friend_invite_index_qq);
                mTitle.setText("添加QQ好友");
                break;
            case FriendInviteTypeVo.WEIBO:
                mTag.setImageResource(R.drawable.friend_invite_index_weibo);
                mTitle.setText("添加新浪微博好友");
                break;
            case FriendInviteTypeVo.QRCODE:
                mTag.setImageResource(R.drawable.tag_qrcode);
                mTitle.setText("我的邀请码");
                break;
        }

        // The item and position are captured as finals at bind time and passed unchanged to the
        // adapter.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.event(friendInviteTypeVo, position);
            }
        });
    }

    /**
     * Clicks go through mAdapter, so a FriendInviteIndexAdapter must be set before any click; any
     * other adapter type fails this cast.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (FriendInviteIndexAdapter) adapter;
    }

    @Override
    public void reset() {

    }
}
