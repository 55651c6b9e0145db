/*
 * Renders the first step of the marriage flow as a mixed list of search rows, entries and section
 * titles. The caller builds the complete ordered list and passes it to update, which copies it
 * into dataList. getItemViewTypeAfterFooter then picks a type from each item's runtime class, and
 * onCreateViewHolderAfterFooter maps that type to a holder.
 */
package com.alvenia.tea42.adapter.discover.marriage;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.discover.marriage.MarriageStepOneVo;
import com.alvenia.tea42.model.clientVo.search.SearchItemVo;
import com.alvenia.tea42.ui.holder.SearchItemHolder;
import com.alvenia.tea42.ui.holder.TitleHolder;
import com.alvenia.tea42.ui.holder.discover.marriage.MarriageStepOneHolder;

import java.util.List;

public class MarriageStepOneAdapter extends BaseRvFooterAdapter {
    /**
     * These constants are shared by getItemViewTypeAfterFooter and onCreateViewHolderAfterFooter,
     * so they must stay in step.
     */
    public static final int TYPE_SEARCH = 1;
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_TITLE  = 3;

    public MarriageStepOneAdapter(UIEventInterface uiEventInterface, LoadMore loadMore) {
        super(uiEventInterface, loadMore);
    }

    @Override
    public int getItemViewTypeAfterFooter(int position) {
        // The type comes from the item's class, not its position. For example, a StringVo at
        // position 0 yields TYPE_TITLE and gets a TitleHolder.
        Object object = dataList.get(position);
        if (object instanceof SearchItemVo) {
            return TYPE_SEARCH;
        } else if (object instanceof MarriageStepOneVo) {
            return TYPE_NORMAL;
        } else if (object instanceof StringVo) {
            return TYPE_TITLE;
        } else {
            // Items of any other class get type 0, which matches none of the cases below.
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_SEARCH:
                viewHolder = SearchItemHolder.create(parent);
                break;
            case TYPE_NORMAL:
                viewHolder = MarriageStepOneHolder.create(parent);
                break;
            case TYPE_TITLE:
                viewHolder = TitleHolder.create(parent);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }

    @Override
    public void update(Object obj, boolean hasMore) {
        // The list is taken in the order given, so the caller decides where the search row and the
        // titles appear.
        List<Object> objects = (List<Object>) obj;
        // Clearing before adding makes update a full replacement, not an append.
        dataList.clear();
        dataList.addAll(objects);
        notifyByFooter(hasMore);
    }

}
