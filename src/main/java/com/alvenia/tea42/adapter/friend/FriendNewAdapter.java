/*
 * Lists new-friend entries in a ListView using FriendNewItem views. It refreshes from a List of
 * NewFriendVo and forwards item clicks to an optional IClick after the base class handles them.
 */
package com.alvenia.tea42.adapter.friend;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.NewFriendVo;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.friend.FriendNewItem;

import java.util.List;

public class FriendNewAdapter extends BaseDataAdapter {
    private IClick iClick;

    public FriendNewAdapter(IClick iClick){
        this.iClick = iClick;
    }

    @Override
    public void update(Object data) {
        List<NewFriendVo> newFriendVoList = (List<NewFriendVo>)data;
        dataList.clear();
        // Null or empty input leaves the list empty but still notifies, so stale rows disappear.
        if(newFriendVoList != null && newFriendVoList.size() > 0) {
            dataList.addAll(newFriendVoList);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            // There is only one view class, so a recycled view is reused without checking it.
            convertView = new FriendNewItem(parent.getContext());
        }
        ((ItemInterface)convertView).setAdapter(this);
        ((ItemInterface)convertView).update(dataList.get(position), position);
        return convertView;
    }

    @Override
    public void handleClick(Object data) {
        // The base class handles the click first; the IClick may be null and is then skipped.
        super.handleClick(data);
        if(iClick != null){
            iClick.handleItemClick(data);
        }
    }
}
