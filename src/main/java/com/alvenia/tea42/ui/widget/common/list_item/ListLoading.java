/*
 * A list row that shows the fixed w_list_loading layout. All three ItemInterface methods are
 * empty, so the row never changes with the data, type or adapter passed in.
 */
package com.alvenia.tea42.ui.widget.common.list_item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.LinearLayout;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;

public class ListLoading extends LinearLayout implements ItemInterface{

	public ListLoading(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.w_list_loading, this);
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
