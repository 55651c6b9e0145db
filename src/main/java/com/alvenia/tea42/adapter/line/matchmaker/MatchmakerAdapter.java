/*
 * Keeps FriendAdapter's rows, update and letter lookup, but draws each row as an MmLineItem bound
 * to this adapter, its friend entry and its position.
 */
package com.alvenia.tea42.adapter.line.matchmaker;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.adapter.friend.FriendAdapter;
import com.alvenia.tea42.ui.widget.line.matchmaker.MmLineItem;

/**
 * Friend list of the matchmaker "line" screens: FriendAdapter rows drawn as MmLineItem.
 */
public class MatchmakerAdapter extends FriendAdapter {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is already an MmLineItem.
        MmLineItem item = convertView instanceof MmLineItem ? (MmLineItem) convertView : new MmLineItem(parent.getContext());
        item.setAdapter(this);
        item.update(dataList.get(position), position);
        return item;
    }
}
