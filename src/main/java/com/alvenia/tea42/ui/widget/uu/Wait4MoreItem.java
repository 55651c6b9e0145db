/*
 * A placeholder list item that inflates a fixed layout into itself and ignores every ItemInterface
 * call.
 */
package com.alvenia.tea42.ui.widget.uu;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.LinearLayout;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;

public class Wait4MoreItem extends LinearLayout implements ItemInterface {

    public Wait4MoreItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_wait_4_more, this);
    }

    /**
     * Adapter, update data and reset are all ignored, so reusing this view in a list never changes
     * what it shows.
     */
    @Override
    public void setAdapter(Adapter adapter) {
    }

    @Override
    public void update(Object obj, int type) {
    }

    @Override
    public void reset() {
    }

}
