/*
 * Draws a pull-to-refresh header. While the user pulls, two bitmaps slide from the edges toward
 * the center by the pull scale, and once the scale reaches 1 they are replaced by a single
 * centered bitmap. While the inherited mStatus is REFRESHING, a heart bitmap pulses, driven by an
 * endlessly reversing 0.8 to 1 animator. onPull stores the scale and redraws. onDraw chooses the
 * picture by status and cancels the pulse when refreshing ends, and the animator listener writes
 * mHeartScale and asks for a redraw.
 */
package com.alvenia.tea42.util.PTR.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.ValueAnimator;
import com.alvenia.tea42.R;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.PTR.PTRHeader;
import com.alvenia.tea42.util.PTR.PTRLayout;
import com.alvenia.tea42.util.ScreenUtil;

public class UUHeader extends PTRHeader{

    private Bitmap mLeft;
    private Bitmap mRight;
    private Bitmap mKiss;

    private Bitmap mCircle;
    private Bitmap mHeart;
    /**
     * Pulse factor written by the animator listener, always within 0.8 to 1.
     */
    private float mHeartScale;

    /**
     * Pull progress from onPull; 1 or more means fully pulled and draws the single bitmap.
     */
    private float mScale;
    private Paint mPaint;

    /**
     * Started lazily in drawRefresh, cancelled in onDraw once not refreshing and on detach.
     */
    private ValueAnimator mRefreshAnim;

    public UUHeader(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        setBackgroundColor(Color.WHITE);
        // Width fills the parent and height is fixed at 50dp converted to pixels.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context,50)));

        mLeft = BitmapFactory.decodeResource(getResources(),R.drawable.refresh_left);
        mRight = BitmapFactory.decodeResource(getResources(), R.drawable.refresh_right);
        mKiss = BitmapFactory.decodeResource(getResources(), R.drawable.refresh_kiss);

        mCircle = BitmapFactory.decodeResource(getResources(), R.drawable.refresh_circle);
        mHeart = BitmapFactory.decodeResource(getResources(), R.drawable.refresh_heart);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        // One second from 0.8 to 1, then back, forever, so the heart grows and shrinks repeatedly.
        mRefreshAnim = ValueAnimator.ofFloat(0.8f,1f);
        mRefreshAnim.setDuration(1000);
        mRefreshAnim.setInterpolator(new DecelerateInterpolator());
        mRefreshAnim.setRepeatMode(ValueAnimator.REVERSE);
        mRefreshAnim.setRepeatCount(ValueAnimator.INFINITE);
        mRefreshAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The boxed animated value is turned back into a float through its string form.
                mHeartScale = Float.parseFloat(animation.getAnimatedValue().toString());
                L.a("PTR", "" + mHeartScale);
                // Requests a redraw so drawRefresh picks up the new mHeartScale.
                postInvalidate();
            }
        });
    }

    @Override
    public int getContentSize() {
        // The header's own height plus 100 pixels.
        return getHeight() + 100;
    }

    @Override
    public void onPull(float scale) {
        mScale = scale;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // status 3: refreshing
        if(mStatus == PTRLayout.REFRESHING) {
            drawRefresh(canvas);
        }else {
            // Cancelling here lets drawRefresh start the pulse again from the start on the next
            // refresh.
            if(mRefreshAnim.isStarted()) {
                mRefreshAnim.cancel();
            }
            drawLittleMan(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator repeats forever, so without this it would keep posting redraws after the
        // view leaves the window.
        mRefreshAnim.cancel();
        super.onDetachedFromWindow();
    }

    private void drawLittleMan(Canvas canvas){
        if(mScale >= 1) {
            int center = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
            int diff = mKiss.getWidth() / 2;
            canvas.drawBitmap(mKiss, center - diff, 0, mPaint);
        }else {
            // Gap each bitmap moves in from its edge: with width 1000, both bitmaps 100 wide and
            // scale 0.5, diff is (1000 - 200) * 0.5 / 2 = 400 / 2 = 200; at scale 0 they sit at
            // the edges, and near 1 they meet in the middle.
            int diff = (int)((getWidth() - mLeft.getWidth() - mRight.getWidth()) * mScale / 2);

            int left = getLeft() - getPaddingLeft() + diff;
            int right = getRight() - getPaddingRight() - diff;
            canvas.drawBitmap(mLeft, left, 0, mPaint);
            canvas.drawBitmap(mRight, right - mRight.getWidth(), 0, mPaint);
        }
    }

    private void drawRefresh(Canvas canvas){
        // The first refreshing frame only starts the animator and draws nothing; later frames come
        // from the update listener.
        if(mRefreshAnim.isStarted()) {
            int center = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
            int heartWidth = mHeart.getWidth();
            int heartHeight = mHeart.getHeight();

            // Example: an 80x80 heart at scale 0.8 gives half sizes of 32, so dst is 64x64,
            // centered horizontally and spanning y 8 to 72 around heartHeight / 2 = 40.
            int scaleHalfWidth = (int)(heartWidth * mHeartScale / 2);
            int scaleHalfHeight = (int)(heartHeight * mHeartScale / 2);

            Rect src = new Rect(0,0,heartWidth,heartHeight);
            Rect dst = new Rect(center - scaleHalfWidth,heartHeight / 2 - scaleHalfHeight,
                    center + scaleHalfWidth,heartHeight / 2 + scaleHalfHeight);

            canvas.drawBitmap(mHeart,src,dst,mPaint);
        }else {
            mRefreshAnim.start();
        }
    }

}
