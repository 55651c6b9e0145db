/*
 * Lists InfoApproveByWXVo entries under one fixed ListTipVo tip row and forwards clicks to a
 * caller-supplied IClick. update rebuilds the list with the tip first, so position 0 holds the tip
 * and entries start at position 1. getView picks ListTip or FriendInfoApproveItem by the item's
 * class and rebuilds a recycled view whose class doesn't match.
 */
package com.alvenia.tea42.adapter.me.single.impression;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.ListTipVo;
import com.alvenia.tea42.model.clientVo.friend.InfoApproveByWXVo;
import com.alvenia.tea42.ui.widget.common.list_item.ListTip;
import com.alvenia.tea42.ui.widget.friend.FriendInfoApproveItem;

import java.util.List;

public class FriendInfoApproveAdapter extends BaseDataAdapter {

    /**
     * The constructor doesn't call super(iClick), so the listener lives only in this field and
     * handleClick forwards to it directly.
     */
    private IClick iClick;

    public FriendInfoApproveAdapter(IClick iClick){
        this.iClick = iClick;
    }

    @Override
    public void update(Object data) {
        List<InfoApproveByWXVo> infoApproveByWXVoList = (List) data;
        dataList.clear();
        // The tip goes in before the entries, so a list of n entries gives n + 1 rows.
        dataList.add(new ListTipVo("通过好友来提高资料的可信度"));
        dataList.addAll(infoApproveByWXVoList);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object data = dataList.get(position);
        if (convertView == null || (data instanceof ListTipVo && !(convertView instanceof ListTip)) || (data instanceof InfoApproveByWXVo && !(convertView instanceof FriendInfoApproveItem))) {
            if (data instanceof ListTipVo) {
                convertView = new ListTip(parent.getContext());
            } else if (data instanceof InfoApproveByWXVo) {
                convertView = new FriendInfoApproveItem(parent.getContext());
            }
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(data, position);
        return convertView;
    }

    @Override
    public void handleClick(Object o) {
        super.handleClick(o);
        // With a null listener the click still reaches the base handling and is just not
        // forwarded.
        if (iClick != null) {
            iClick.handleItemClick(o);
        }
    }
}
