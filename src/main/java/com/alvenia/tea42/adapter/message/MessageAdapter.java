/*
 * Drives a RecyclerView of message entries. update fills the inherited dataList from a MsgDecorVo
 * list and orders it with MessageItemComparator, and removeItem deletes one row with a targeted
 * notification. The event interface is passed to the base class, and each holder gets this adapter
 * and its item when bound.
 */
package com.alvenia.tea42.adapter.message;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.message.MsgDecorVo;
import com.alvenia.tea42.ui.holder.message.MessageItemHolder;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.compare.MessageItemComparator;

import java.util.Collections;
import java.util.List;

public class MessageAdapter extends BaseRVAdapter
{
    public MessageAdapter(UIEventInterface eventInterface)
    {
        super(eventInterface);
    }

    @Override
    public void update(Object target)
    {
        // An empty list, as judged by EmptyUtil, leaves no rows, but the full refresh still runs
        // so stale rows disappear.
        dataList.clear();
        List<MsgDecorVo> tempList = (List<MsgDecorVo>) target;
        if(!EmptyUtil.isEmpty(tempList)){
            dataList.addAll(tempList);
            // Sorting the adapter's copy leaves the caller's list order untouched.
            Collections.sort(dataList,new MessageItemComparator());
        }

        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        // Only the removed row is announced; rows after it shift down one index, so removing 0
        // moves old 1 to 0.
        dataList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new MessageItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }
}
