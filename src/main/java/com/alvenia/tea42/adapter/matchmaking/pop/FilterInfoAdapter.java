/*
 * Builds a filter form for a ListView from SingleInfoModifyItemVo rows, mixing three row kinds:
 * field rows, a divider and a final submit row. update lays out the rows in order, and getView
 * picks or rebuilds the matching view class for each position.
 */
package com.alvenia.tea42.adapter.matchmaking.pop;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.ListDividerVo;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoModifyItemVo;
import com.alvenia.tea42.ui.widget.common.list_item.ListDivider;
import com.alvenia.tea42.ui.widget.login.InfoModifyItem;
import com.alvenia.tea42.ui.widget.matchmaking.pop.SubmitItem;

import java.util.List;

/**
 * 筛选页面适配器
 */
public class FilterInfoAdapter extends BaseDataAdapter {

    public FilterInfoAdapter(IClick iClick) {
        super(iClick);
    }

    @Override
    public void update(Object obj) {
        List<SingleInfoModifyItemVo> list = (List<SingleInfoModifyItemVo>) obj;
        dataList.clear();
        for (SingleInfoModifyItemVo singleInfoModifyItemVo : list){
            // A divider is placed directly before the row whose name equals the credit string
            // resource. If no name matches, no divider is added.
            if(singleInfoModifyItemVo.getName().equals(App.instance.getResources().getString(R.string.credit))){
                dataList.add(new ListDividerVo());
            }
            dataList.add(singleInfoModifyItemVo);
        }
        // A StringVo is always appended last, so the submit row ends the list even when the input
        // list is empty.
        dataList.add(new StringVo("确定"));
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object obj = dataList.get(position);
        // A recycled view is reused only when its class matches the item's type. Otherwise a new
        // view of the right class is built, so a SubmitItem never receives a field row.
        if (convertView == null || (obj instanceof SingleInfoModifyItemVo && !(convertView instanceof InfoModifyItem)) || (obj instanceof StringVo && !(convertView instanceof SubmitItem)) || (obj instanceof ListDividerVo && !(convertView instanceof ListDivider))) {
            if (obj instanceof SingleInfoModifyItemVo) {
                convertView = new InfoModifyItem(parent.getContext());
            } else if (obj instanceof StringVo) {
                convertView = new SubmitItem(parent.getContext());
            } else if (obj instanceof ListDividerVo) {
                convertView = new ListDivider(parent.getContext());
            }
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(dataList.get(position), position);
        return convertView;
    }
}
