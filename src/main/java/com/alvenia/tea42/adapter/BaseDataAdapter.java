package com.alvenia.tea42.adapter;

import android.widget.BaseAdapter;

import com.alvenia.tea42.interfaces.IClick;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over dataList. Subclasses fill dataList in update() and build rows in getView();
 * item views report clicks through handleClick, which passes them to the IClick given at
 * construction (if any).
 */
public abstract class BaseDataAdapter extends BaseAdapter {

    protected List<Object> dataList = new ArrayList<>();

    protected IClick iClick;

    public BaseDataAdapter() {
    }

    public BaseDataAdapter(IClick iClick) {
        this.iClick = iClick;
    }

    public abstract void update(Object data);

    public void handleClick(Object data) {
        if (iClick != null) {
            iClick.handleItemClick(data);
        }
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
