package com.alvenia.tea42.adapter.recommend;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.adapter.friend.FriendAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.ui.widget.recommend.matchmaker.RecommendMmItem;

/**
 * Friends to recommend to: FriendAdapter rows drawn as RecommendMmItem; a toggled row is passed
 * to the IClick.
 */
public class RecommendAdapter extends FriendAdapter {

    public RecommendAdapter(IClick iClick) {
        super(iClick);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendMmItem item = convertView instanceof RecommendMmItem ? (RecommendMmItem) convertView
                : new RecommendMmItem(parent.getContext());
        item.setAdapter(this);
        item.update(dataList.get(position), position);
        return item;
    }
}
