/*
 * Shows FriendInviteTypeVo entries in a RecyclerView, each in a FriendInviteIndexHolder inflated
 * from w_friend_invite_index_item. update swaps in the whole list and refreshes every row, and
 * binding hands each holder this adapter, its element and its position.
 */
package com.alvenia.tea42.adapter.friend;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.friend.FriendInviteTypeVo;
import com.alvenia.tea42.ui.holder.friend.FriendInviteIndexHolder;

import java.util.ArrayList;

public class FriendInviteIndexAdapter extends BaseRVAdapter {

    public FriendInviteIndexAdapter(UIEventInterface uiEventInterface){
        super(uiEventInterface);
    }

    @Override
    public void update(Object data) {
        dataList.clear();
        // The argument must be a non-null ArrayList, because the cast rejects other List types and
        // addAll throws on null.
        ArrayList<FriendInviteTypeVo> friendInviteTypeVoArrayList = (ArrayList)data;
        dataList.addAll(friendInviteTypeVoArrayList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the view itself, while
        // parent still supplies the layout params.
        return new FriendInviteIndexHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.w_friend_invite_index_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface)holder).setAdapter(this);
        ((RVItemInterface)holder).update(dataList.get(position), position);
    }
}
