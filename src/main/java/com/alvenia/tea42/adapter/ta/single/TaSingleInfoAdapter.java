/*
 * Turns one User into a flat list of profile rows and draws each row with a widget that matches
 * the row's value type. update rebuilds the shared dataList from the user and asks the list to
 * redraw. getView then reuses or builds a widget for each row and binds it. The last user passed
 * to update is kept in a field so getUser can return it.
 */
package com.alvenia.tea42.adapter.ta.single;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoFinishScoreItemVo;
import com.alvenia.tea42.model.clientVo.ta.single.info.SingleInfoDetailItemVo4Ta;
import com.alvenia.tea42.model.clientVo.ta.single.info.SingleInfoDetailTitleVo4Ta;
import com.alvenia.tea42.ui.widget.me.single.info.SingleInfoFinishScoreItem;
import com.alvenia.tea42.ui.widget.ta.single.info.SingleInfoDetailItem4Ta;
import com.alvenia.tea42.ui.widget.ta.single.info.SingleInfoDetailTitle4Ta;
import com.alvenia.tea42.util.UserInfoHelper;

public class TaSingleInfoAdapter extends BaseDataAdapter {
    private User user;

    @Override
    public void update(Object obj) {
        // The cast requires a User, and the old rows are cleared first so that repeated updates do
        // not stack sections.
        user = (User) obj;
        dataList.clear();
        dataList.add(new SingleInfoFinishScoreItemVo(user.infoFinishScore));
        dataList.add(new SingleInfoDetailTitleVo4Ta("基本资料"));
        dataList.addAll(UserInfoHelper.getDetailBaseTa(user));
        dataList.add(new SingleInfoDetailTitleVo4Ta("详细资料"));
        dataList.addAll(UserInfoHelper.getDetailDetailTa(user));
        // The third section is added only for role 1. For example, role 1 with 3 base, 4 detail
        // and 2 demand items gives 1+1+3+1+4+1+2 = 13 rows, while the same user with any other
        // role stops at 10.
        if (user.role == 1) {
            dataList.add(new SingleInfoDetailTitleVo4Ta("择偶要求"));
            dataList.addAll(UserInfoHelper.getDetailDemandTa(user));
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object obj = dataList.get(position);
        // A recycled view is kept only when its widget class matches the row's value type.
        // Otherwise a new widget is built, because the list may hand back a view that was made for
        // another kind of row.
        if (convertView == null ||
                obj instanceof SingleInfoDetailTitleVo4Ta && !(convertView instanceof SingleInfoDetailTitle4Ta) ||
                obj instanceof SingleInfoDetailItemVo4Ta && !(convertView instanceof SingleInfoDetailItem4Ta) ||
                obj instanceof SingleInfoFinishScoreItemVo && !(convertView instanceof SingleInfoFinishScoreItem)) {
            if (obj instanceof SingleInfoDetailItemVo4Ta) {
                convertView = new SingleInfoDetailItem4Ta(parent.getContext());
            } else if (obj instanceof SingleInfoDetailTitleVo4Ta) {
                convertView = new SingleInfoDetailTitle4Ta(parent.getContext());
            } else if (obj instanceof SingleInfoFinishScoreItemVo) {
                convertView = new SingleInfoFinishScoreItem(parent.getContext());
            }
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(obj, position);
        return convertView;
    }

    /**
     * Returns null until update has run at least once.
     */
    public User getUser() {
        return this.user;
    }
}
