/*
 * Lists heart notifications in a RecyclerView. Each call to update swaps the whole inherited
 * dataList for a new NotifyInfoVo list, and bound holders get this adapter, their item and
 * position.
 */
package com.alvenia.tea42.adapter.message;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_6.NotifyInfoVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.ui.holder.message.sys.HeartMessageItemHolder;

import java.util.List;

public class HeartMessageAdapter extends BaseRVAdapter {
    @Override
    public void update(Object target) {
        dataList.clear();
        List<NotifyInfoVo> tempList =(List<NotifyInfoVo>) target;
        dataList.addAll(tempList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder and layout serve all rows, whatever viewType says.
        return new HeartMessageItemHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.w_message_heart_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position),position);
    }


}
