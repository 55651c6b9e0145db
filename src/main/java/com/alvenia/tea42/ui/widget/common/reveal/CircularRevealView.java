package com.alvenia.tea42.ui.widget.common.reveal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circle of colour that grows from or shrinks to a point. reveal() grows a circle of the given
 * colour from (x, y) until it covers the view, then keeps the view filled with it; hide() shrinks
 * that circle back to (x, y) down to the given radius, with the view background set to the given
 * colour underneath.
 */
public class CircularRevealView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mX, mY, mRadius;

    public CircularRevealView(Context context) {
        super(context);
    }

    public CircularRevealView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reveal(int x, int y, int color, int startRadius, long duration, Animator.AnimatorListener listener) {
        mPaint.setColor(color);
        animateRadius(x, y, startRadius, maxRadius(x, y), duration, listener);
    }

    public void hide(int x, int y, int color, int endRadius, long duration, Animator.AnimatorListener listener) {
        setBackgroundColor(color);
        animateRadius(x, y, maxRadius(x, y), endRadius, duration, listener);
    }

    private void animateRadius(int x, int y, float from, float to, long duration, Animator.AnimatorListener listener) {
        mX = x;
        mY = y;
        mRadius = from;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRadius = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /**
     * Distance from (x, y) to the farthest corner, so a circle of this radius covers the view.
     */
    private float maxRadius(int x, int y) {
        float dx = Math.max(x, getWidth() - x);
        float dy = Math.max(y, getHeight() - y);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRadius > 0) {
            canvas.drawCircle(mX, mY, mRadius, mPaint);
        }
    }
}
