/*
 * The same item contract as the plain Adapter version, but bound to a PagerAdapter: set adapter,
 * update, reset.
 */
package com.alvenia.tea42.interfaces;

import android.support.v4.view.PagerAdapter;

public interface PagerItemInterface {

	void setAdapter(PagerAdapter adapter);

	void update(Object data, int position);

	void reset();
}
