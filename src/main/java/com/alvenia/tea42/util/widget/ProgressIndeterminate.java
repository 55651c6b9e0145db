/*
 * Animates a moving segment without an animator. Each onDraw computes the segment's position from
 * the system uptime and then schedules the next frame while the view is shown, so the animation is
 * self-driving and stops on its own when the view is hidden.
 */
package com.alvenia.tea42.util.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indeterminate progress bar: a segment a third of the width sweeps left to right, once every
 * 1.2 s, for as long as the view is shown.
 */
public class ProgressIndeterminate extends View {

    /**
     * Length of one sweep in milliseconds.
     */
    private static final long PERIOD = 1200;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressIndeterminate(Context context) {
        this(context, null);
    }

    public ProgressIndeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#ff5967"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height of 3dp, used unless the height spec says otherwise.
        int defaultHeight = (int) (3 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        // The position depends on the clock, not on a frame count, so dropped frames do not slow
        // the sweep.
        float fraction = (SystemClock.uptimeMillis() % PERIOD) / (float) PERIOD;
        float segment = w / 3f;
        // left runs from -segment to w, so the segment enters and leaves fully. Example: w=300,
        // segment=100, fraction 0.5 gives left = -100 + 0.5*400 = 100.
        float left = -segment + fraction * (w + segment);
        // Clipped to the view so the partly visible segment is drawn only inside it.
        canvas.drawRect(Math.max(0, left), 0, Math.min(w, left + segment), getHeight(), mPaint);
        if (isShown()) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Restarts the redraw loop, which stopped at the last onDraw while the view was not shown.
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
