/*
 * Shows a single fixed tip row in a ListView through a ListTip widget, whatever data update
 * receives.
 */
package com.alvenia.tea42.adapter.user;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.ListTipVo;
import com.alvenia.tea42.ui.widget.common.list_item.ListTip;

public class MatchmakerAdapter extends BaseDataAdapter {

	@Override
	public void update(Object data) {
		dataList.clear();
		// The data argument is ignored; the list always holds exactly this one tip.
		dataList.add(new ListTipVo("媒人正忙着牵线搭桥成人之美\n还没有发布新动态"));
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object data = dataList.get(position);

		// There is only one widget kind, so any non-null convertView can be reused as it is.
		if (convertView == null) {
			convertView = new ListTip(parent.getContext());
		}
		((ItemInterface) convertView).setAdapter(this);
		((ItemInterface) convertView).update(data, position);

		return convertView;
	}

}
