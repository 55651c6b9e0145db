/*
 * A list row that only inflates the w_list_divider layout. update, setAdapter and reset do
 * nothing, so every instance looks the same whatever data or type it gets.
 */
package com.alvenia.tea42.ui.widget.common.list_item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.LinearLayout;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;

public class ListDivider extends LinearLayout implements ItemInterface{

	public ListDivider(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.w_list_divider, this);
	}

	@Override
	public void update(Object obj, int type) {

	}

	@Override
	public void setAdapter(Adapter adapter) {
	}

	@Override
	public void reset() {
	}

}
