/*
 * Backs a list view with event log rows, optionally preceded by one social circle row, all kept in
 * the inherited dataList. Each update clears and refills that list, then notifies the view.
 * getView picks the item widget class from the row object's type and hands the widget this adapter
 * and its row. Through that adapter the widget can reach the User passed in, via getUser.
 */
package com.alvenia.tea42.adapter.news;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_22.SocialCircleInfo;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.widget.news.item.NewsCircleItem;
import com.alvenia.tea42.ui.widget.news.item.NewsTimelineItem;

import java.util.List;

public class NewsAdapter_old extends BaseDataAdapter {

    private User user;

    public NewsAdapter_old(IClick fragmentClickInterface, User user) {
        super(fragmentClickInterface);
        this.user = user;
    }

    @Override
    public void update(Object object) {
        List<BaseEventLogV3> list = (List<BaseEventLogV3>) object;
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows. A non-null circle becomes row 0, so with a circle and 3 events the events
     * sit at positions 1 to 3.
     */
    public void update(List<BaseEventLogV3> list,SocialCircleInfo socialCircleInfo) {
        dataList.clear();
        if(socialCircleInfo!= null){
            dataList.add(socialCircleInfo);
        }
        dataList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        Object obj = dataList.get(position);
        // A recycled view is reused only when it already has the widget class matching this row's
        // type; otherwise a new widget is built.
        if (convertView == null
                || (obj instanceof BaseEventLogV3 && !(convertView instanceof NewsTimelineItem))
                || (obj instanceof SocialCircleInfo && !(convertView instanceof NewsCircleItem))) {
            if (obj instanceof BaseEventLogV3) {
                convertView = new NewsTimelineItem(viewGroup.getContext());
            } else if (obj instanceof SocialCircleInfo) {
                convertView = new NewsCircleItem(viewGroup.getContext());
            }
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(dataList.get(position),position);
        return convertView;
    }

    public User getUser() {
        return user;
    }
}
