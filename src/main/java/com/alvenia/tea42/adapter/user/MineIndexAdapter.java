/*
 * Lays out the user's own index page in a RecyclerView that has a footer. update takes a
 * ready-made mixed List of row objects and passes hasMore to the base class.
 * getItemViewTypeAfterFooter maps each row's class to a type id, and onCreateViewHolderAfterFooter
 * creates the matching holder through its static create method.
 */
package com.alvenia.tea42.adapter.user;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.user.home.UserDividerVo;
import com.alvenia.tea42.model.clientVo.user.index.UserIndexDynamicVo;
import com.alvenia.tea42.model.clientVo.user.index.UserIndexInfoVo;
import com.alvenia.tea42.model.clientVo.user.index.UserIndexTitleVo;
import com.alvenia.tea42.ui.holder.user.home.UserDividerHolder;
import com.alvenia.tea42.ui.holder.user.index.UserIndexDynamicHolder;
import com.alvenia.tea42.ui.holder.user.index.UserIndexInfoHolder;
import com.alvenia.tea42.ui.holder.user.index.UserIndexTitleHolder;

import java.util.List;

public class MineIndexAdapter extends BaseRvFooterAdapter {

    /**
     * Row type ids must be distinct and non-zero, because 0 marks a row of unknown class.
     */
    private static final int TYPE_INFO = 1;
    private static final int TYPE_DYNAMIC = 2;
    private static final int TYPE_TITLE = 3;
    private static final int TYPE_DIVIDER = 4;

    public MineIndexAdapter(UIEventInterface uiEventInterface, LoadMore loadMore) {
        super(uiEventInterface, loadMore);
    }

    @Override
    public void update(Object data, boolean hasMore) {
        // The list is copied as given; its order is the order on screen.
        List<Object> list = (List<Object>) data;
        dataList.clear();
        dataList.addAll(list);
        // hasMore goes only to notifyByFooter in the base class, which uses it for the footer.
        notifyByFooter(hasMore);
    }

    @Override
    public int getItemViewTypeAfterFooter(int position) {
        int type;
        Object data = dataList.get(position);

        if (data instanceof UserIndexInfoVo) {
            type = TYPE_INFO;
        } else if (data instanceof UserIndexDynamicVo) {
            type = TYPE_DYNAMIC;
        } else if (data instanceof UserIndexTitleVo) {
            type = TYPE_TITLE;
        } else if (data instanceof UserDividerVo) {
            type = TYPE_DIVIDER;
        } else {
            // No case below handles 0, so a row of any other class gets a null holder.
            type = 0;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup parent, int viewType) {
        // Starts as null, and stays null when viewType matches no case.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_INFO:
                holder = UserIndexInfoHolder.create(parent);
                break;
            case TYPE_DYNAMIC:
                holder = UserIndexDynamicHolder.create(parent);
                break;
            case TYPE_TITLE:
                holder = UserIndexTitleHolder.create(parent);
                break;
            case TYPE_DIVIDER:
                holder = UserDividerHolder.create(parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }
}
