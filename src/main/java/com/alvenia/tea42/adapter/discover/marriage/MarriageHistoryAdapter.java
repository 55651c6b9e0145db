/*
 * Feeds a list of VirtualUserVo records into a RecyclerView, one MarriageHistoryHolder per row,
 * with footer paging inherited from BaseRvFooterAdapter. update swaps in the new list and lets
 * notifyByFooter refresh the view and the footer according to hasMore. On bind, each holder
 * receives this adapter and the item at its position.
 */
package com.alvenia.tea42.adapter.discover.marriage;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.version2.v_2_3.VirtualUserVo;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.holder.discover.marriage.MarriageHistoryHolder;
import com.alvenia.tea42.util.EmptyUtil;

import java.util.List;

/**
 * 列表Adapter
 */
public class MarriageHistoryAdapter extends BaseRvFooterAdapter {

    public MarriageHistoryAdapter(UIEventInterface uiEventInterface, LoadMore loadMore) {
        super(uiEventInterface, loadMore);
    }

    @Override
    public int getItemViewTypeAfterFooter(int position) {
        // There is a single row kind, so the view type is the constant 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup parent, int viewType) {
        return MarriageHistoryHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }

    @Override
    public void update(Object obj, boolean hasMore) {
        // Old rows are dropped before adding new ones, so update always shows exactly the list
        // passed in, or nothing when it is null or empty.
        dataList.clear();
        List<VirtualUserVo> virtualUserVoList = (List<VirtualUserVo>) obj;
        if (!EmptyUtil.isEmpty(virtualUserVoList)) {
            dataList.addAll(virtualUserVoList);
        }
        notifyByFooter(hasMore);
    }
}
