/*
 * Shows four fixed partner requirements as check rows. update builds exactly four ListCheckVo rows
 * from a SubscribeDemand's flags, with all four false when the demand is null, and getView shows
 * each row with an MMPDemandItem. getCheckList returns the adapter's own list, so callers read the
 * same ListCheckVo objects the rows were given.
 */
package com.alvenia.tea42.adapter.mmp;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_7.SubscribeDemand;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.mmp.ListCheckVo;
import com.alvenia.tea42.ui.widget.mmp.MMPDemandItem;

import java.util.List;

public class MMPDemandAdapter extends BaseDataAdapter {

    @Override
    public void update(Object obj) {
        SubscribeDemand subscribeDemand = (SubscribeDemand) obj;
        // The rows are rebuilt on every call, and their order stays the same in both branches.
        dataList.clear();
        if (subscribeDemand != null) {
            dataList.add(new ListCheckVo("对方愿意尽快结婚", subscribeDemand.getDemandMarriageASAPFlag()));
            dataList.add(new ListCheckVo("对方没有婚史", subscribeDemand.getDemandMarriageHistoryFlag()));
            dataList.add(new ListCheckVo("对方已购车", subscribeDemand.getDemandCarSituationFlag()));
            dataList.add(new ListCheckVo("对方已购房", subscribeDemand.getDemandEstateFlag()));
        } else {
            dataList.add(new ListCheckVo("对方愿意尽快结婚", false));
            dataList.add(new ListCheckVo("对方没有婚史", false));
            dataList.add(new ListCheckVo("对方已购车", false));
            dataList.add(new ListCheckVo("对方已购房", false));
        }

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // There is only one row widget class, so any non-null recycled view can be reused as it
        // is.
        if (convertView == null) {
            convertView = new MMPDemandItem(parent.getContext());
        }

        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(dataList.get(position), 0);

        return convertView;
    }


    public List<Object> getCheckList() {

        StringBuilder builder = new StringBuilder();
        for (Object object : dataList) {
            // Each element is cast to ListCheckVo, which holds because update only adds that
            // class.
            ListCheckVo listCheckVo = (ListCheckVo) object;
            builder.append(listCheckVo.getmContent() + ":" + listCheckVo.isCheck() + "\n");
        }

        return dataList;
    }
}
