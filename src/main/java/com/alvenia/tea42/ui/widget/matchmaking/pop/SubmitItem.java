/*
 * A list row holding one button whose text comes from a StringVo. Tapping the button hands that
 * same StringVo back to the owning FilterInfoAdapter through handleClick. setAdapter must be
 * called with a FilterInfoAdapter before the button is tapped, because the click handler reads
 * mAdapter.
 */
package com.alvenia.tea42.ui.widget.matchmaking.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.matchmaking.pop.FilterInfoAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;

public class SubmitItem extends LinearLayout implements ItemInterface {

	private TextView          mSure;
	private FilterInfoAdapter mAdapter;

	public SubmitItem(Context context) {
		this(context, null);
	}

	public SubmitItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.w_submit_item, this);
		mSure = (TextView) findViewById(R.id.tv_sure);
	}

	@Override
	public void update(Object obj, int type) {
		// Declared final so the listener below can capture this row's value; each update attaches
		// a fresh listener bound to the new item.
		final StringVo stringVo = (StringVo) obj;
		mSure.setText(stringVo.getContent());
		mSure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mAdapter.handleClick(stringVo);
			}
		});
	}

	@Override
	public void setAdapter(Adapter adapter) {
		mAdapter = (FilterInfoAdapter) adapter;
	}

	@Override
	public void reset() {

	}

}
