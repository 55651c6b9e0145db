/*
 * Backs a list of guest photos: update replaces the rows with a List of GuestBestPhoto and
 * redraws, and getView reuses or builds a BesideGuestItem per row, then binds it to this adapter,
 * its photo and its position.
 */
package com.alvenia.tea42.adapter.beside;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v1_10.GuestBestPhoto;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.ui.widget.beside.guest.BesideGuestItem;

import java.util.List;

/**
 * Grid adapter of the guest "beside" screen: one BesideGuestItem per GuestBestPhoto.
 */
public class GuestBesideAdapter extends BaseDataAdapter {

    @Override
    @SuppressWarnings("unchecked")
    public void update(Object data) {
        // Clearing before the null check means null data empties the list instead of keeping the
        // old rows.
        dataList.clear();
        if (data != null) {
            dataList.addAll((List<GuestBestPhoto>) data);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is already a BesideGuestItem; any other view is
        // replaced with a new one.
        BesideGuestItem item = convertView instanceof BesideGuestItem ? (BesideGuestItem) convertView
                : new BesideGuestItem(parent.getContext());
        item.setAdapter(this);
        item.update(dataList.get(position), position);
        return item;
    }
}
