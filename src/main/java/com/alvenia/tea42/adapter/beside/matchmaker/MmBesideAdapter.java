/*
 * Lists a search entry followed by the level-two friends held in the app's local data, with an
 * optional load-more footer from the base adapter. update ignores its data argument and rebuilds
 * the list from that shared local data each time. Every holder, footer included, is bound through
 * RVItemInterface.
 */
package com.alvenia.tea42.adapter.beside.matchmaker;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.search.SearchItemVo;
import com.alvenia.tea42.ui.holder.SearchItemHolder;
import com.alvenia.tea42.ui.holder.discover.NonSingleBesideHolder;
import com.alvenia.tea42.util.EmptyUtil;

public class MmBesideAdapter extends BaseRvFooterAdapter {

    private static final int TYPE_ITEM_SEARCH = 1;
    private static final int TYPE_ITEM_NORMAL = 2;

    public MmBesideAdapter(UIEventInterface uiEventInterface, LoadMore loadMore) {
        super(uiEventInterface, loadMore);
    }

    @Override
    public void update(Object data, boolean hasMore) {
        // Clearing first also drops the previous footer, so one update adds at most one: with
        // three stored friends and hasMore true the list is search, three friends, footer, five
        // rows in all.
        dataList.clear();
        //第一项是搜索
        dataList.add(new SearchItemVo(SearchItemVo.TYPE_BESIDE_NONSINGLE));
        // A missing or empty friend list still leaves the search row, so the list is never empty.
        if (!EmptyUtil.isEmpty(App.instance.localData.friendLevelTwo)) {
            dataList.addAll(App.instance.localData.friendLevelTwo);
        }
        notifyByFooter(hasMore);
    }

    @Override
    public int getItemViewTypeAfterFooter(int position) {
        Object obj = dataList.get(position);
        if (obj instanceof SearchItemVo) {
            return TYPE_ITEM_SEARCH;
        } else {
            // Any non-search entry reaching here is a friend row, because the base class has
            // already claimed footer positions.
            return TYPE_ITEM_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_ITEM_SEARCH :
                holder = new SearchItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_search_item, parent, false));
                break;
            case TYPE_ITEM_NORMAL :
                holder = NonSingleBesideHolder.create(parent);
                break;
        }
        return holder;
    }

    /**
     * Every holder created for this adapter, MoreFooterHolder included, is cast to RVItemInterface
     * and receives this adapter before its item and position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }
}
