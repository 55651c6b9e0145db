/*
 * Shows every item of a ListAdapter as a direct child of this LinearLayout, so the list sizes to
 * its content. setAdapter moves a single DataSetObserver from the old adapter to the new one and
 * rebuilds. Each data change makes setupChildren throw away all children and inflate new ones.
 * Each child gets a click listener that forwards its position and the adapter's item id to the
 * OnItemClickListener.
 */
package com.alvenia.tea42.ui.widget.common.linearlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * LinearLayout that fills itself with every view of a ListAdapter (no recycling, no scrolling),
 * rebuilding them when the adapter's data changes. Each child reports taps to the
 * OnItemClickListener.
 */
public class LinearListView extends LinearLayout {

    private ListAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Both callbacks do the full rebuild, so any notifyDataSetChanged or notifyDataSetInvalidated
     * on the adapter replaces every child.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    public LinearListView(Context context) {
        super(context);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The observer is unregistered from the previous adapter first; otherwise its changes would
     * keep rebuilding this view. Passing null leaves the layout empty.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        setupChildren();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void setupChildren() {
        // Old children are removed even when the adapter is null, so clearing the adapter also
        // clears the view.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // No convertView is passed, so the adapter creates a fresh view for each of the
            // getCount() positions on every rebuild.
            final View child = mAdapter.getView(i, null, this);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after setAdapter still gets
                    // taps; with none set, taps are ignored.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(LinearListView.this, child, position, mAdapter.getItemId(position));
                    }
                }
            });
            addView(child);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(LinearListView parent, View view, int position, long id);
    }
}
