/*
 * Lists MatchPercentEXT entries in a ListView. Each entry is drawn by a LineIndexPercentItem that
 * is given this adapter and its item on every getView call.
 */
package com.alvenia.tea42.adapter.matchmaking.index;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_17.MatchPercentEXT;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.widget.line.matchmaker.index.LineIndexPercentItem;

import java.util.List;

/**
 * 配对指数在线适配器
 */
public class LineIndexOnlineAdapter extends BaseDataAdapter {
    /**
     * Set once at construction and exposed only through getUser. Item views are handed the
     * adapter, so they can reach it.
     */
    private User user;

    public LineIndexOnlineAdapter(User user) {
        this.user = user;
    }

    @Override
    public void update(Object obj) {
        // The list is replaced rather than extended, so callers pass the complete data each time.
        dataList.clear();
        List<MatchPercentEXT> list = (List<MatchPercentEXT>) obj;
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = new LineIndexPercentItem(parent.getContext());
        }
        ((ItemInterface)convertView).setAdapter(this);
        ((ItemInterface)convertView).update(dataList.get(position), position);
        return convertView;
    }

    public User getUser() {
        return user;
    }
}
