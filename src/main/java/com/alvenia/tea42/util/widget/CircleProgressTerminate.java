/*
 * Draws a circular progress indicator on a canvas. setPercent clamps and stores the value, then
 * invalidates, and onDraw rebuilds the oval from the current size each time, so the view follows
 * resizes without extra code.
 */
package com.alvenia.tea42.util.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Determinate circular progress: a grey ring, an arc for the percent done (0..100, clockwise from
 * the top) and the percent as text in the middle.
 */
public class CircleProgressTerminate extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * Always in the range 0 to 100 after setPercent.
     */
    private int mPercent;

    public CircleProgressTerminate(Context context) {
        this(context, null);
    }

    public CircleProgressTerminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(4 * density);
        mTrackPaint.setColor(Color.parseColor("#e0e0e0"));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(4 * density);
        mArcPaint.setColor(Color.parseColor("#ff5967"));
        mTextPaint.setColor(Color.parseColor("#ff5967"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * density);
    }

    public void setPercent(int percent) {
        // Example: 150 becomes 100 and -5 becomes 0.
        mPercent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mArcPaint.getStrokeWidth();
        // A stroke is centered on the oval's edge, so shrinking by one stroke width keeps half a
        // stroke of room on each side.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        mOval.set(left, top, left + size, top + size);
        canvas.drawArc(mOval, 0, 360, false, mTrackPaint);
        // Starts at -90 degrees, which is the top. Example: 25 percent sweeps 360*25/100 = 90
        // degrees.
        canvas.drawArc(mOval, -90, 360 * mPercent / 100f, false, mArcPaint);
        // ascent is negative, so subtracting half of (descent + ascent) moves the baseline down
        // far enough to center the glyphs vertically.
        float baseline = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mPercent + "%", getWidth() / 2f, baseline, mTextPaint);
    }
}
