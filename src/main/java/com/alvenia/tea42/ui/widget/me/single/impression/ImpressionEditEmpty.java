/*
 * A list row, inflated from e_impression_edit, that holds no item data. Its only behaviour is that
 * a tap on the title area forwards a null click to whatever adapter was handed to it through
 * setAdapter.
 */
package com.alvenia.tea42.ui.widget.me.single.impression;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;

public class ImpressionEditEmpty extends LinearLayout implements ItemInterface {

    //===============adapter========================
    private BaseDataAdapter mAdapter;
    //===============ui========================
    private LinearLayout mTitle;

    public ImpressionEditEmpty(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.e_impression_edit, this);
        mTitle = (LinearLayout) findViewById(R.id.e_title);

    }

    @Override
    public void reset() {
    }

    @Override
    public void update(Object vo, int index) {
        // The listener is attached on each bind rather than in the constructor, and it ignores vo
        // and index entirely.
        mTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter != null) {
                    // Null is passed because this row has no item of its own; the adapter's
                    // handleClick decides what a null click means.
                    mAdapter.handleClick(null);
                }
            }
        });

    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Throws ClassCastException if the adapter is not a BaseDataAdapter.
        mAdapter = (BaseDataAdapter) adapter;
    }

}
