/*
 * Lists VirtualUserVo posts in a RecyclerView with a SeekMarriageHolder for every data row and the
 * paging footer from BaseRvFooterAdapter. The caller passes each fresh page to update, which
 * replaces dataList and calls notifyByFooter with hasMore. When bound, each holder receives the
 * adapter and the item at its position.
 */
package com.alvenia.tea42.adapter.discover.marriage;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.version2.v_2_3.VirtualUserVo;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.holder.discover.marriage.SeekMarriageHolder;
import com.alvenia.tea42.util.EmptyUtil;

import java.util.List;

/**
 * 寻求单身帖子列表Adapter
 */
public class SeekMarriageAdapter extends BaseRvFooterAdapter {

    public SeekMarriageAdapter(UIEventInterface uiEventInterface, LoadMore loadMore) {
        super(uiEventInterface, loadMore);
    }

    @Override
    public int getItemViewTypeAfterFooter(int position) {
        // All data rows share one layout, so type 0 is returned for every position.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup parent, int viewType) {
        return SeekMarriageHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }

    @Override
    public void update(Object obj, boolean hasMore) {
        // Clearing first makes each update a full replacement. A null or empty list leaves no data
        // rows.
        dataList.clear();
        List<VirtualUserVo> virtualUserVoList = (List<VirtualUserVo>) obj;
        if (!EmptyUtil.isEmpty(virtualUserVoList)) {
            dataList.addAll(virtualUserVoList);
        }
        notifyByFooter(hasMore);
    }
}
