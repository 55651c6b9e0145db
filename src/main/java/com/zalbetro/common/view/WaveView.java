/*
 * Paints a filled region whose top edge is a sine wave, with a bold number centred over it. The
 * two setters store mProgress and mScore and request a redraw. onDraw rebuilds the shared Path
 * from those fields and the uptime clock. While the view is shown and only partly filled, it asks
 * for another frame, so the wave shifts a little on each frame.
 */
package com.zalbetro.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vessel filled with moving water: updateProgress(0..1) sets the water level and setScore sets
 * the number written in the middle. The wave keeps moving while the view is shown.
 */
public class WaveView extends View {
    private static final int DEFAULT_WAVE_COLOR = 0xffff5967;
    private static final int DEFAULT_TEXT_COLOR = 0xffffffff;
    /**
     * Milliseconds for the wave to travel one full wavelength.
     */
    private static final long WAVE_PERIOD = 2000;

    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mProgress;
    private String mScore = "";

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWavePaint.setColor(DEFAULT_WAVE_COLOR);
        mTextPaint.setColor(DEFAULT_TEXT_COLOR);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
    }

    public void setScore(int score) {
        mScore = String.valueOf(score);
        invalidate();
    }

    public void updateProgress(float progress) {
        // NaN (e.g. 0 / 0) counts as empty.
        mProgress = Float.isNaN(progress) ? 0 : Math.max(0, Math.min(1, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Drawing is skipped at zero size, because with w of 0 the sine step below would divide by
        // zero.
        if (w == 0 || h == 0) {
            return;
        }
        // Y grows downward, so h 300 with progress 0.25 puts the water surface at y 225.
        float level = h * (1 - mProgress);
        // An empty or full view gets a flat edge, which also stops the frame requests below.
        // Otherwise h 300 gives a swing of 10 px.
        float amplitude = mProgress <= 0 || mProgress >= 1 ? 0 : h / 30f;
        // At 500 ms into the 2000 ms cycle the phase is π/2, so the wave moves as uptime advances.
        double phase = 2 * Math.PI * (SystemClock.uptimeMillis() % WAVE_PERIOD) / WAVE_PERIOD;
        mPath.reset();
        mPath.moveTo(0, h);
        // The edge is sampled every 4 px, and x / w spans exactly one wavelength across the width.
        for (int x = 0; x <= w; x += 4) {
            mPath.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / w + phase));
        }
        mPath.lineTo(w, h);
        mPath.close();
        canvas.drawPath(mPath, mWavePaint);

        mTextPaint.setTextSize(h / 5f);
        // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs on h /
        // 2.
        float baseline = h / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mScore, w / 2f, baseline, mTextPaint);
        // Frames are requested only while the wave moves and the view is shown, so a hidden or
        // flat view stops animating.
        if (isShown() && amplitude > 0) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
