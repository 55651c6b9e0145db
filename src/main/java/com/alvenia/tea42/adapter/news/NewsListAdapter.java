/*
 * Feeds a footer-capable RecyclerView with a news list built from a NewsListVo. The rows are an
 * optional topic search filter row, an optional square navigation row and one row per event, with
 * a feature guide row sometimes inserted. update rebuilds the inherited dataList and ends with
 * notifyByFooter, passing whether more data follows. getItemViewTypeAfterFooter and
 * onCreateViewHolderAfterFooter map each row object's class to a type code and a holder, and
 * onBindViewHolder gives the holder this adapter and its row.
 */
package com.alvenia.tea42.adapter.news;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicSeachParamter;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.news.NewsGuideVo;
import com.alvenia.tea42.model.clientVo.news.NewsListVo;
import com.alvenia.tea42.ui.holder.news.list.NewsGuideHolder;
import com.alvenia.tea42.ui.holder.news.list.NewsSquareNaviHolder;
import com.alvenia.tea42.ui.holder.news.list.NewsTimelineHolder;
import com.alvenia.tea42.ui.holder.news.list.NewsTopicParamHolder;
import com.alvenia.tea42.util.EmptyUtil;

import java.util.List;

public class NewsListAdapter extends BaseRvFooterAdapter {

    /**
     * Several of these constants share values: TYPE_NEWS and TYPE_EVENT are both 2, and TYPE_HOT
     * and TYPE_SQUARE_NAVI are both 1. View type codes are therefore told apart by value; the
     * codes produced for rows are 0, 1, 2, 3 and 4.
     */
    public static final int TYPE_HOT = 1;

    public static final int TYPE_PARENT_NEWS = 1;
    public static final int TYPE_PARENT_TOPIC = 2;

    public static final int DEFAULT = 0;
    public static final int TYPE_NEWS = 2;
    public static final int TYPE_EVENT = 2;
    public static final int TYPE_FAVORITE = 3;
    public static final int TYPE_GUIDE = 4;

    public static final int TYPE_SQUARE_NAVI = 1;
    public static final int TYPE_TOPIC_PARAM = 3;
    /**
     * Compared with TYPE_PARENT_NEWS in update to decide whether the guide row may be inserted.
     */
    private int mParentType;
    public int mDataType;

    public NewsListAdapter(UIEventInterface uiEventInterface, LoadMore loadMore, int mParentType, int mDataType) {
        super(uiEventInterface, loadMore);
        this.mParentType = mParentType;
        this.mDataType = mDataType;
    }

    @Override
    public void update(Object data, boolean haveNextData) {
        NewsListVo newsListVo = (NewsListVo) data;
        dataList.clear();
        if(newsListVo.topicSeachParamter != null){
            dataList.add(newsListVo.topicSeachParamter);
        }
        if(!EmptyUtil.isEmpty(newsListVo.squareNavigationVOList)){
            // The navigation list goes in as one element, so it forms one row, which is later
            // recognised by its being a List.
            dataList.add(newsListVo.squareNavigationVOList);
        }
        if(!EmptyUtil.isEmpty(newsListVo.eventLogV3ArrayList)){
            dataList.addAll(newsListVo.eventLogV3ArrayList);
        }
        if(mParentType == TYPE_PARENT_NEWS && newsListVo.searchType == 2) {
            //数据长度超过8，并且有新特性需要引导时，在第8项插入新特性的guide
            if(dataList.size() > 8 && !EmptyUtil.isEmpty(NewsGuideVo.checkTypesByNewFeature())){
                // Index 7 makes the guide the eighth row, counting any filter and navigation rows.
                // For example, with 10 rows the old rows 7 to 9 shift to 8 to 10. Insertion is
                // only considered when the parent is TYPE_PARENT_NEWS and searchType is 2.
                dataList.add(7,new NewsGuideVo());
            }
        }
        notifyByFooter(haveNextData);
    }

    @Override
    public int getItemViewTypeAfterFooter(int position) {
        // The class checks run in order, with List first, so a row is typed by the first test it
        // matches. An object matching none of them gets DEFAULT.
        return dataList.get(position) instanceof List? TYPE_SQUARE_NAVI :
                dataList.get(position) instanceof BaseEventLogV3 ? TYPE_NEWS:
                        dataList.get(position) instanceof TopicSeachParamter? TYPE_TOPIC_PARAM:
                                dataList.get(position) instanceof NewsGuideVo ? TYPE_GUIDE :
                                        DEFAULT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType == TYPE_SQUARE_NAVI){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.w_news_playground_navi_item, parent, false);
            holder = new NewsSquareNaviHolder(view);
        }else if(viewType == TYPE_NEWS){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.w_news_item_holder, parent, false);
            holder = new NewsTimelineHolder(view);
        } else if (viewType == TYPE_TOPIC_PARAM){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.w_news_list_filter_holder, parent, false);
            holder = new NewsTopicParamHolder(view);
        } else if (viewType == TYPE_GUIDE){
            holder = NewsGuideHolder.create(parent);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }
}
