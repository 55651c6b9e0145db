/*
 * Feeds BaseInfoVo entries to a ListView, each shown in a BaseInfoItem that is updated with its
 * item and position.
 */
package com.alvenia.tea42.adapter.me.base;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.me.base.BaseInfoVo;
import com.alvenia.tea42.ui.widget.me.base.BaseInfoItem;

import java.util.List;

/**
 * 基础信息适配器
 */
public class BaseInfoAdapter extends BaseDataAdapter {

    @Override
    public void update(Object obj) {
        dataList.clear();
        List<BaseInfoVo> list = (List<BaseInfoVo>) obj;
        // A null list leaves the adapter empty instead of failing, and the view is still
        // refreshed.
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // All rows share the BaseInfoItem class, so any recycled view fits any position.
        if (convertView == null) {
            convertView = new BaseInfoItem(parent.getContext());
        }
        ((ItemInterface) convertView).update(dataList.get(position), position);
        return convertView;
    }
}
