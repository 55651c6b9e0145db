/*
 * Lists RankingIndexVo entries in a paged RecyclerView, each in a RankingIndexHolder row, on a
 * base class that takes a LoadMore callback and handles a footer. Each update discards the old
 * entries, copies in the new list whole and passes hasMore to notifyByFooter. All data rows share
 * view type 0 and one holder created by RankingIndexHolder.create.
 */
package com.alvenia.tea42.adapter.discover.ranking;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.discover.ranking.RankingIndexVo;
import com.alvenia.tea42.ui.holder.discover.ranking.RankingIndexHolder;

import java.util.List;

public class RankingIndexAdapter extends BaseRvFooterAdapter {

    public RankingIndexAdapter(UIEventInterface uiEventInterface, LoadMore loadMore) {
        super(uiEventInterface, loadMore);
    }

    @Override
    public void update(Object data, boolean hasMore) {
        // Clearing first makes each call a full replacement, so a caller paging in results must
        // pass the accumulated list.
        dataList.clear();
        List<RankingIndexVo> list = (List<RankingIndexVo>) data;
        dataList.addAll(list);
        notifyByFooter(hasMore);
    }

    @Override
    public int getItemViewTypeAfterFooter(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup viewGroup, int viewType) {
        return RankingIndexHolder.create(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((RVItemInterface) viewHolder).setAdapter(this);
        ((RVItemInterface) viewHolder).update(dataList.get(position), position);
    }
}
