/*
 * Shows one key/value row from a SimpleInfoVo and, when the row is editable, turns the whole item
 * into a button that reports the row to the adapter. Every bind resets the hint, text, background
 * and click listener, so a recycled view carries nothing over from its previous row. setAdapter
 * must run before an editable row is clicked.
 */
package com.alvenia.tea42.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.SimpleInfoVo;
import com.alvenia.tea42.util.EmptyUtil;

public class SimpleInfoHolder extends RecyclerView.ViewHolder implements RVItemInterface {

	private SimpleInfoVo mSimpleInfoVo;
	private BaseRvFooterAdapter mAdapter;
	private TextView mKeyTV;
	private TextView mValueTV;

	//////// life cycle

	public static SimpleInfoHolder create(ViewGroup parent) {
		return new SimpleInfoHolder(
				LayoutInflater.from(parent.getContext()).inflate(R.layout.w_simple_info_holder, parent, false)
		);
	}

	public SimpleInfoHolder(View itemView) {
		super(itemView);
		mKeyTV = (TextView) itemView.findViewById(R.id.tv_key);
		mValueTV = (TextView) itemView.findViewById(R.id.tv_value);
	}

	//////// rv item

	@Override
	public void update(Object obj, int position) {
		mSimpleInfoVo = (SimpleInfoVo) obj;
		mKeyTV.setText(mSimpleInfoVo.key);
		if (!EmptyUtil.isEmpty(mSimpleInfoVo.hint)) {
			mValueTV.setHint(mSimpleInfoVo.hint);
		} else {
			mValueTV.setHint("");
		}
		// An empty value clears the text so the hint shows instead of a stale value.
		if (!EmptyUtil.isEmpty(mSimpleInfoVo.value)) {
			mValueTV.setText(mSimpleInfoVo.value);
		} else {
			mValueTV.setText("");
		}
		// Background and listener are set on every bind in both branches, so a view recycled from
		// an editable row loses its click behaviour when reused for a read-only one.
		if (mSimpleInfoVo.editable) {
			itemView.setBackgroundResource(R.drawable.btn_white2blackttt);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads mSimpleInfoVo at click time, so a click reports whichever row the
					// holder was last bound to; mAdapter must already be set.
					mAdapter.event(mSimpleInfoVo, getAdapterPosition());
				}
			});
		} else {
			itemView.setBackgroundResource(R.color.white);
			itemView.setOnClickListener(null);
		}
	}

	@Override
	public void reset() {

	}

	@Override
	public void setAdapter(RecyclerView.Adapter adapter) {
		mAdapter = (BaseRvFooterAdapter) adapter;
	}
}
