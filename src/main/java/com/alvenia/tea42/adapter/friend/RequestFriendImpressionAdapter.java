/*
 * Lists ShortUserInfo users in a ListView under a single ListTipVo header. Because rows use two
 * different view classes, getView replaces a recycled view whenever its class does not match the
 * item's. Clicks pass through the base class's handleClick and then to the optional IClick.
 */
package com.alvenia.tea42.adapter.friend;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.ListTipVo;
import com.alvenia.tea42.ui.widget.common.list_item.ListTip;
import com.alvenia.tea42.ui.widget.friend.RequestImpressionFriendItem;

import java.util.List;

public class RequestFriendImpressionAdapter extends BaseDataAdapter {
    private IClick iClick;
    public RequestFriendImpressionAdapter(IClick iClick){
        this.iClick = iClick;
    }

    @Override
    public void update(Object data) {
        List<ShortUserInfo> searchMyFriendVoList = (List<ShortUserInfo>)data;
        dataList.clear();
        if(searchMyFriendVoList != null && searchMyFriendVoList.size() > 0) {
            // The header is added only when at least one user is present; with 5 users dataList
            // holds 6 entries and the header sits at position 0.
            dataList.add(new ListTipVo("又又好友", "left"));
            dataList.addAll(searchMyFriendVoList);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = dataList.get(position);
        // A recycled view may be of the other class, so a ListTip is never filled with a
        // ShortUserInfo, nor the reverse.
        if(convertView == null
                || (item instanceof ListTipVo && !(convertView instanceof ListTip))
                || (item instanceof ShortUserInfo && !(convertView instanceof RequestImpressionFriendItem))){
            if(item instanceof ListTipVo){
                convertView = new ListTip(parent.getContext());
            }
            else if(item instanceof ShortUserInfo){
                convertView = new RequestImpressionFriendItem(parent.getContext());
            }
        }
        ((ItemInterface)convertView).setAdapter(this);
        ((ItemInterface)convertView).update(item, position);
        return convertView;
    }

    @Override
    public void handleClick(Object data) {
        super.handleClick(data);
        if(iClick != null){
            iClick.handleItemClick(data);
        }
    }

}
