/*
 * Lays out the third step of the marriage flow as a mix of plain info rows, editable info rows and
 * section titles. The caller supplies the whole ordered list through update, which copies it into
 * dataList and refreshes via notifyByFooter. Each item's class decides its view type, and each
 * type maps to one holder class.
 */
package com.alvenia.tea42.adapter.discover.marriage;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.SimpleInfoEditVo;
import com.alvenia.tea42.model.clientVo.SimpleInfoVo;
import com.alvenia.tea42.ui.holder.SimpleInfoEditHolder;
import com.alvenia.tea42.ui.holder.SimpleInfoHolder;
import com.alvenia.tea42.ui.holder.TitleHolder;

import java.util.List;

public class MarriageStepThreeAdapter extends BaseRvFooterAdapter {
    /**
     * These numbers are used both by the type lookup and by the holder factory, so any new type
     * needs a case in both.
     */
    public static final int TYPE_NORMAL  = 1;
    public static final int TYPE_TITLE   = 2;
    public static final int TYPE_EDIT    = 3;

    public MarriageStepThreeAdapter(UIEventInterface uiEventInterface, LoadMore loadMore) {
        super(uiEventInterface, loadMore);
    }

    @Override
    public int getItemViewTypeAfterFooter(int position) {
        // The item's class determines its row. For example, a SimpleInfoEditVo yields TYPE_EDIT
        // and gets a SimpleInfoEditHolder.
        Object object = dataList.get(position);
        if (object instanceof SimpleInfoVo) {
            return TYPE_NORMAL;
        } else if (object instanceof StringVo) {
            return TYPE_TITLE;
        } else if (object instanceof SimpleInfoEditVo) {
            return TYPE_EDIT;
        } else {
            // Items of any other class fall through to 0, for which the switch below has no case.
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                viewHolder = SimpleInfoHolder.create(parent);
                break;
            case TYPE_TITLE:
                viewHolder = TitleHolder.create(parent);
                break;
            case TYPE_EDIT:
                viewHolder = SimpleInfoEditHolder.create(parent);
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
        // The list is stored in the caller's order, so title rows must already sit before the rows
        // they head.
        List<Object> objects = (List<Object>) obj;
        // The old rows are cleared first, so each update fully replaces the screen's contents.
        dataList.clear();
        dataList.addAll(objects);
        notifyByFooter(hasMore);
    }
}
