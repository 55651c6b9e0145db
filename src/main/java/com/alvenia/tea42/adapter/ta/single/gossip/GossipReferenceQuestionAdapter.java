/*
 * Lists the reference questions of one category, or a single empty-state tip when the category has
 * none. update replaces dataList from a SysGossipsVo and redraws. getView reuses or builds an ETip
 * or a question item widget according to the row's value type and binds it with its position.
 */
package com.alvenia.tea42.adapter.ta.single.gossip;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_13.SysGossipsVo;
import com.alvenia.domain.vo.serverVo.v_1_6.GossipItemVo;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.EmptyVo;
import com.alvenia.tea42.ui.widget.empty.ETip;
import com.alvenia.tea42.ui.widget.ta.single.gossip.GossipReferenceQuestionItem;

public class GossipReferenceQuestionAdapter extends BaseDataAdapter {
    public GossipReferenceQuestionAdapter(IClick iClick) {
        super(iClick);
    }

    @Override
    public void update(Object obj) {
        dataList.clear();
        SysGossipsVo sysGossipsVo = (SysGossipsVo) obj;
        // getGossipItemVoList must not be null here, since size is called on it. An empty list
        // produces exactly one EmptyVo row.
        if (sysGossipsVo.getGossipItemVoList().size() > 0) {
            dataList.addAll(sysGossipsVo.getGossipItemVoList());
        } else {
            dataList.add(new EmptyVo("当前分类问题已全部打听"));
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object obj = dataList.get(position);
        // A recycled view is kept only when its class matches the row's value type.
        if (convertView == null ||
                obj instanceof EmptyVo && !(convertView instanceof ETip) ||
                obj instanceof GossipItemVo && !(convertView instanceof GossipReferenceQuestionItem)) {
            if (obj instanceof EmptyVo) {
                convertView = new ETip(parent.getContext());
            } else if (obj instanceof GossipItemVo) {
                convertView = new GossipReferenceQuestionItem(parent.getContext());
            }
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(dataList.get(position), position);
        return convertView;
    }
}
