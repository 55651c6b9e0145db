package com.alvenia.tea42.adapter;

import android.support.v7.widget.RecyclerView;

import com.alvenia.tea42.interfaces.UIEventInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over dataList. Subclasses fill dataList in update() and bind holders; holders
 * report events through event(), which passes them to the UIEventInterface given at construction
 * (if any).
 */
public abstract class BaseRVAdapter extends RecyclerView.Adapter {

    protected List<Object> dataList = new ArrayList<>();

    protected UIEventInterface uiEventInterface;

    public BaseRVAdapter() {
    }

    public BaseRVAdapter(UIEventInterface uiEventInterface) {
        this.uiEventInterface = uiEventInterface;
    }

    public abstract void update(Object data);

    public void event(Object vo, int position) {
        if (uiEventInterface != null) {
            uiEventInterface.event(vo, position);
        }
    }

    public void removeItem(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
