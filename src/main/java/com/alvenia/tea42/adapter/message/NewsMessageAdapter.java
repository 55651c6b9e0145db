/*
 * Shows comment and praise notices, as CommentVsPraiseInfo, in a RecyclerView with a footer
 * managed by BaseRvFooterAdapter. update replaces the rows and passes hasMoreData to the base
 * class's notifyByFooter, which performs the refresh. The load-more callback and event interface
 * go to the base class constructor.
 */
package com.alvenia.tea42.adapter.message;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_20.CommentVsPraiseInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.holder.message.sys.NewsMessageItemHolder;

import java.util.List;

public class NewsMessageAdapter extends BaseRvFooterAdapter {
    public NewsMessageAdapter(UIEventInterface eventInterface, LoadMore mLoadMore) {
        super(eventInterface, mLoadMore);
    }

    @Override
    public void update(Object target, boolean hasMoreData) {
        dataList.clear();
        List<CommentVsPraiseInfo> tempList =(List<CommentVsPraiseInfo>) target;
        dataList.addAll(tempList);
        notifyByFooter(hasMoreData);
    }

    @Override
    public int getItemViewTypeAfterFooter(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup parent, int viewType) {
        return new NewsMessageItemHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.w_message_interaction_item, parent, false));
    }

    /**
     * Binds dataList entries by position; the holder receives this adapter through
     * RVItemInterface.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position),position);
    }


}
