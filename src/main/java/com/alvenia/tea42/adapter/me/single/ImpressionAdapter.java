/*
 * Flattens one ImpressionVoV1_20 into a single ListView of impression rows. Each row is drawn by a
 * SingleInfoImpressionItem that is given this adapter and its item.
 */
package com.alvenia.tea42.adapter.me.single;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alvenia.domain.vo.serverVo.v_1_20.ImpressionVoV1_20;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.me.single.SingleInfoImpressionItem;
import com.alvenia.tea42.util.EmptyUtil;

public class ImpressionAdapter extends BaseDataAdapter {

    private ListView listView;

    public ImpressionAdapter(ListView listView) {
        this.listView = listView;
    }

    @Override
    public void update(Object obj) {
        dataList.clear();
        ImpressionVoV1_20 impressionVo = (ImpressionVoV1_20) obj;
        // The three lists are appended in a fixed order: rich, then WeiXin, then Smm. For example,
        // 2 rich and 1 Smm give rich rows at positions 0 and 1 and the Smm row at position 2. Any
        // list for which EmptyUtil.isEmpty holds is skipped.
        if (!EmptyUtil.isEmpty(impressionVo.getImpressionRichVoList())) {
            dataList.addAll(impressionVo.getImpressionRichVoList());
        }
        if (!EmptyUtil.isEmpty(impressionVo.getImpressionWeiXinVoList())) {
            dataList.addAll(impressionVo.getImpressionWeiXinVoList());
        }
        if (!EmptyUtil.isEmpty(impressionVo.getSmmImpressionVoList())) {
            dataList.addAll(impressionVo.getSmmImpressionVoList());
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new SingleInfoImpressionItem(parent.getContext());
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(dataList.get(position), position);
        return convertView;
    }
}
