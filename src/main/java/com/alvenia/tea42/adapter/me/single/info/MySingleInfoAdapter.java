/*
 * Turns one User into a flat, sectioned profile list: a completion-score row, then titled sections
 * of rows built by UserInfoHelper. update rebuilds the whole list on each call. The base and
 * detail sections are always added, while the demand section is added only when
 * LocalDataHelper.getRole() returns 1. getView maps title, detail and score items to their
 * widgets. The adapter is built with the base no-arg constructor, so no listener is passed in.
 */
package com.alvenia.tea42.adapter.me.single.info;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoDetailItemVo;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoDetailTitleVo;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoFinishScoreItemVo;
import com.alvenia.tea42.ui.widget.me.single.info.SingleInfoDetailItem;
import com.alvenia.tea42.ui.widget.me.single.info.SingleInfoDetailTitle;
import com.alvenia.tea42.ui.widget.me.single.info.SingleInfoFinishScoreItem;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.UserInfoHelper;

public class MySingleInfoAdapter extends BaseDataAdapter {

    @Override
    public void update(Object data) {
        // data must be a non-null User, since infoFinishScore is read from it right away.
        User user = (User) data;
        dataList.clear();
        // The score row is always added first, so it sits at position 0 ahead of every section
        // title.
        SingleInfoFinishScoreItemVo singleInfoFinishScoreItemVo = new SingleInfoFinishScoreItemVo(user.infoFinishScore);
        dataList.add(singleInfoFinishScoreItemVo);
        dataList.add(new SingleInfoDetailTitleVo("基本资料"));
        dataList.addAll(UserInfoHelper.getDetailBase(user));
        dataList.add(new SingleInfoDetailTitleVo("详细资料"));
        dataList.addAll(UserInfoHelper.getDetailDetail(user));
        // With role 1 the list ends with three section titles (base, detail, demand). Any other
        // role stops after the detail section, giving two titles.
        if (LocalDataHelper.getRole() == 1) {
            dataList.add(new SingleInfoDetailTitleVo("择偶要求"));
            dataList.addAll(UserInfoHelper.getDetailDemand(user));
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = dataList.get(position);
        // Each check pairs an item class with its widget class, so a recycled view of the wrong
        // kind falls through to a fresh one built below.
        if (convertView == null || (item instanceof SingleInfoDetailTitleVo && !(convertView instanceof SingleInfoDetailTitle))
                || (item instanceof SingleInfoDetailItemVo && !(convertView instanceof SingleInfoDetailItem))
                || (item instanceof SingleInfoFinishScoreItemVo && !(convertView instanceof SingleInfoFinishScoreItem))) {
            if (item instanceof SingleInfoDetailItemVo) {
                convertView = new SingleInfoDetailItem(parent.getContext());
            } else if (item instanceof SingleInfoDetailTitleVo) {
                convertView = new SingleInfoDetailTitle(parent.getContext());
            } else if (item instanceof SingleInfoFinishScoreItemVo) {
                convertView = new SingleInfoFinishScoreItem(parent.getContext());
            }
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(item, position);
        return convertView;
    }

}
