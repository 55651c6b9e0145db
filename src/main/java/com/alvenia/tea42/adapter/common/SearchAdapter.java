/*
 * Shows a mixed search list in a list view, where each entry's class picks its row widget:
 * FriendSortModel uses FriendItem, ContactSort uses FriendInviteItem, and FilterInfoItemVo uses
 * SingleInfoModifyItem. update replaces the list with the given data, and getView recycles a view
 * only when it already is the widget that entry needs.
 */
package com.alvenia.tea42.adapter.common;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.filter.FilterInfoItemVo;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.ui.widget.friend.FriendInviteItem;
import com.alvenia.tea42.ui.widget.friend.FriendItem;
import com.alvenia.tea42.ui.widget.me.single.info.SingleInfoModifyItem;

import java.util.List;

public class SearchAdapter extends BaseDataAdapter {

    public SearchAdapter(IClick iClick) {
        super(iClick);
    }

    @Override
    public void update(Object data) {
        // data must be a List; a null argument would fail in addAll below.
        List<Object> list = (List<Object>) data;

        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object vo = dataList.get(position);
        // Example: a recycled FriendItem offered a ContactSort entry fails the instanceof test, so
        // a new FriendInviteItem is built rather than binding contact data to a friend row.
        if (convertView == null ||
                (vo instanceof FriendSortModel && !(convertView instanceof FriendItem)) ||
                (vo instanceof ContactSort && !(convertView instanceof FriendInviteItem)) ||
                (vo instanceof FilterInfoItemVo && !(convertView instanceof SingleInfoModifyItem))) {
            if (vo instanceof FriendSortModel) {
                convertView = new FriendItem(parent.getContext());
            } else if (vo instanceof ContactSort) {
                convertView = new FriendInviteItem(parent.getContext());
            } else if (vo instanceof FilterInfoItemVo) {
                convertView = new SingleInfoModifyItem(parent.getContext());
            }
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(dataList.get(position), position);
        return convertView;
    }
}
