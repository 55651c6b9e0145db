/*
 * Feeds a RecyclerView with topic rows and accepts either a grouped TopicVOInfo or a plain List of
 * TopicVO. update rebuilds dataList and puts a StringVo title before each non-empty group, then
 * passes haveMore to the base class's notifyByFooter. The view type comes from the class of the
 * element at each position, and each bound holder receives this adapter along with its element.
 */
package com.alvenia.tea42.adapter.discover.topic;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicVO;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicVOInfo;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.holder.TitleHolder;
import com.alvenia.tea42.ui.holder.discover.TopicHolder;
import com.alvenia.tea42.util.EmptyUtil;

import java.util.List;

public class TopicAdapter extends BaseRvFooterAdapter {
    private final static int TYPE_TITLE = 1;
    private final static int TYPE_ITEM = 2;

    public TopicAdapter(UIEventInterface uiEventInterface, LoadMore loadMore){
        super(uiEventInterface, loadMore);
    }

    @Override
    public void update(Object data, boolean haveMore){
        // Clearing first means each call replaces the rows rather than appending to them.
        dataList.clear();
        if(data instanceof TopicVOInfo){
            TopicVOInfo topicVOInfo = (TopicVOInfo)data;
            if(!EmptyUtil.isEmpty(topicVOInfo.getTopicVOList())){
                // A title is added only when its group has items, so an empty group leaves no
                // header; for example, 3 topics in the first group and none in the second gives 4
                // rows.
                dataList.add(new StringVo("热门"));
                dataList.addAll(topicVOInfo.getTopicVOList());
            }

            if(!EmptyUtil.isEmpty(topicVOInfo.getTopicVOList_new())){
                dataList.add(new StringVo("最新"));
                dataList.addAll(topicVOInfo.getTopicVOList_new());
            }
        }
        else if(data instanceof List){
            // A bare list gets no title rows, only the topics themselves.
            List<TopicVO> topicVOList = (List<TopicVO>)data;
            if(!EmptyUtil.isEmpty(topicVOList)){
                dataList.addAll(topicVOList);
            }
        }

        // This runs even when data matched neither branch, so an argument of any other type leaves
        // the list empty.
        notifyByFooter(haveMore);
    }

    @Override
    public int getItemViewTypeAfterFooter(int position) {
        // The view types mirror what update inserted: StringVo maps to TYPE_TITLE, TopicVO maps to
        // TYPE_ITEM, and anything else maps to 0, for which no holder is built below.
        return dataList.get(position) instanceof StringVo ? TYPE_TITLE :
               dataList.get(position) instanceof TopicVO ? TYPE_ITEM : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup parent, int viewType) {
        return viewType == TYPE_TITLE ? TitleHolder.create(parent) :
                viewType == TYPE_ITEM ? TopicHolder.create(parent) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface)holder).setAdapter(this);
        ((RVItemInterface)holder).update(dataList.get(position), position);
    }
}
