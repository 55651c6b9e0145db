/*
 * Draws a radar-style chart: a regular polygon outline, dashed spokes from the centre, a filled
 * shape for the values, a title by each vertex and a central score. Callers pass a model to
 * update, which sizes the point arrays and computes vertex and value positions; onSizeChanged
 * recomputes them from the view's size. A posted animator then grows the filled shape from the
 * centre toward the value points. In loading mode the view redraws itself continuously so the
 * dashed spokes march, and the score is hidden.
 */
package com.zalbetro.common.view;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.zalbetro.common.R;
import com.zalbetro.common.util.ScreenUtils;
import com.zalbetro.common.util.SizeUtils;
import com.zalbetro.common.view.model.RegularPolygonModel;

/**
 * 正多边形 View
 */
public class RegularPolygonView extends View {

    /**
     * Set by update; onDraw draws nothing and onSizeChanged computes no points while it is null.
     */
    private RegularPolygonModel mModel;

    private Paint mPaint;
    // *************** atts ***************
    private int mFrameWidth = 5;//外边框线宽
    private int mLineWidth = 3;//内部线条线宽
    /**
     * Field initializers run after the View constructor, so getContext() already returns the
     * context here.
     */
    private int mTextSize = SizeUtils.dip2px(getContext(), 12);//Title 文字大小
    /**
     * Subtracted from half the shorter side to get the radius, leaving room for the titles around
     * the vertices.
     */
    private int mPadding = 100;//padding
    private int mTextPadding = 10;//Text Padding

    // *************** arguments ***************
    private Point[] mValueAnimPoints;//各项值动画 points
    private Point[] mValuePoints;//各项值 points
    private Point[] mMaxPoints;//最大值的 points
    private float mAngle;//相邻顶点之间的圆心角
    private int mRadius;//半径
    private int mCenterX;//中心点x坐标
    private int mCenterY;//中心点y坐标
    /**
     * Incremented on every draw while loading and never reset, which shifts the dash pattern so
     * the spokes appear to move.
     */
    private int mPhase;//虚线 offset
    private boolean isLoading;//是否正在加载
    private ValueAnimator mAnimator;//当前动画

    public static final int DURATION = 1500;//动画时间


    public RegularPolygonView(Context context) {
        this(context, null);
    }

    public RegularPolygonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegularPolygonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        setBackgroundColor(Color.WHITE);

        mPaint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured height is replaced by the measured width, so the view is always square and
        // the height spec is ignored.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // For example, a 600 by 600 view gives a radius of 300 - 100 = 200 and a centre at (300,
        // 300).
        mRadius = Math.min(h, w) / 2 - mPadding;
        mCenterX = w / 2;
        mCenterY = h / 2;
        // The point arrays exist only after update; if update ran before layout, its points were
        // computed with a zero radius and are corrected here.
        if (mModel != null) {
            calculatePoints();
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 计算坐标
     */
    private void calculatePoints() {
        int angleOffset;

        // Even counts put the first vertex at angle 0, right of centre; odd counts start at 90
        // degrees, so a pentagon has its apex on top.
        if (mModel.count % 2 == 0) {
            angleOffset = 0;
        } else {
            angleOffset = 90;
        }

        for (int i = 0; i < mModel.count; i++) {
            mMaxPoints[i].x = mCenterX + (int) (mRadius * Math.cos(Math.toRadians(mAngle * i + angleOffset)));
            // Sine is subtracted because screen y grows downward while the angle runs
            // counter-clockwise.
            mMaxPoints[i].y = mCenterY - (int) (mRadius * Math.sin(Math.toRadians(mAngle * i + angleOffset)));

            // Each value point lies on its spoke at values[i] / maxValue of the spoke's length:
            // value 5 with maxValue 10 on a vertex 200 px right of centre gives a point 100 px
            // right.
            mValuePoints[i].x = (int) (mCenterX + (mMaxPoints[i].x - mCenterX) * mModel.values[i] / mModel.maxValue);
            mValuePoints[i].y = (int) (mCenterY + (mMaxPoints[i].y - mCenterY) * mModel.values[i] / mModel.maxValue);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mModel != null) {
            // Later layers paint over earlier ones, so the titles and score stay readable over the
            // fill.
            drawFrame(canvas);
            drawLine(canvas);
            drawValueFrame(canvas);
            drawText(canvas);
            drawScore(canvas);

            // While loading, each frame schedules the next one, which drives the dash phase in
            // drawLine.
            if (isLoading) {
                invalidate();
            }
        }
    }

    /**
     * 绘制表示最大边界的框框
     */
    private void drawFrame(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Style.STROKE);
        mPaint.setStrokeWidth(mFrameWidth);

        Path path = new Path();

        path.moveTo(mMaxPoints[0].x, mMaxPoints[0].y);
        for (int i = 1; i < mModel.count; i++) {
            path.lineTo(mMaxPoints[i].x, mMaxPoints[i].y);
        }
        path.close();

        canvas.drawPath(path, mPaint);
    }

    /**
     * 绘制直线
     */
    private void drawLine(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.GRAY);
        mPaint.setStyle(Style.STROKE);
        mPaint.setStrokeWidth(mLineWidth);

        if (isLoading) {
            // Advances one pixel per frame while loading; the dash pattern is 5 px on, 5 px off.
            mPhase++;
        }

        PathEffect pathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, mPhase);
        mPaint.setPathEffect(pathEffect);

        for (int i = 0; i < mModel.count; i++) {
            Path path = new Path();
            path.moveTo(mCenterX, mCenterY);
            path.lineTo(mMaxPoints[i].x, mMaxPoints[i].y);

            canvas.drawPath(path, mPaint);
        }
    }

    /**
     * 绘制表示值的框框
     */
    private void drawValueFrame(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.p_light_blue_400));
        mPaint.setStyle(Style.FILL);
        // setColor also sets alpha, so the partial transparency must be applied after it.
        mPaint.setAlpha(230);

        Path path = new Path();

        // Uses the animated points rather than mValuePoints, so the fill follows the animator.
        path.moveTo(mValueAnimPoints[0].x, mValueAnimPoints[0].y);
        for (int i = 1; i < mModel.count; i++) {
            path.lineTo(mValueAnimPoints[i].x, mValueAnimPoints[i].y);
        }
        path.close();

        canvas.drawPath(path, mPaint);
    }

    private void drawText(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Style.STROKE);
        mPaint.setTextSize(mTextSize);

        FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Ascent is negative above the baseline, so its negation is the text height above the
        // baseline, used to push titles below a vertex.
        float textHeight = -fontMetrics.ascent;

        // A title goes above its vertex if no other vertex is higher, else below if none is lower,
        // else right of it if it is the rightmost, else left. In a square starting at angle 0, the
        // top and bottom titles go above and below, and the side titles go outward.
        for (int i = 0; i < mModel.count; i++) {
            boolean canDrawTop = true;
            boolean canDrawBottom = true;
            boolean canDrawLeft = true;
            for (int j = 0; j < mModel.count; j++) {
                if (j != i) {
                    //该顶点的字是否可以画在上方
                    if (mMaxPoints[i].y > mMaxPoints[j].y) {
                        canDrawTop = false;
                    }
                    //该顶点的字是否可以画在下方
                    if (mMaxPoints[i].y < mMaxPoints[j].y) {
                        canDrawBottom = false;
                    }
                    //该顶点的字是否可以画在左侧
                    if (mMaxPoints[i].x < mMaxPoints[j].x) {
                        canDrawLeft = false;
                    }
                }
            }

            if (canDrawTop) {
                mPaint.setTextAlign(Align.CENTER);
                canvas.drawText(mModel.titles[i], mMaxPoints[i].x, mMaxPoints[i].y - mTextPadding, mPaint);
            } else if (canDrawBottom) {
                mPaint.setTextAlign(Align.CENTER);
                canvas.drawText(mModel.titles[i], mMaxPoints[i].x, mMaxPoints[i].y + textHeight + mTextPadding, mPaint);
            } else if (canDrawLeft) {
                // Left alignment starts the text at the given x, so it extends rightward away from
                // the vertex.
                mPaint.setTextAlign(Align.LEFT);
                canvas.drawText(mModel.titles[i], mMaxPoints[i].x + mTextPadding, mMaxPoints[i].y, mPaint);
            } else {
                mPaint.setTextAlign(Align.RIGHT);
                canvas.drawText(mModel.titles[i], mMaxPoints[i].x - mTextPadding, mMaxPoints[i].y, mPaint);
            }
        }
    }

    private void drawScore(Canvas canvas) {
        if (!isLoading) {
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Style.FILL_AND_STROKE);
            // The text size is a tenth of the screen width, not of the view's width.
            mPaint.setTextSize(ScreenUtils.getScreenWidth(getContext()) / 10);
            mPaint.setTextAlign(Align.CENTER);

            // Drawn twice at the same spot: a thick white stroke forms an outline, then the thin
            // blue pass on top draws the glyphs.
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(10);
            // The y is the baseline, so the score sits just above the exact centre.
            canvas.drawText(mModel.valueScore + "", getWidth() / 2, getHeight() / 2, mPaint);

            mPaint.setColor(getResources().getColor(R.color.p_light_blue_400));
            mPaint.setStrokeWidth(2);
            canvas.drawText(mModel.valueScore + "", getWidth() / 2, getHeight() / 2, mPaint);
        }
    }

    /**
     * 根据当前 model 初始化计算参数
     */
    private void initArguments() {
        // For example, 5 items give 72 degrees between neighbouring vertices.
        mAngle = 360f / mModel.count;

        // Each array holds count fresh points that calculatePoints and the animator overwrite in
        // place, so this must run before them whenever the model changes.
        mMaxPoints = new Point[mModel.count];
        for (int i = 0; i < mModel.count; i++) {
            mMaxPoints[i] = new Point();
        }

        mValuePoints = new Point[mModel.count];
        for (int i = 0; i < mModel.count; i++) {
            mValuePoints[i] = new Point();
        }

        mValueAnimPoints = new Point[mModel.count];
        for (int i = 0; i < mModel.count; i++) {
            mValueAnimPoints[i] = new Point();
        }
    }

    private void startAnimation() {
        // In loading mode nothing is animated and the fill points stay as initArguments left them.
        if (!isLoading) {
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            mAnimator = animator;
            animator.addUpdateListener(new AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();

                    for (int i = 0; i < mModel.count; i++) {
                        // The trial point moves from the centre to the full vertex as value goes
                        // from 0 to 1.
                        int tempX = (int) (mCenterX + (mMaxPoints[i].x - mCenterX) * value);
                        int tempY = (int) (mCenterY + (mMaxPoints[i].y - mCenterY) * value);

                        int targetX = mValuePoints[i].x;
                        int targetY = mValuePoints[i].y;

                        // Each axis is clamped separately once it passes its value point. With a
                        // target 100 px out on a 200 px spoke, value 0.3 gives 60 px, and value
                        // 0.6 would give 120, so 100 is used; axes with small values stop growing
                        // first.
                        mValueAnimPoints[i].x = Math.abs(tempX - mCenterX) > Math.abs(targetX - mCenterX) ? targetX : tempX;
                        mValueAnimPoints[i].y = Math.abs(tempY - mCenterY) > Math.abs(targetY - mCenterY) ? targetY : tempY;
                    }

                    invalidate();
                }
            });

            animator.setDuration(DURATION);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        }
    }

    /**
     * The same padding that is subtracted from half the shorter side to get the radius.
     */
    public int getInternalPadding() {
        return mPadding;
    }

    /**
     * 更新内容（支持正在更新动画）
     */
    public void update(final RegularPolygonModel model, boolean isLoading) {
        // Reallocation and point calculation happen at once, using the current centre and radius.
        mModel = model;
        this.isLoading = isLoading;

        initArguments();
        calculatePoints();

        // Posted so the restart runs on the UI thread after queued work; the previous animator is
        // cancelled first so two animators never write the same points.
        post(new Runnable() {

            @Override
            public void run() {
                clearAnimation();
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                startAnimation();
            }
        });
    }
}
