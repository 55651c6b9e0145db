/*
 * Holder whose item view is itself a NewsDetailItem, so binding is handed straight to that view.
 * update passes the stored adapter first and then the data. setAdapter must therefore be called
 * before update, or the view receives a null adapter.
 */
package com.alvenia.tea42.ui.holder.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvenia.tea42.adapter.news.NewsDetailAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.ui.widget.news.item.NewsDetailItem;

/**
 * RecyclerView中用作标题的ItemView的Holder
 */
public class NewsDetailTitleHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    private NewsDetailAdapter mAdapter;

    public NewsDetailTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void update(Object obj, int position) {
        ((NewsDetailItem) itemView).setAdapter(mAdapter);
        ((NewsDetailItem) itemView).update(obj, position);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (NewsDetailAdapter) adapter;
    }

    @Override
    public void reset() {

    }
}
