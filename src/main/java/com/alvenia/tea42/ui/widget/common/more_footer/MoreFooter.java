/*
 * Shows a tappable label that, when tapped, is swapped for a progress bar and asks the registered
 * listener to load more. The caller restores the label by calling loadComplete once loading
 * finishes. If no listener is set when the label is tapped, only the progress bar appears.
 */
package com.alvenia.tea42.ui.widget.common.more_footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;

public class MoreFooter extends RelativeLayout {

    private TextView mLoad;
    private ProgressBar mPb;
    private String mTitle;

    private MoreFooter.LoadListener mListener;


    public MoreFooter(Context context) {
        // Falls back to a built-in default title when the caller gives none.
        this(context, "加载更多...");
    }

    public MoreFooter(Context context, String title) {
        super(context);
        mTitle = title;
        init(context);
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_more_footer, this);
        mLoad = (TextView) findViewById(R.id.tv_load);
        mPb = (ProgressBar) findViewById(R.id.pb);

        mLoad.setText(mTitle);
        mLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE rather than GONE keeps the label's space, so the footer keeps its size
                // while the bar shows.
                mLoad.setVisibility(INVISIBLE);
                mPb.setVisibility(VISIBLE);
                if (mListener != null) {
                    mListener.load();
                }
            }
        });
    }


    public void setListener(LoadListener listener) {
        mListener = listener;
    }


    /**
     * Undoes the tap state; nothing else does, so without this call the progress bar stays up.
     */
    public void loadComplete() {
        mLoad.setVisibility(VISIBLE);
        mPb.setVisibility(INVISIBLE);
    }


    public interface LoadListener {
        void load();
    }
}
