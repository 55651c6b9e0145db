/*
 * Item contract bound to an Adapter: receive the adapter, update with one data object and its
 * position, and reset.
 */
package com.alvenia.tea42.interfaces;

import android.widget.Adapter;

public interface ItemInterface {
	void setAdapter(Adapter adapter);

	void update(Object data, int position);

	void reset();
}
