/*
 * A pull-to-refresh layout whose scrolling content is a vertical RecyclerView and whose header is
 * a UUHeader; it supplies both through the two factory hooks it overrides from PTRLayout.
 */
package com.alvenia.tea42.util.PTR.impl;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.alvenia.tea42.util.PTR.PTRHeader;
import com.alvenia.tea42.util.PTR.PTRLayout;

public class PTRRecyclerView extends PTRLayout {

    /**
     * Null until getTarget has run; after that it is the same view that getTarget returned, so
     * adapters can be set on it.
     */
    public RecyclerView recyclerView;

    public PTRRecyclerView(Context context) {
        super(context);
    }

    public PTRRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getTarget(Context context, AttributeSet attrs) {
        // The layout's attrs are passed on, so XML attributes also reach the RecyclerView.
        recyclerView = new RecyclerView(context, attrs);
        // Turns off the overscroll edge effect on the list.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayoutManager lm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);
        return recyclerView;
    }

    @Override
    protected PTRHeader getHeader(Context context) {
        return new UUHeader(context);
    }

}
