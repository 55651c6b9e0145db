/*
 * Backs a credit list that mixes three row kinds, SingleCreditTitleVo, ScoreTwoVo and
 * SingleCreditDetailTitleVo, each drawn by its own widget. update swaps in the given objects
 * wholesale and refreshes the list. getView picks or rebuilds the row view by the item's class,
 * then binds it to this adapter and the item. An int set through setType is held as-is and read
 * back through getType.
 */
package com.alvenia.tea42.adapter.me.single.credit;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.me.single.credit.ScoreTwoVo;
import com.alvenia.tea42.model.clientVo.me.single.credit.SingleCreditDetailTitleVo;
import com.alvenia.tea42.model.clientVo.me.single.credit.SingleCreditTitleVo;
import com.alvenia.tea42.ui.widget.me.single.credit.MyCreditDetailTitle;
import com.alvenia.tea42.ui.widget.me.single.credit.MyCreditItem;
import com.alvenia.tea42.ui.widget.me.single.credit.MyCreditTitle;

import java.util.List;

public class MyCreditAdapter extends BaseDataAdapter {

    /**
     * Stored unchanged with no range check; it stays 0 until setType is called.
     */
    private int type;

    public MyCreditAdapter(IClick iClick) {
        super(iClick);
    }

    public void setType(int type){
        this.type = type;
    }

    @Override
    public void update(Object data) {
        // The raw cast means data must be a List; its items are copied in order into dataList.
        List<Object> scoreTwoVoList = (List) data;
        dataList.clear();
        dataList.addAll(scoreTwoVoList);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object data = dataList.get(position);
        // A recycled view is kept only when its widget class fits the item's class. For example, a
        // MyCreditItem handed back for a SingleCreditTitleVo row fails the check, so a new
        // MyCreditTitle is built instead.
        if (convertView == null || (data instanceof SingleCreditTitleVo && !(convertView instanceof MyCreditTitle)) || (data instanceof ScoreTwoVo && !(convertView instanceof MyCreditItem)) || (data instanceof SingleCreditDetailTitleVo && !(convertView instanceof MyCreditDetailTitle))) {
            if (data instanceof SingleCreditTitleVo) {
                convertView = new MyCreditTitle(parent.getContext());
            } else if (data instanceof ScoreTwoVo) {
                convertView = new MyCreditItem(parent.getContext());
            } else if (data instanceof SingleCreditDetailTitleVo) {
                convertView = new MyCreditDetailTitle(parent.getContext());
            }
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(data, position);
        return convertView;
    }

    public int getType(){
        return type;
    }
}
