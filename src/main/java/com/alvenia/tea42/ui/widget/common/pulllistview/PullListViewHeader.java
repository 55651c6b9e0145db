/*
 * Draws the pull-to-refresh header, whose top padding, driven by the list's drags and scroller,
 * sets how much of it shows: minus headHeight hides it and zero shows it fully. setPadTop pushes
 * two images inward as the padding grows and sets needRefresh once they reach the gap, swapping
 * them for a third image; the list reads that flag on release. startRefreshAnimation shrinks a
 * circle and then, if the list is still refreshing, loops a heart pulse until the padding returns
 * to fully hidden, which stops it and clears the list's after-refresh flag.
 */
package com.alvenia.tea42.ui.widget.common.pulllistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvenia.tea42.R;

/**
 * The header view for {@link PullListView}.
 *
 */
public class PullListViewHeader extends LinearLayout {
    /**
     * Measured once in init before any layout; it is the padding magnitude that fully hides the
     * header.
     */
    private int headHeight;
    /**
     * Stays zero, like twoToyWidth, until the first global layout pass fills both in.
     */
    private int headWidth;
    private int twoToyWidth;
    /** Header container. */
    private LinearLayout mContainer;
    private ImageView left;
    private ImageView right;
    private ImageView kiss;
    private ImageView circle;
    private ImageView heart;

    /**
     * Written only by setPadTop while no refresh is in progress and pull refresh is enabled;
     * otherwise it keeps its last value.
     */
    private boolean needRefresh;
    private ScaleAnimation scaleAnimationCircle;
    private ScaleAnimation scaleAnimationHeart;
    private PullListView listView;

    public PullListViewHeader(Context context, PullListView listView) {
        super(context);
        init(context, listView);
        animationConfig();
    }

    private void init(Context context, PullListView listView) {
        this.listView = listView;
        mContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.list_header, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mContainer, lp);

        left = (ImageView) mContainer.findViewById(R.id.left);
        right = (ImageView) mContainer.findViewById(R.id.right);
        kiss = (ImageView) mContainer.findViewById(R.id.kiss);
        circle = (ImageView) mContainer.findViewById(R.id.circle);
        heart = (ImageView) mContainer.findViewById(R.id.heart);

        // measure head to get its height before layout.
        measureHead(mContainer);
        headHeight = mContainer.getMeasuredHeight();
        // A top padding of minus the measured height starts the header fully hidden.
        mContainer.setPadding(0, -headHeight, 0, 0);

        mContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first means the widths are captured from the first layout
                // only.
                mContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                headWidth = mContainer.getMeasuredWidth();
                twoToyWidth = left.getMeasuredWidth() + right.getMeasuredWidth();
            }
        });

        hide();
    }

    /**
     * Measure the head container's width and height by itself.
     *
     * @param headView
     */
    private void measureHead(View headView) {
        ViewGroup.LayoutParams layoutParams = headView.getLayoutParams();

        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        // A parent spec of 0 is UNSPECIFIED, so the width is measured without a bound.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int childHeightSpec;
        final int lpHeight = layoutParams.height;
        // Only a fixed positive height is measured exactly; match-parent or wrap-content heights
        // are measured unconstrained to get their natural size.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        headView.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Sets {@link PullListViewHeader}'s padding TOP(this method is named after {@link View#setPadding(int,int,int,int)}). This can adjusts the layout.
     *
     * @param height
     */
    public void setPadTop(int height) {
        // Clamps overshoot, e.g. headHeight 120 and a request of -150 gives -120; reaching fully
        // hidden also ends the refresh animation and lets the next pull trigger a refresh.
        if (height <= -headHeight) {
            height = -headHeight;
            stopRefreshAnimation();

            listView.setAfterRefresh(false);
        }

        mContainer.setPadding(0, height, 0, 0);

        // Each side's inset grows 6 px per pixel of top padding: at 0 it is 140, at 24 it is 284.
        left.setPadding(height * 6 + 140, 0, 0, 0);
        right.setPadding(0, 0, height * 6 + 140, 0);

        // With headWidth 720 and twoToyWidth 160 the threshold is 560, so a padding of 24 (284 +
        // 284 = 568) sets needRefresh; neither branch runs after a refresh or when pull refresh is
        // off, leaving visibility and the flag unchanged.
        if (left.getPaddingLeft() + right.getPaddingRight() >= headWidth - twoToyWidth && !listView.isAfterRefresh() && listView.isPullRefreshEnable()) {
            needRefresh = true;
            left.setVisibility(INVISIBLE);
            right.setVisibility(INVISIBLE);
            kiss.setVisibility(VISIBLE);
        } else if (left.getPaddingLeft() + right.getPaddingRight() < headWidth - twoToyWidth && !listView.isAfterRefresh() && listView.isPullRefreshEnable()) {
            needRefresh = false;
            left.setVisibility(VISIBLE);
            right.setVisibility(VISIBLE);
            kiss.setVisibility(INVISIBLE);
        }
    }

    /**
     * Gets {@link PullListViewHeader}'s padding TOP(this method is named after {@link View#getPaddingTop()}.
     *
     * @return Current height.
     */
    public int getPadTop() {
        return mContainer.getPaddingTop();
    }

    private void animationConfig() {
        scaleAnimationCircle = new ScaleAnimation(0.5f, 0.4f, 0.5f, 0.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimationCircle.setDuration(500);
        scaleAnimationCircle.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If refreshComplete already ran before the circle finished, the heart loop is
                // never started.
                if (listView.isRefreshing()) {
                    circle.setVisibility(GONE);
                    heart.setVisibility(VISIBLE);
                    heart.startAnimation(scaleAnimationHeart);
                }
            }
        });

        scaleAnimationHeart = new ScaleAnimation(0.4f, 0.5f, 0.4f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimationHeart.setDuration(500);
        // REVERSE with INFINITE repeats pulses the heart between 0.4 and 0.5 scale until
        // stopRefreshAnimation clears it.
        scaleAnimationHeart.setRepeatMode(Animation.REVERSE);
        scaleAnimationHeart.setRepeatCount(Animation.INFINITE);
    }

    public void startRefreshAnimation() {
        kiss.setVisibility(INVISIBLE);
        circle.setVisibility(VISIBLE);
        circle.startAnimation(scaleAnimationCircle);
    }

    public void stopRefreshAnimation() {
        circle.clearAnimation();
        heart.clearAnimation();
        circle.setVisibility(INVISIBLE);
        heart.setVisibility(INVISIBLE);
    }

    public void hide() {
        // Hides every image; the next setPadTop call makes the left and right images visible again
        // while a pull is possible.
        left.setVisibility(INVISIBLE);
        right.setVisibility(INVISIBLE);
        kiss.setVisibility(INVISIBLE);
        circle.setVisibility(INVISIBLE);
        heart.setVisibility(INVISIBLE);
    }

    public int getHeadHeight() {
        return headHeight;
    }

    /**
     * Read by PullListView on release to decide whether to start a refresh.
     */
    public boolean needRefresh() {
        return needRefresh;
    }
}
