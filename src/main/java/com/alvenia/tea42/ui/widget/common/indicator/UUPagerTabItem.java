/*
 * One tab of the pager strip: a title plus a round count badge. The badge shows only when the
 * count is above zero and showBadge is true, and counts above 99 show as 99+. UUPagerTab hides the
 * badge on the selected tab through setShowBadge.
 */
package com.alvenia.tea42.ui.widget.common.indicator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;

public class UUPagerTabItem extends RelativeLayout {

    /**
     * Last count given to updateBadgeNum, kept so setShowBadge(true) can decide whether to show
     * the badge again.
     */
    private int badgeNum;

    private boolean showBadge = true;

    private String title;

    private RelativeLayout mGloballayout;
    private TextView mTitle;
    private TextView mBadge;

    public UUPagerTabItem(Context context, String title) {
        super(context);
        init(context, title);
    }

    private void init(Context context, String title) {
        LayoutInflater.from(context).inflate(R.layout.pager_tab_item, this);
        this.title = title;
        findView();
        initView();
    }

    private void findView() {
        mGloballayout = (RelativeLayout) findViewById(R.id.rl_global);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mBadge = (TextView) findViewById(R.id.tv_badge);
    }

    private void initView() {
        mTitle.setText(title);
        mBadge.setText("");
        mBadge.setVisibility(View.INVISIBLE);
        mBadge.setBackgroundResource(R.drawable.red_circle);
    }

    public void updateTitle(int color) {
        mTitle.setTextColor(color);
    }

    public void updateBadgeNum(int num) {
        badgeNum = num;

        // Example: 5 shows "5", 150 shows "99+", and 0 or less hides the badge without clearing
        // its text. While showBadge is false the text still updates, but the badge stays hidden
        // until setShowBadge(true).
        if (num <= 0) {
            mBadge.setVisibility(View.INVISIBLE);
        } else if (num > 99) {
            if (showBadge) {
                mBadge.setVisibility(View.VISIBLE);
            }
            mBadge.setText("99+");
        } else {
            if (showBadge) {
                mBadge.setVisibility(View.VISIBLE);
            }
            mBadge.setText(num + "");
        }
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;

        if (this.showBadge) {
            if (badgeNum > 0) {
                mBadge.setVisibility(View.VISIBLE);
            } else {
                mBadge.setVisibility(View.INVISIBLE);
            }
        } else {
            mBadge.setVisibility(View.INVISIBLE);
        }
    }

}
