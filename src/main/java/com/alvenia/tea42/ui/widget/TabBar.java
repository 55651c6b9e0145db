/*
 * Builds four equal tabs in code, each a FrameLayout holding a title and a hidden red dot. The
 * constructors only build the views. init must then be called to set the listener and register
 * both badge actions with LBDispatcher, and onDetachedFromWindow unregisters this view again.
 */
package com.alvenia.tea42.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.interfaces.LBCallBack;
import com.alvenia.tea42.util.LBDispatcher;

/**
 * Bottom bar of the main screen with tabs numbered 1 to 4 (menu_number): 动态, 发现, 消息, 我的.
 * A tap or setSelected highlights the tab and reports its number to the TabSelected listener.
 * Each tab shows a red dot on the "tab_bar_badge_show" broadcast for its menu_number and hides it
 * on "tab_bar_badge_hide".
 */
public class TabBar extends LinearLayout implements LBCallBack {

    private static final String ACTION_BADGE_SHOW = "com.alvenia.tea42.push.tab_bar_badge_show";
    private static final String ACTION_BADGE_HIDE = "com.alvenia.tea42.push.tab_bar_badge_hide";
    private static final String[] TITLES = {"动态", "发现", "消息", "我的"};
    private static final int COLOR_SELECTED = Color.parseColor("#ff5967");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    private final TextView[] mTabs = new TextView[TITLES.length];
    private final View[] mBadges = new View[TITLES.length];
    private TabSelected mListener;

    public TabBar(Context context) {
        super(context);
        setup(context);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    private void setup(Context context) {
        setOrientation(HORIZONTAL);
        // An 8dp dot, e.g. 16px at density 2; its size also sets the dot's offsets below.
        int dot = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < TITLES.length; i++) {
            final int index = i + 1;
            FrameLayout tab = new FrameLayout(context);
            mTabs[i] = new TextView(context);
            mTabs[i].setText(TITLES[i]);
            mTabs[i].setTextSize(14);
            mTabs[i].setTextColor(COLOR_NORMAL);
            mTabs[i].setGravity(Gravity.CENTER);
            tab.addView(mTabs[i], new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            red.setColor(Color.RED);
            mBadges[i] = new View(context);
            mBadges[i].setBackgroundDrawable(red);
            mBadges[i].setVisibility(GONE);
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(dot, dot, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // With centre-horizontal gravity, the left margin moves the dot right of centre: at
            // density 2 it sits 8px down and 48px right.
            badgeParams.topMargin = dot / 2;
            badgeParams.leftMargin = dot * 3;
            tab.addView(mBadges[i], badgeParams);

            // A tap always reports to the listener, even when the tab is already selected.
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void init(TabSelected listener) {
        mListener = listener;
        LBDispatcher.instance().register(this, ACTION_BADGE_SHOW);
        LBDispatcher.instance().register(this, ACTION_BADGE_HIDE);
    }

    /**
     * index is a menu_number (1 = first tab).
     */
    public void setSelected(int index) {
        for (int i = 0; i < mTabs.length; i++) {
            // An index outside 1 to 4 leaves every tab grey but is still passed on to the
            // listener.
            mTabs[i].setTextColor(i + 1 == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
        // Before init the listener is null, so only the colours change.
        if (mListener != null) {
            mListener.onTabSelected(index);
        }
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        // menu_number is 1-based, so 3 maps to slot 2 (消息). A missing extra gives -2, which the
        // check below drops.
        int index = intent.getIntExtra("menu_number", -1) - 1;
        if (index < 0 || index >= mBadges.length) {
            return;
        }
        // Only the show action makes the dot visible; the hide action, or any other action, hides
        // it.
        mBadges[index].setVisibility(ACTION_BADGE_SHOW.equals(intent.getAction()) ? VISIBLE : GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Paired with the two register calls in init.
        LBDispatcher.instance().unregister(this);
    }

    public interface TabSelected {
        void onTabSelected(int index);
    }
}
