/*
 * Feeds a list view from a replaceable data list and reuses a recycled row when it is already a
 * UuItem. update swaps the whole list, and getView binds one row per position.
 */
package com.alvenia.tea42.adapter.uu;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.ui.widget.uu.UuItem;

import java.util.List;

/**
 * List adapter of the uu tab: one UuItem per UuItemVo.
 */
public class UuAdapter extends BaseDataAdapter {

    @Override
    public void update(Object data) {
        // Clearing first means a null update leaves the list empty instead of keeping the old
        // rows.
        dataList.clear();
        if (data != null) {
            // data must be a List, or the cast throws ClassCastException.
            dataList.addAll((List<?>) data);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any other recycled view, or null, gets a fresh UuItem.
        UuItem item = convertView instanceof UuItem ? (UuItem) convertView : new UuItem(parent.getContext());
        item.setAdapter(this);
        item.update(dataList.get(position), position);
        return item;
    }
}
