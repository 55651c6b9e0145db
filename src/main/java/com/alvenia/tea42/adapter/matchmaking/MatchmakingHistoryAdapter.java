/*
 * Shows SimPairMakeInfo entries in a ListView through BaseDataAdapter. Each row is drawn by a
 * MatchmakingHistoryItem view that receives this adapter and its item.
 */
package com.alvenia.tea42.adapter.matchmaking;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_17.SimPairMakeInfo;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.matchmaking.MatchmakingHistoryItem;

import java.util.List;

public class MatchmakingHistoryAdapter extends BaseDataAdapter {
    @Override
    public void update(Object obj) {
        dataList.clear();
        List<SimPairMakeInfo> list = (List<SimPairMakeInfo>) obj;
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, because every position uses the same item view class.
        if(convertView == null){
            convertView = new MatchmakingHistoryItem(parent.getContext());
        }
        ((ItemInterface)convertView).setAdapter(this);
        ((ItemInterface)convertView).update(dataList.get(position), position);
        return convertView;
    }
}
