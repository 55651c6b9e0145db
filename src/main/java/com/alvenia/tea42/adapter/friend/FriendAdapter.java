package com.alvenia.tea42.adapter.friend;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.interactor.IndexInterface;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.ui.widget.friend.FriendItem;

import java.util.List;

/**
 * Friend list (FriendSortModel rows, sorted by letter) whose alphabet index jumps to the first
 * friend under a letter.
 */
public class FriendAdapter extends BaseDataAdapter {

    public FriendAdapter() {
    }

    public FriendAdapter(IClick iClick) {
        super(iClick);
    }

    @Override
    public void update(Object data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll((List<?>) data);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendItem item = convertView instanceof FriendItem ? (FriendItem) convertView : new FriendItem(parent.getContext());
        item.setAdapter(this);
        item.update(dataList.get(position), position);
        return item;
    }

    /**
     * First row whose upper-cased letter is section, or -1 when no friend starts with it.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (((IndexInterface) dataList.get(i)).getLetter().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
