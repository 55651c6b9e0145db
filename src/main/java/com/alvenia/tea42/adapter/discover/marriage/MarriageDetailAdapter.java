/*
 * Shows a flat list of VirtualUserVo entries in a RecyclerView and relies on BaseRvFooterAdapter
 * for the load-more footer. A caller passes a list to update, which replaces dataList and hands
 * hasMore to notifyByFooter. Each data row gets the same operation holder, which receives the
 * adapter and its item when bound.
 */
package com.alvenia.tea42.adapter.discover.marriage;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.version2.v_2_3.VirtualUserVo;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.holder.discover.marriage.MarriageDetailOperationHolder;
import com.alvenia.tea42.util.EmptyUtil;

import java.util.List;

public class MarriageDetailAdapter extends BaseRvFooterAdapter {
    /**
     * Set once from the constructor argument and public, so code outside the adapter can read it.
     */
    public int mType;

    public MarriageDetailAdapter(UIEventInterface uiEventInterface, LoadMore loadMore, int type) {
        super(uiEventInterface, loadMore);
        mType = type;
    }

    @Override
    public int getItemViewTypeAfterFooter(int position) {
        // Only one row layout exists, so every position maps to type 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup parent, int viewType) {
        return MarriageDetailOperationHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }

    @Override
    public void update(Object obj, boolean hasMore) {
        // Clearing first means each call replaces the rows instead of appending. A null or empty
        // list leaves the adapter with no data rows.
        dataList.clear();
        // The cast to List fails at once if obj is not a List. The element type is not checked
        // here.
        List<VirtualUserVo> virtualUserVoList = (List<VirtualUserVo>) obj;
        if (!EmptyUtil.isEmpty(virtualUserVoList)) {
            dataList.addAll(virtualUserVoList);
        }
        notifyByFooter(hasMore);
    }
}
