/*
 * Backs a list view for the playground screen: an optional navigation row, made by wrapping the
 * square navigation list in a PlaygroundNaviVo, followed by one row per social circle. update
 * clears and refills the inherited dataList from a SocialCircleVo, then notifies the view. getView
 * picks a NaviItem or a PlaygroundCircleItem by row type and passes it this adapter and the row.
 */
package com.alvenia.tea42.adapter.news;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_22.SocialCircleInfo;
import com.alvenia.domain.vo.serverVo.v_1_22.SocialCircleVo;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.news.PlaygroundNaviVo;
import com.alvenia.tea42.ui.widget.news.playground.NaviItem;
import com.alvenia.tea42.ui.widget.news.playground.PlaygroundCircleItem;
import com.alvenia.tea42.util.EmptyUtil;

public class NewsPlaygroundAdapter extends BaseDataAdapter {

    public NewsPlaygroundAdapter(IClick fragmentClickInterface) {
        super(fragmentClickInterface);
    }

    @Override
    public void update(Object object) {
        dataList.clear();
        SocialCircleVo socialCircleVo = (SocialCircleVo) object;
        if(!EmptyUtil.isEmpty(socialCircleVo.getSquareNavigationVOList())){
            // Wrapping the list gives the navigation row its own class, which getView checks. The
            // row appears only when the list is non-empty, and then always at position 0.
            dataList.add(new PlaygroundNaviVo(socialCircleVo.getSquareNavigationVOList()));
        }
        if(!EmptyUtil.isEmpty(socialCircleVo.getSocialCircleInfoList())){
            dataList.addAll(socialCircleVo.getSocialCircleInfoList());
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        Object item = dataList.get(position);
        // A recycled view is reused only when its widget class already matches the row; otherwise
        // a new widget replaces it.
        if (convertView == null
                || (item instanceof PlaygroundNaviVo && !(convertView instanceof NaviItem))
                || (item instanceof SocialCircleInfo && !(convertView instanceof PlaygroundCircleItem))) {
            if (item instanceof PlaygroundNaviVo) {
                convertView = new NaviItem(viewGroup.getContext());
            } else if (item instanceof SocialCircleInfo) {
                convertView = new PlaygroundCircleItem(viewGroup.getContext());
            }
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(item, position);
        return convertView;
    }
}
