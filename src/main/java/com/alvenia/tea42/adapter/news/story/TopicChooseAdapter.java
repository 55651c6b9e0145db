/*
 * Backs a RecyclerView list of topics: update swaps the whole list for the given TopicVO list and
 * redraws every row, each new row is inflated from w_topic_choose_holder into a TopicChooseHolder,
 * and on every bind the holder receives this adapter plus the item and its position, so the holder
 * must implement RVItemInterface.
 */
package com.alvenia.tea42.adapter.news.story;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicVO;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.holder.news.story.topic.TopicChooseHolder;

import java.util.List;

/**
 * 话题列表
 */
public class TopicChooseAdapter extends BaseRVAdapter {

    public TopicChooseAdapter(UIEventInterface uiEventInterface) {
        super(uiEventInterface);
    }

    /** 更新话题列表 */
    @Override
    public void update(Object obj) {
        List<TopicVO> list = (List<TopicVO>) obj;
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the view itself while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.w_topic_choose_holder, parent, false);
        return new TopicChooseHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }
}
