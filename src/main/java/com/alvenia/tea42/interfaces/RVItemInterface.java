/*
 * The same item contract again, bound to RecyclerView.Adapter: set adapter, update with data and
 * position, reset.
 */
package com.alvenia.tea42.interfaces;

import android.support.v7.widget.RecyclerView;

public interface RVItemInterface {
	void setAdapter(RecyclerView.Adapter adapter);

	void update(Object data, int position);

	void reset();

}
