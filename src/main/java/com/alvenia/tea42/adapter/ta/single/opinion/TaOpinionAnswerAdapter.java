/*
 * Feeds a ListView where the viewer answers another user's opinion question or sees a comparison
 * result. update turns a ViewOptionRandomVo into one question row followed by one row per answer
 * option, or adds a SysPointOfViewCompareVo as a single row. getView builds or reuses the item
 * widget that matches each row's class, then hands it the adapter and the row. Answer rows carry a
 * selected flag, which cancelAll clears and getAid reads back as the chosen answer id.
 */
package com.alvenia.tea42.adapter.ta.single.opinion;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_6.SysPointOfViewCompareVo;
import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionAnswerVo;
import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionRandomVo;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.me.single.opinion.SingleOpinionAnswerVo;
import com.alvenia.tea42.model.clientVo.me.single.opinion.SingleOpinionQuestionVo;
import com.alvenia.tea42.ui.widget.me.single.opinion.SingleOpinionQuestionItem;
import com.alvenia.tea42.ui.widget.ta.single.opinion.SingleOpinionAnswerItem4Ta;
import com.alvenia.tea42.ui.widget.ta.single.opinion.SingleOpinionFateItem;

public class TaOpinionAnswerAdapter extends BaseDataAdapter {
	private User user;

	public TaOpinionAnswerAdapter(User user) {
		this.user = user;
	}

	@Override
	public void update(Object data) {
		// The list is always cleared first, so a payload of any other type leaves it empty when
		// the views are notified.
		dataList.clear();

		if (data instanceof ViewOptionRandomVo) {
			ViewOptionRandomVo viewOptionRandomVo = (ViewOptionRandomVo) data;
			// The question row goes in first, so it sits at position 0 and the answers follow in
			// the order the answer list returns them.
			dataList.add(new SingleOpinionQuestionVo(viewOptionRandomVo.getQuestion(), viewOptionRandomVo.getQid()));
			for (ViewOptionAnswerVo viewOptionAnswerVo : viewOptionRandomVo.getViewOptionAnswerVoList()) {
				SingleOpinionAnswerVo singleOpinionAnswerVo = new SingleOpinionAnswerVo(viewOptionAnswerVo.getOptionValue(), viewOptionAnswerVo.getAid());
				dataList.add(singleOpinionAnswerVo);
			}
		} else if (data instanceof SysPointOfViewCompareVo) {
			SysPointOfViewCompareVo sysPointOfViewCompareVo = (SysPointOfViewCompareVo) data;
			dataList.add(sysPointOfViewCompareVo);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object data = dataList.get(position);

		// A recycled view is reused only when its widget class fits the row's data. Otherwise, for
		// example when a question widget is recycled for an answer row, a new widget of the right
		// class is made.
		if (convertView == null
				|| (data instanceof SingleOpinionQuestionVo && !(convertView instanceof SingleOpinionQuestionItem))
				|| (data instanceof SingleOpinionAnswerVo && !(convertView instanceof SingleOpinionAnswerItem4Ta))
				|| (data instanceof SysPointOfViewCompareVo && !(convertView instanceof SingleOpinionFateItem))
		) {
			if (data instanceof SingleOpinionQuestionVo) {
				convertView = new SingleOpinionQuestionItem(parent.getContext());
			} else if (data instanceof SingleOpinionAnswerVo) {
				convertView = new SingleOpinionAnswerItem4Ta(parent.getContext());
			} else if (data instanceof SysPointOfViewCompareVo) {
				convertView = new SingleOpinionFateItem(parent.getContext());
			}
		}
		((ItemInterface) convertView).setAdapter(this);
		((ItemInterface) convertView).update(data, position);
		return convertView;
	}

	/**
	 * Clears the selected flag on every answer row. It does not call notifyDataSetChanged itself.
	 */
	public void cancelAll() {
		for (Object o : dataList) {
			if (o instanceof SingleOpinionAnswerVo) {
				((SingleOpinionAnswerVo) o).setSelected(false);
			}
		}
	}

	/**
	 * Returns the aid of the first selected answer row in list order, or -1 when none is selected.
	 * With answers 7 and 9 and only 9 selected, the result is 9.
	 */
	public long getAid() {
		for (Object o : dataList) {
			if (o instanceof SingleOpinionAnswerVo && ((SingleOpinionAnswerVo) o).isSelected()) {
				return ((SingleOpinionAnswerVo) o).getAid();
			}
		}
		return -1L;
	}

	public User getUser() {
		return user;
	}
}
