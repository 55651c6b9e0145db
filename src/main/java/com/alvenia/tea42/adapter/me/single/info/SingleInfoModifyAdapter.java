/*
 * Shows SingleInfoModifyItemVo rows, each drawn by SingleInfoModifyItem. update replaces the
 * contents wholesale and refreshes, and the constructor hands the listener to the base class.
 */
package com.alvenia.tea42.adapter.me.single.info;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoModifyItemVo;
import com.alvenia.tea42.ui.widget.me.single.info.SingleInfoModifyItem;

import java.util.List;

public class SingleInfoModifyAdapter extends BaseDataAdapter {


    public SingleInfoModifyAdapter(IClick iClick) {
        super(iClick);
    }

    @Override
    public void update(Object data) {
        List<SingleInfoModifyItemVo> singleInfoModifyItemVoList = (List) data;
        dataList.clear();
        dataList.addAll(singleInfoModifyItemVoList);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only one row widget exists, so any recycled view is reused without a class check and is
        // re-bound to the current item on every call.
        if (convertView == null) {
            convertView = new SingleInfoModifyItem(parent.getContext());
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(dataList.get(position), position);
        return convertView;
    }
}
