/*
 * Lists visitors, as VisitorUserInfo, in a RecyclerView. update swaps the inherited dataList for
 * the given list and refreshes everything, and each holder is bound with this adapter, its item
 * and position.
 */
package com.alvenia.tea42.adapter.message;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_15.VisitorUserInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.ui.holder.message.sys.VisitorMessageItemHolder;

import java.util.List;

public class VisitorAdapter extends BaseRVAdapter
{
    @Override
    public void update(Object target)
    {
        // The cast is unchecked, so a wrong element type only fails later in the holder; a null
        // list throws at addAll after the clear.
        List<VisitorUserInfo> tempList =(List<VisitorUserInfo>) target;
        dataList.clear();
        dataList.addAll(tempList);
        notifyDataSetChanged();
     }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Every row is a VisitorMessageItemHolder on the same layout; viewType plays no part.
        return new VisitorMessageItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_message_visitor_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }


}
