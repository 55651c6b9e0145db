/*
 * A list row that inflates its layout into itself. update binds a SearchItemVo and makes a tap on
 * the row open the search screen for that item's searchType. setAdapter and reset do nothing.
 */
package com.alvenia.tea42.ui.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.RelativeLayout;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.search.SearchItemVo;
import com.alvenia.tea42.util.IntentUtil;

public class SearchItem extends RelativeLayout implements ItemInterface {

    private SearchItemVo searchItemVo;

    public SearchItem(Context context ) {
        this(context,null);
    }

    public SearchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated layout directly under this
        // RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.w_search_item,this);
    }

    @Override
    public void update(Object t, int position) {

        // t must be a SearchItemVo; any other type throws ClassCastException here.
        searchItemVo = (SearchItemVo) t;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field when the click happens, so a reused row opens the search for the
                // item bound most recently.
                IntentUtil.startSearchActivity(getContext(),searchItemVo.searchType);
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }

    @Override
    public void reset() {

    }
}
