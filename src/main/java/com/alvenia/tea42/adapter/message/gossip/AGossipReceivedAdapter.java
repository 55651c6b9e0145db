/*
 * Lists received gossip entries in a RecyclerView with a load-more footer taken from the base
 * adapter. update swaps in the entries of a UserGossipVO and calls notifyByFooter with the
 * has-more flag. Every data row uses the single view type 0 and is shown by a GossipMessageHolder,
 * which is first given this adapter and then its item and position.
 */
package com.alvenia.tea42.adapter.message.gossip;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_13.UserGossipVO;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.holder.message.sys.GossipMessageHolder;

public class AGossipReceivedAdapter extends BaseRvFooterAdapter {

    public AGossipReceivedAdapter(UIEventInterface uiEventInterface, LoadMore loadMore) {
        super(uiEventInterface, loadMore);
    }

    @Override
    public void update(Object obj, boolean hasMoreData) {
        // The list is emptied before adding, so a call shows only the entries of the latest
        // UserGossipVO.
        dataList.clear();
        UserGossipVO userGossipVO = (UserGossipVO) obj;
        dataList.addAll(userGossipVO.getUserGossipInfoList());
        notifyByFooter(hasMoreData);
    }

    @Override
    public int getItemViewTypeAfterFooter(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup viewGroup, int viewType) {
        return GossipMessageHolder.create(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((RVItemInterface) viewHolder).setAdapter(this);
        ((RVItemInterface) viewHolder).update(dataList.get(position), position);
    }
}
