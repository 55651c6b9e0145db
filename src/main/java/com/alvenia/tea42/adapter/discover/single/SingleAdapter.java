/*
 * Lists SimpleUserInfo entries in a paged RecyclerView, each shown by a
 * MatchmakingFilterItemHolder inflated from w_matchmaking_filter_item_holder, on a base class that
 * takes a LoadMore callback and handles a footer. update replaces every entry with the new list
 * and passes hasMore on to notifyByFooter. All data rows share view type 0, and binding gives each
 * holder this adapter plus the user at its position.
 */
package com.alvenia.tea42.adapter.discover.single;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_17.SimpleUserInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.holder.matchmaking.MatchmakingFilterItemHolder;

import java.util.List;

public class SingleAdapter extends BaseRvFooterAdapter {

    public SingleAdapter(UIEventInterface uiEventInterface, LoadMore loadMore) {
        super(uiEventInterface, loadMore);
    }

    @Override
    public void update(Object data, boolean hasMore) {
        dataList.clear();
        List<SimpleUserInfo> simpleUserInfoArrayList = (List<SimpleUserInfo>) data;
        dataList.addAll(simpleUserInfoArrayList);
        notifyByFooter(hasMore);
    }

    @Override
    public int getItemViewTypeAfterFooter(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent without attaching keeps the layout's params, and
        // RecyclerView adds the view itself.
        return new MatchmakingFilterItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.w_matchmaking_filter_item_holder, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((RVItemInterface) viewHolder).setAdapter(this);
        ((RVItemInterface) viewHolder).update(dataList.get(position), position);
    }
}
