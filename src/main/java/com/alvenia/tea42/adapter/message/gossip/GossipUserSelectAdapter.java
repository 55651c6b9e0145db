package com.alvenia.tea42.adapter.message.gossip;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.common.ShortUserInfoSortModel;
import com.alvenia.tea42.ui.widget.ta.single.gossip.GossipUserSelectItem;

import java.util.List;

/**
 * Users to pick one from, one GossipUserSelectItem per ShortUserInfoSortModel; the picked model goes
 * to the IClick. The selection is the models' selected flag.
 */
public class GossipUserSelectAdapter extends BaseDataAdapter {

    public GossipUserSelectAdapter(IClick iClick) {
        super(iClick);
    }

    /**
     * data is a List of ShortUserInfoSortModel and replaces the rows.
     */
    @Override
    public void update(Object data) {
        dataList.clear();
        dataList.addAll((List<ShortUserInfoSortModel>) data);
        notifyDataSetChanged();
    }

    public void clearSelected() {
        for (Object obj : dataList) {
            ((ShortUserInfoSortModel) obj).selected = false;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new GossipUserSelectItem(parent.getContext());
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(dataList.get(position), position);
        return convertView;
    }
}
