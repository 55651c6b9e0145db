/*
 * Backs a RecyclerView from one shared dataList, in which an RVFooterVo entry stands for a
 * load-more footer row. getItemViewType and onCreateViewHolder handle that footer here and pass
 * every other position to the subclass's AfterFooter methods, so subclasses only define their own
 * row types. A subclass's update refills dataList and then calls notifyByFooter, which appends the
 * footer when more data exists. The event and loadMore methods forward to the two callbacks given
 * at construction, and each skips the call when its callback is null.
 */
package com.alvenia.tea42.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.RVFooterVo;
import com.alvenia.tea42.ui.holder.common.MoreFooterHolder;

import java.util.ArrayList;

public abstract class BaseRvFooterAdapter extends RecyclerView.Adapter {

    /**
     * Kept negative so it cannot collide with subclass view types, which in MmBesideAdapter are 1
     * and 2.
     */
    public final static int FOOTER = -1;

    protected ArrayList<Object> dataList = new ArrayList<>();

    protected UIEventInterface uiEventInterface;

    public interface LoadMore {
        void loadMoreEvent();
    }

    protected LoadMore mLoadMore;
    /**
     * A single footer object is built per adapter and reused on every refresh; loadMoreFinish
     * resets it instead of creating a new one.
     */
    protected RVFooterVo mMoreFooterVo;

    public BaseRvFooterAdapter(UIEventInterface uiEventInterface, LoadMore loadMore) {
        this.uiEventInterface = uiEventInterface;
        mLoadMore = loadMore;
        mMoreFooterVo = new RVFooterVo("加载更多", RVFooterVo.NORMAL);
    }

    protected void addLoadMoreFooter(boolean hasMore) {
        if (hasMore) {
            // Inserting at dataList.size() appends the footer after every row added before this
            // call.
            dataList.add(dataList.size(), mMoreFooterVo);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = dataList.get(position);
        // The footer check runs before the subclass is consulted, so subclass type code is never
        // asked about a footer position.
        if (obj instanceof RVFooterVo) {
            return FOOTER;
        } else {
            return getItemViewTypeAfterFooter(position);
        }
    }

    public abstract int getItemViewTypeAfterFooter(int position);

    public abstract void update(Object data, boolean hasMore);

    //重写
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER) {
            return new MoreFooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_footer_more, parent, false));
        } else {
            return onCreateViewHolderAfterFooter(parent, viewType);
        }
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void event(Object vo, int position) {
        if (uiEventInterface != null) {
            uiEventInterface.event(vo, position);
        }
    }

    public void loadMore() {
        if (mLoadMore != null) {
            mLoadMore.loadMoreEvent();
        }
    }

    /**
     * summary：加载结束，不论成功失败
     */
    public void loadMoreFinish() {
        // With no LoadMore callback, the footer is neither reset nor redrawn.
        if (mLoadMore != null) {
            mMoreFooterVo.reset();
            notifyDataSetChanged();
        }
    }

    public void notifyByFooter(boolean hasMore) {
        addLoadMoreFooter(hasMore);
        notifyDataSetChanged();
    }
}
