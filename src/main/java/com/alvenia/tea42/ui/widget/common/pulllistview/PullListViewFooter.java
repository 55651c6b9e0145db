/*
 * Builds the load-more footer from an inflated layout and switches its button among three states:
 * loading (blank text, disabled, spinner shown), normal (labelled, gray background, enabled) and
 * unable (labelled, transparent, disabled). A button click, when the owning list has a refresh
 * listener, enters the loading state and then calls onLoadMore; the list later moves the button
 * back through loadEnable or loadUnable, which call normal and unable.
 */
package com.alvenia.tea42.ui.widget.common.pulllistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alvenia.tea42.R;

/**
 * The footer view for {@link PullListView}.
 *
 */
public class PullListViewFooter extends LinearLayout implements View.OnClickListener {
    /** Footer container. */
    private LinearLayout mContainer;
    /** Button to load more items. */
    private Button mLoad;
    /** Progress indicator shown while loading. */
    private ProgressBar mLoading;

    private PullListView listView;

    public PullListViewFooter(Context context, PullListView listView) {
        super(context);
        init(context, listView);
    }

    private void init(Context context, PullListView listView) {
        this.listView = listView;
        // Inflating with a null root drops the layout's own root params, so explicit match-parent
        // width and wrap-content height params are supplied when adding it.
        mContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.list_footer, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mContainer, lp);

        mLoad = (Button) mContainer.findViewById(R.id.bt_load);
        mLoading = (ProgressBar) mContainer.findViewById(R.id.pb_loading);

        mLoad.setOnClickListener(this);
    }

    public void loading() {
        mLoad.setText("");
        mLoad.setEnabled(false);
        mLoading.setVisibility(VISIBLE);
    }

    public void normal() {
        mLoad.setText("显示更多...");
        mLoad.setBackgroundResource(R.drawable.btn_gray2dark);
        mLoad.setEnabled(true);
        mLoading.setVisibility(GONE);
    }

    /**
     * Hides the spinner as well, so ending in this state after loading leaves no progress
     * indicator showing.
     */
    public void unable() {
        mLoad.setText("没有更多数据");
        mLoad.setBackgroundColor(getResources().getColor(R.color.transparent));
        mLoad.setEnabled(false);
        mLoading.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_load:
                if (listView.getRefreshListener() != null) {
                    // Runs before onLoadMore, so a listener that calls loadEnable or loadUnable
                    // synchronously sets the footer's final state.
                    loading();
                    listView.getRefreshListener().onLoadMore();
                }
                break;
            default:
                break;
        }
    }
}
