/*
 * Lists SingleInfoModifyItemVo entries as InfoModifyItem rows; the IClick passed in goes to the
 * base adapter, and each row is given this adapter along with its entry and position.
 */
package com.alvenia.tea42.adapter.login;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoModifyItemVo;
import com.alvenia.tea42.ui.widget.login.InfoModifyItem;

import java.util.List;

public class InfoModifyAdapter extends BaseDataAdapter {
    public InfoModifyAdapter(IClick click) {
        super(click);
    }

    @Override
    public void update(final Object data) {
        // data must be a non-null list of SingleInfoModifyItemVo; its entries replace all earlier
        // rows before the view is told to refresh.
        List<SingleInfoModifyItemVo> itemVoList = (List<SingleInfoModifyItemVo>) data;
        dataList.clear();
        dataList.addAll(itemVoList);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new InfoModifyItem(parent.getContext());
        }
        ((ItemInterface) convertView).setAdapter(InfoModifyAdapter.this);
        ((ItemInterface) convertView).update(dataList.get(position), position);
        return convertView;
    }
}
