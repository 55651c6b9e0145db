/*
 * Lists matchmakers in up to two titled sections: those the user has subscribed to, then the rest.
 * update clears the rows and calls buildList, which sorts the entries by subscription id, and then
 * refreshes the list. getView chooses a title, tip, divider or matchmaker widget by the class of
 * the value object, and reuses a recycled view only when its class fits.
 */
package com.alvenia.tea42.adapter.mmp;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_7.SuperMatchMakerItemInfo;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.ListDividerVo;
import com.alvenia.tea42.model.clientVo.ListTipVo;
import com.alvenia.tea42.model.clientVo.ListTitleVo;
import com.alvenia.tea42.ui.widget.common.list_item.ListDivider;
import com.alvenia.tea42.ui.widget.common.list_item.ListTip;
import com.alvenia.tea42.ui.widget.common.list_item.ListTitle;
import com.alvenia.tea42.ui.widget.mmp.MMPIndexItem;

import java.util.ArrayList;

public class MMPIndexAdapter extends BaseDataAdapter {

    @Override
    public void update(Object obj) {

        // Clearing before building makes each update replace the rows instead of adding to them.
        dataList.clear();
        buildList(obj);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Object listItemData = dataList.get(position);

        // A recycled view is replaced when its class does not fit the item, e.g. a ListTitleVo
        // arriving with a recycled MMPIndexItem gets a new ListTitle.
        if (convertView == null ||
                (listItemData instanceof ListTitleVo && !(convertView instanceof ListTitle)) ||
                (listItemData instanceof ListTipVo && !(convertView instanceof ListTip)) ||
                (listItemData instanceof ListDividerVo && !(convertView instanceof ListDivider)) ||
                (listItemData instanceof SuperMatchMakerItemInfo && !(convertView instanceof MMPIndexItem))) {
            if (listItemData instanceof ListTitleVo) {
                convertView = new ListTitle(parent.getContext());
            } else if (listItemData instanceof ListTipVo) {
                convertView = new ListTip(parent.getContext());
            } else if (listItemData instanceof ListDividerVo) {
                convertView = new ListDivider(parent.getContext());
            } else {
                // Everything that is not a title, tip or divider value object gets a matchmaker
                // widget.
                convertView = new MMPIndexItem(parent.getContext());
            }
        }

        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(listItemData, 0);

        return convertView;
    }


    private void buildList(Object obj) {

        // Unchecked cast: obj must be an ArrayList or null, or a ClassCastException is thrown.
        ArrayList<SuperMatchMakerItemInfo> superMMPInfoList = (ArrayList<SuperMatchMakerItemInfo>) obj;

        // A null or empty list still shows the selection title, plus a tip row saying there are
        // none.
        if (superMMPInfoList == null || superMMPInfoList.size() == 0) {
            dataList.add(new ListTitleVo("选择恋爱经纪人"));
            dataList.add(new ListTipVo("暂无恋爱经纪人"));
        } else {
            ArrayList<SuperMatchMakerItemInfo> subscribeMMPList = new ArrayList<>();
            ArrayList<SuperMatchMakerItemInfo> normalMMPList = new ArrayList<>();
            for (SuperMatchMakerItemInfo itemInfo : superMMPInfoList) {
                // A nonzero subscribe id puts the entry in the subscribed group. Example: ids [0,
                // 7, 0] give the subscribed title, the 7 entry and a divider, then the selection
                // title and both 0 entries, with input order kept inside each group.
                if (itemInfo.getSubscribeId() != 0) {
                    subscribeMMPList.add(itemInfo);
                } else {
                    normalMMPList.add(itemInfo);
                }
            }

            // The divider follows only the subscribed section; when every entry is subscribed, the
            // list ends with that divider and no second title.
            if (subscribeMMPList.size() > 0) {
                dataList.add(new ListTitleVo("我的恋爱经纪人"));
                dataList.addAll(subscribeMMPList);
                dataList.add(new ListDividerVo());
            }
            if (normalMMPList.size() > 0) {
                dataList.add(new ListTitleVo("选择恋爱经纪人"));
                dataList.addAll(normalMMPList);
            }
        }

    }
}
