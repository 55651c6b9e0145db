/*
 * Lists UserVMoneyVo records in a paged RecyclerView with GoldDetailHolder rows, on a base class
 * that takes a LoadMore callback and handles a footer. update replaces the whole list rather than
 * appending, so callers must pass every record loaded so far. It then hands hasMore to
 * notifyByFooter.
 */
package com.alvenia.tea42.adapter.consume;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.version2.v_2_2.UserVMoneyVo;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.holder.consume.GoldDetailHolder;

import java.util.List;

public class GoldDetailAdapter extends BaseRvFooterAdapter {

    public GoldDetailAdapter(UIEventInterface uiEventInterface, LoadMore loadMore) {
        super(uiEventInterface, loadMore);
    }

    @Override
    public void update(Object data, boolean hasMore) {
        dataList.clear();
        List<UserVMoneyVo> userMoneyList = (List<UserVMoneyVo>) data;
        dataList.addAll(userMoneyList);
        notifyByFooter(hasMore);
    }

    @Override
    public int getItemViewTypeAfterFooter(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup viewGroup, int viewType) {
        return GoldDetailHolder.create(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((RVItemInterface) viewHolder).setAdapter(this);
        ((RVItemInterface) viewHolder).update(dataList.get(position), position);
    }
}
