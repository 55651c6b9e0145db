/*
 * A list row showing a single tip text from a ListTipVo, left-aligned on request and otherwise
 * using the layout's own alignment.
 */
package com.alvenia.tea42.ui.widget.common.list_item;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.ListTipVo;

public class ListTip extends LinearLayout implements ItemInterface {

	public static final String LEFT = "left";
	
	private TextView mTip;

	private int mDefaultGravity;

	public ListTip(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.w_list_tip, this);
		mTip = (TextView) findViewById(R.id.tv_tip);
		// Captured once after inflation, so update can restore it when a reused row that was set
		// to left gets a tip without that value.
		mDefaultGravity = mTip.getGravity();
	}

	@Override
	public void update(Object obj, int type) {
		// obj must be a non-null ListTipVo, or the cast or the getter call throws; the type
		// argument is ignored.
		ListTipVo listTipVo = (ListTipVo) obj;
		mTip.setText(listTipVo.getTip());
		
		// Only the exact value "left" changes the alignment. A null or any other value restores the
		// gravity the view had when it was inflated.
		if (listTipVo.getGravity() != null && listTipVo.getGravity().equals(LEFT)){
			mTip.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		} else {
			mTip.setGravity(mDefaultGravity);
		}
	}

	@Override
	public void setAdapter(Adapter adapter) {
	}

	@Override
	public void reset() {

	}
}
