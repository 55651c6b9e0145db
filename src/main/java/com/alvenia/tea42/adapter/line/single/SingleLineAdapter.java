/*
 * Shows a list of LotLuckListVOne5ResultVo entries, one SingleLineItem per row; update replaces
 * the rows and getView hands each row its entry, its position and this adapter.
 */
package com.alvenia.tea42.adapter.line.single;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_5.LotLuckListVOne5ResultVo;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.me.line.SingleLineItem;

import java.util.List;

public class SingleLineAdapter extends BaseDataAdapter {
    @Override
    public void update(final Object data) {
        // Unchecked cast: data must be a list of that type or null; null or empty leaves no rows.
        List<LotLuckListVOne5ResultVo> fateList = (List<LotLuckListVOne5ResultVo>) data;
        dataList.clear();
        if (fateList != null && fateList.size() > 0) {
            dataList.addAll(fateList);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are, since every row is the same widget.
        if (convertView == null) {
            convertView = new SingleLineItem(parent.getContext());
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(dataList.get(position), position);
        return convertView;
    }


}
