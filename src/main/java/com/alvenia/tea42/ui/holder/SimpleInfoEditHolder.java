/*
 * Binds one editable text row to a SimpleInfoEditVo and pushes every edit straight back into that
 * object. update loads the hint and value into the EditText, and the text watcher then writes the
 * trimmed text into the bound object and forwards it through the adapter's event method. Edits are
 * forwarded only once both update and setAdapter have run.
 */
package com.alvenia.tea42.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.SimpleInfoEditVo;
import com.alvenia.tea42.util.EmptyUtil;

public class SimpleInfoEditHolder extends RecyclerView.ViewHolder implements RVItemInterface {

	private SimpleInfoEditVo mSimpleInfoEditVo;
	private BaseRvFooterAdapter mAdapter;
	private EditText mContentET;

	//////// life cycle

	public static SimpleInfoEditHolder create(ViewGroup parent) {
		return new SimpleInfoEditHolder(
				LayoutInflater.from(parent.getContext()).inflate(R.layout.w_simple_info_edit_holder, parent, false)
		);
	}

	public SimpleInfoEditHolder(final View itemView) {
		super(itemView);
		mContentET = (EditText) itemView.findViewById(R.id.et_content);

		mContentET.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Skips changes made before a row object and an adapter are both attached.
				if (mSimpleInfoEditVo != null && mAdapter != null) {
					// Because setText in update also fires this watcher, binding a row immediately
					// reports its own trimmed value back through the adapter.
					mSimpleInfoEditVo.value = mContentET.getText().toString().trim();
					mAdapter.event(mSimpleInfoEditVo, getAdapterPosition());
				}
			}
		});
	}

	//////// rv item

	@Override
	public void update(Object obj, int position) {
		// Assigned before setText so the watcher fired by setText writes into this row's object
		// rather than the one the recycled holder showed before.
		mSimpleInfoEditVo = (SimpleInfoEditVo) obj;
		if (!EmptyUtil.isEmpty(mSimpleInfoEditVo.hint)) {
			mContentET.setHint(mSimpleInfoEditVo.hint);
		} else {
			// Empty hint and value are set explicitly so a recycled holder never keeps the
			// previous row's text.
			mContentET.setHint("");
		}
		if (!EmptyUtil.isEmpty(mSimpleInfoEditVo.value)) {
			mContentET.setText(mSimpleInfoEditVo.value);
		} else {
			mContentET.setText("");
		}
	}

	@Override
	public void reset() {

	}

	@Override
	public void setAdapter(RecyclerView.Adapter adapter) {
		// The adapter must be a BaseRvFooterAdapter; any other kind throws ClassCastException
		// here.
		mAdapter = (BaseRvFooterAdapter) adapter;
	}
}
