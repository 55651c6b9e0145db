/*
 * Feeds a RecyclerView with one event in detail: the event itself as a header row, then everyone
 * who praised it as a single row, then one row per comment. update rebuilds the inherited dataList
 * in that order from an EventLogDetailVo. getItemViewType maps each row object's class to a type
 * code, and onCreateViewHolder inflates the matching layout. onBindViewHolder then hands the
 * holder this adapter plus its row object.
 */
package com.alvenia.tea42.adapter.news;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_20.CommentVo;
import com.alvenia.domain.vo.serverVo.v_1_20.EventLogDetailVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.holder.news.NewsCommentHolder;
import com.alvenia.tea42.ui.holder.news.NewsGoodHolder;
import com.alvenia.tea42.ui.holder.news.list.NewsTimelineHolder;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.news.EventLogUtil;

import java.util.List;

public class NewsDetailAdapter extends BaseRVAdapter {

    /**
     * These are the view type codes returned by getItemViewType and switched on in
     * onCreateViewHolder. A row object of any other class gets code 0.
     */
    public static final int TYPE_HEADER_1 = 1;
    public static final int TYPE_GOOD = 2;
    public static final int TYPE_CONTENT = 3;

    public NewsDetailAdapter(UIEventInterface uiEventInterface) {
        super(uiEventInterface);
    }

    @Override
    public void update(Object data) {
        EventLogDetailVo eventLogDetailVo = (EventLogDetailVo) data;
        dataList.clear();
        // The event comes from EventLogUtil.getRealEvent. If that yields null there is no header
        // row, and the praise row moves to position 0.
        BaseEventLogV3 baseEventLogV3 = EventLogUtil.getRealEvent(eventLogDetailVo);
        if(baseEventLogV3!= null){
            dataList.add(baseEventLogV3);
        }
        List<ShortUserInfo> praiseUserList = eventLogDetailVo.getShortUserInfoList();
        if(!EmptyUtil.isEmpty(praiseUserList)){
            // The whole praise list is added as one element rather than spread out, so it becomes
            // a single row, which getItemViewType recognises by its being a List. Example: an
            // event with 3 praising users and 2 comments gives 4 rows: header at 0, praise at 1,
            // comments at 2 and 3.
            dataList.add(praiseUserList);
        }
        List<CommentVo> commentVoList = eventLogDetailVo.getCommentVoList();
        if(!EmptyUtil.isEmpty(commentVoList)){
            dataList.addAll(commentVoList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = dataList.get(position);
        if(obj instanceof BaseEventLogV3)
            return TYPE_HEADER_1;
        else if(obj instanceof List)
            return TYPE_GOOD;
        else if(obj instanceof CommentVo)
            return TYPE_CONTENT;
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType == TYPE_HEADER_1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.w_news_item_holder, parent, false);
            holder = new NewsTimelineHolder(view);
        }else if(viewType == TYPE_GOOD){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.w_news_detail_good_item, parent, false);
            holder = new NewsGoodHolder(view);
        }else if(viewType == TYPE_CONTENT){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.w_news_detail_comment_item, parent, false);
            holder = new NewsCommentHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }
}
