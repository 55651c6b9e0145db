/*
 * Draws a row of rounded segments, one per page of a ViewPager, each labelled with that page's
 * title, and keeps the highlight in step with paging. setViewPager has to run before the view is
 * measured, because it fills the titles and the per-segment color arrays that onMeasure,
 * onSizeChanged and onDraw all read. onMeasure sizes the segments from the widest title plus
 * padding and line widths. onSizeChanged turns those sizes into the frame, separator and
 * background paths and the text cells, and onDraw paints them. Scrolling blends the colors of the
 * current and next segments through ArgbEvaluator, a tap selects a page directly, and every page
 * event is then forwarded to a listener set through setOnPageChangeListener.
 */
package com.zalbetro.common.indicator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The selected segment uses light text on a dark background and every other segment uses the
 * inverse pair, with mid-scroll colors blended between the two.
 */
public class SegmentIndicator extends View implements ViewPager.OnPageChangeListener {
    private static final int DEFAULT_CORNER_RADIUS = 10;// in px
    private static final int DEFAULT_LINE_COLOR = 0xff888888;
    private static final int DEFAULT_LINE_WIDTH = 4;// in px
    private static final int DEFAULT_DARK_COLOR = 0xff888888;
    private static final int DEFAULT_LIGHT_COLOR = 0xffffffff;
    private static final int DEFAULT_TEXT_SIZE = 30;// in px
    private static final int DEFAULT_TEXT_PADDING_HORIZONTAL = 20;// in px
    private static final int DEFAULT_TEXT_PADDING_VERTICAL = 10;// in px
    /**
     * Corner radius of the filled backgrounds, kept at mCornerRadius minus half the line width so
     * the fill sits inside the stroked frame; with the defaults that is 10 - 4 / 2 = 8. init,
     * setRatio and setLineWidth all recompute it.
     */
    private int mInnerCornerRadius;
    private int mCornerRadius = DEFAULT_CORNER_RADIUS;
    private int mDarkColor = DEFAULT_DARK_COLOR;
    private int mLightColor = DEFAULT_LIGHT_COLOR;
    /**
     * The segment drawn as selected and the one it blends toward during a scroll; both are indexes
     * into mTexts.
     */
    private int mCurrentPosition = 0;
    private int mNextPosition = 1;
    private int mTextSize = DEFAULT_TEXT_SIZE;
    /**
     * Width and height of one segment's text area without padding. calculateSize sets them from
     * the widest title, and onMeasure overwrites them when a dimension is EXACTLY.
     */
    private int mTextAreaWidth;
    private int mTextAreaHeight;
    private int mLineColor = DEFAULT_LINE_COLOR;
    private int mLineWidth;
    private int mPaddingH;
    private int mPaddingV;
    /**
     * Measured size saved by onMeasure; onSizeChanged builds its paths from these values rather
     * than from its w and h arguments.
     */
    private int mWidth;
    private int mHeight;
    // touch
    private float mStartX;
    private float mStartY;
    private float mCurrentX;
    private float mCurrentY;
    // drawing
    private Path mLinePath;
    /**
     * One separator path per gap between segments, so there is one fewer than there are titles.
     */
    private Path[] mSeparateLinesPath;
    private Path[] mTextBackgroundPath;
    private Rect[] mTextBounds;
    // paint
    private Paint mTextPaint;
    private Paint mTextBackgroundPaint;
    private Paint mLinePaint;
    // int colors
    private int[] mTextBackColors;
    private int[] mTextColors;
    // texts
    private String[] mTexts;
    // view pager & listener
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mInternalListener;
    private ArgbEvaluator mArgbEvaluator;
    // tap region
    private boolean inTapRegion;
    private int mTouchSlop;
    public SegmentIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public SegmentIndicator(Context context) {
        this(context,null);
    }

    /**
     * Sets the default sizes and builds the three paints once, so the setters below only adjust
     * fields and paint properties.
     */
    private void init(Context context, AttributeSet attrs) {
        mLineWidth = DEFAULT_LINE_WIDTH;
        mInnerCornerRadius = mCornerRadius - mLineWidth / 2;
        mPaddingH = DEFAULT_TEXT_PADDING_HORIZONTAL;
        mPaddingV = DEFAULT_TEXT_PADDING_VERTICAL;
        // text paint
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(mLightColor);
        mTextPaint.setTextSize(mTextSize);
        // text background paint
        mTextBackgroundPaint = new Paint();
        mTextBackgroundPaint.setStyle(Paint.Style.FILL);
        mTextBackgroundPaint.setAntiAlias(true);
        mTextBackgroundPaint.setColor(mDarkColor);
        // line paint
        mLinePaint = new Paint();
        // FILL_AND_STROKE with round joins and caps strokes the frame and separators at mLineWidth
        // with rounded ends.
        mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mLinePaint.setStrokeWidth(mLineWidth);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setColor(mLineColor);

        // Argb Evaluator
        mArgbEvaluator = new ArgbEvaluator();
        // scaledTouchSlop
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Measures every title with the text paint and keeps the widest title's width, together with
     * that same title's height, as the text area. The comparison starts from the current
     * mTextAreaWidth, not from zero.
     */
    private void calculateSize() {
        if (mTexts == null || mTexts.length == 0) {
            return;
        }
        // calculate text area
        Rect[] textBounds = new Rect[mTexts.length];
        for (int i = 0; i < mTexts.length; i++) {
            textBounds[i] = new Rect();
            mTextPaint.getTextBounds(mTexts[i], 0, mTexts[i].length(), textBounds[i]);
        }
        // find the max width
        for (Rect tempBound : textBounds) {
            if (mTextAreaWidth < tempBound.width()) {
                mTextAreaWidth = tempBound.width();
                mTextAreaHeight = tempBound.height();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        calculateSize();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMod = MeasureSpec.getMode(heightMeasureSpec);
        // get size from widthMeasureSpec & heightMeasureSpec
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Under UNSPECIFIED or AT_MOST the view takes the width the segments need, ignoring
        // widthSize. For example, 3 titles with a widest of 60 px and the defaults give (60 + 40)
        // * 3 + 4 * 4 = 316.
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                mWidth = (mTextAreaWidth + 2 * mPaddingH) * mTexts.length + mLineWidth * (mTexts.length + 1);
                break;
            case MeasureSpec.EXACTLY:
                mWidth = widthSize;
                // reset text area width
                mTextAreaWidth = (mWidth - (mTexts.length + 1) * mLineWidth) / mTexts.length - 2 * mPaddingH;
                break;
        }
        switch (heightMod) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                // Text height plus vertical padding and a line on each side; for example, 22 px
                // text gives 22 + 20 + 8 = 50.
                mHeight = mTextAreaHeight + 2 * mPaddingV + 2 * mLineWidth;
                break;
            case MeasureSpec.EXACTLY:
                mHeight = heightSize;
                // reset text area height
                mTextAreaHeight = mHeight - 2 * mLineWidth - 2 * mPaddingV;
                break;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // get draw size
        int drawWidth = mWidth - mLineWidth;
        int drawHeight = mHeight - mLineWidth;
        // draw frame line
        mLinePath = new Path();
        // The outline starts below the top-left corner and runs clockwise, with a quarter arc of
        // radius mCornerRadius at each corner.
        mLinePath.moveTo(0, mCornerRadius);
        mLinePath.arcTo(new RectF(0, 0, mCornerRadius * 2, mCornerRadius * 2), 180, 90);
        mLinePath.lineTo(drawWidth - mCornerRadius, 0);
        mLinePath.arcTo(new RectF(drawWidth - mCornerRadius * 2, 0, drawWidth, mCornerRadius * 2), 270, 90);
        mLinePath.lineTo(drawWidth, drawHeight - mCornerRadius);
        mLinePath.arcTo(new RectF(drawWidth - mCornerRadius * 2, drawHeight - mCornerRadius * 2, drawWidth, drawHeight), 0, 90);
        mLinePath.lineTo(mCornerRadius, drawHeight);
        mLinePath.arcTo(new RectF(0, drawHeight - mCornerRadius * 2, mCornerRadius * 2, drawHeight), 90, 90);
        mLinePath.lineTo(0, mCornerRadius);
        mLinePath.close();

        // draw separate lines
        mSeparateLinesPath = new Path[mTexts.length - 1];
        int i;
        for (i = 0; i < mTexts.length - 1; i++) {
            mSeparateLinesPath[i] = new Path();
            // The separator is centred in the line-wide gap after segment i, at x = half a line +
            // (i + 1) lines + (i + 1) segment widths. With 100 px segments and 4 px lines the
            // first sits at 2 + 4 + 100 = 106.
            mSeparateLinesPath[i].moveTo(mLineWidth / 2 + mLineWidth * (i + 1) + (mTextAreaWidth + 2 * mPaddingH) * (i + 1), mLineWidth);
            mSeparateLinesPath[i].lineTo(mLineWidth / 2 + mLineWidth * (i + 1) + (mTextAreaWidth + 2 * mPaddingH) * (i + 1), mLineWidth + mTextAreaHeight + 2 * mPaddingV);
        }

        // Inner width inside both side lines, which is the right edge of the last background in
        // the shifted coordinates used by drawTextBackground.
        int noBoundWidth = mWidth - mLineWidth * 2;
        int singleWidth = mTextAreaWidth + 2 * mPaddingH;
        int singleHeight = mTextAreaHeight + 2 * mPaddingV;
        // text background drawing
        mTextBackgroundPath = new Path[mTexts.length];
        for (i = 0; i < mTexts.length; i++) {
            // Left edge of segment i relative to the inside of the frame, past i segments and i
            // separator lines.
            int beginX = mLineWidth * i + (mTextAreaWidth + 2 * mPaddingH) * i;
            mTextBackgroundPath[i] = new Path();
            // The first segment rounds only its left corners, the last only its right ones, and
            // middle segments are plain rectangles. With one title the first branch applies, so
            // its right corners stay square.
            if (i == 0) {
                mTextBackgroundPath[i].moveTo(0, mInnerCornerRadius);
                mTextBackgroundPath[i].arcTo(new RectF(0, 0, mInnerCornerRadius * 2, mInnerCornerRadius * 2), 180, 90);
                mTextBackgroundPath[i].lineTo(singleWidth, 0);
                mTextBackgroundPath[i].lineTo(singleWidth, singleHeight);
                mTextBackgroundPath[i].lineTo(mInnerCornerRadius, singleHeight);
                mTextBackgroundPath[i].arcTo(new RectF(0, singleHeight - 2 * mInnerCornerRadius, mInnerCornerRadius * 2, singleHeight), 90, 90);
                mTextBackgroundPath[i].close();
            } else if (i == mTexts.length - 1) {
                mTextBackgroundPath[i].moveTo(beginX, 0);
                mTextBackgroundPath[i].lineTo(noBoundWidth - mInnerCornerRadius, 0);
                mTextBackgroundPath[i].arcTo(new RectF(noBoundWidth - mInnerCornerRadius * 2, 0, noBoundWidth, 2 * mInnerCornerRadius), 270, 90);
                mTextBackgroundPath[i].lineTo(noBoundWidth, singleHeight - mInnerCornerRadius);
                mTextBackgroundPath[i].arcTo(new RectF(noBoundWidth - mInnerCornerRadius * 2, singleHeight - mInnerCornerRadius * 2, noBoundWidth, singleHeight), 0, 90);
                mTextBackgroundPath[i].lineTo(beginX, singleHeight);
                mTextBackgroundPath[i].close();
            } else {
                mTextBackgroundPath[i].moveTo(beginX, 0);
                mTextBackgroundPath[i].lineTo(beginX + singleWidth, 0);
                mTextBackgroundPath[i].lineTo(beginX + singleWidth, singleHeight);
                mTextBackgroundPath[i].lineTo(beginX, singleHeight);
                mTextBackgroundPath[i].close();
            }
        }

        // construct text bounds
        mTextBounds = new Rect[mTexts.length];
        for (i = 0; i < mTexts.length; i++) {
            int beginX = mLineWidth * i + (mTextAreaWidth + 2 * mPaddingH) * i;
            mTextBounds[i] = new Rect(beginX, 0, beginX + singleWidth, singleHeight);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer-index bits so the action compares equal to the base
        // constants.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                inTapRegion = true;
                mStartX = event.getX();
                mStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mCurrentX = event.getX();
                mCurrentY = event.getY();
                // check if TapRegion should cancel
                int deltaX = (int) (mCurrentX - mStartX);
                int deltaY = (int) (mCurrentY - mStartY);
                // Comparing squared distance with squared slop avoids a square root.
                int distance = (deltaX * deltaX) + (deltaY * deltaY);
                if (distance > mTouchSlop * mTouchSlop) {
                    inTapRegion = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (inTapRegion) {
                    // The segment is picked from where the finger went down, past the frame line,
                    // divided by one segment plus one line. For example, x = 250 with 100 px
                    // segments and 4 px lines selects page 2.
                    int position = (int) ((mStartX - mLineWidth) / (mTextBounds[0].width() + mLineWidth));
                    mViewPager.setCurrentItem(position);
                    // Set here as well so the next draw uses the tapped page.
                    mCurrentPosition = position;
                    invalidate();
                }
                break;
        }
        // Returning true for every action claims the whole gesture, so MOVE and UP events keep
        // arriving.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Frame and separators first, then backgrounds starting one line in, so they fill the
        // space between the strokes, and text last so it lies over its background.
        drawFrameLines(canvas);
        drawSeparateLines(canvas);
        drawTextBackground(canvas);
        drawText(canvas);
    }

    private void drawFrameLines(Canvas canvas) {
        // The stroke is centred on the path, so shifting by half a line puts its outer edge at the
        // view's edge. The shift is undone so later drawing is not offset.
        canvas.translate(mLineWidth / 2, mLineWidth / 2);
        canvas.drawPath(mLinePath, mLinePaint);
        canvas.translate(-mLineWidth / 2, -mLineWidth / 2);
    }

    private void drawSeparateLines(Canvas canvas) {
        for (Path separatePath : mSeparateLinesPath) {
            canvas.drawPath(separatePath, mLinePaint);
        }
    }

    private void drawTextBackground(Canvas canvas) {
        // Backgrounds and text are built relative to the inside of the frame, so the canvas moves
        // one line width in and back out again afterwards.
        canvas.translate(mLineWidth, mLineWidth);
        for (int i = 0; i < mTextBackgroundPath.length; i++) {
            mTextBackgroundPaint.setColor(mTextBackColors[i]);
            canvas.drawPath(mTextBackgroundPath[i], mTextBackgroundPaint);
        }
        canvas.translate(-mLineWidth, -mLineWidth);
    }

    private void drawText(Canvas canvas) {
        canvas.translate(mLineWidth, mLineWidth);
        for (int i = 0; i < mTexts.length; i++) {
            mTextPaint.setColor(mTextColors[i]);
            Paint.FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();
            // Centres the font's full top-to-bottom box in the cell; fontMetrics.top is negative.
            // For a 0 to 50 cell with top -28 and bottom 7: (50 - 35) / 2 = 7, then 7 + 28 = 35.
            int baseline = mTextBounds[i].top + (mTextBounds[i].bottom - mTextBounds[i].top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
            canvas.drawText(mTexts[i], mTextBounds[i].centerX(), baseline, mTextPaint);
        }
        canvas.translate(-mLineWidth, -mLineWidth);
    }

    /**
     * position is the page on the left, and positionOffset runs from 0 to 1 toward the next page.
     * The current segment fades from the selected pair to the unselected pair, the next segment
     * does the reverse, and any other segment is reset.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPosition = position;
        if (position == mCurrentPosition) {
            if (positionOffsetPixels > 0) {
                if (mCurrentPosition < mTexts.length) {
                    mNextPosition = mCurrentPosition + 1;
                }
            }
        } else {
            if (positionOffsetPixels > 0 && mCurrentPosition > 0) {
                mNextPosition = mCurrentPosition - 1;
            }
        }
        // Change Colors of those three position
        int colorDarkToLight = (int) mArgbEvaluator.evaluate(positionOffset, mDarkColor, mLightColor);
        int colorLightToDark = (int) mArgbEvaluator.evaluate(positionOffset, mLightColor, mDarkColor);

        // reset color
        mTextColors[mCurrentPosition] = colorLightToDark;
        mTextBackColors[mCurrentPosition] = colorDarkToLight;

        // When the next index is past the last page, only the current segment is recolored.
        if (mCurrentPosition != mNextPosition && mNextPosition < mTexts.length) {
            // not equal means that mNextPosition gets the opposite colors
            mTextColors[mNextPosition] = colorDarkToLight;
            mTextBackColors[mNextPosition] = colorLightToDark;
        }

        // Clears colors left behind by earlier scrolls on every segment not taking part.
        for (int i = 0; i < mTexts.length; i++) {
            if (i != mCurrentPosition && i != mNextPosition) {
                mTextColors[i] = mDarkColor;
                mTextBackColors[i] = mLightColor;
            }
        }

        this.invalidate();
        // Forwarded after this view has recolored itself.
        if (mInternalListener != null) {
            mInternalListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mInternalListener != null) {
            mInternalListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mInternalListener != null) {
            mInternalListener.onPageScrollStateChanged(state);
        }
    }

    /**
     * The pager must already have an adapter, or IllegalArgumentException is thrown. The number of
     * titles is fixed by the adapter count at this call.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalArgumentException("viewpager has no adapter!");
        }
        // This takes the pager's single listener slot, so other code listens through this view's
        // setOnPageChangeListener instead.
        mViewPager.setOnPageChangeListener(this);
        mCurrentPosition = mViewPager.getCurrentItem();
        mTexts = new String[adapter.getCount()];
        mTextColors = new int[mTexts.length];
        mTextBackColors = new int[mTexts.length];

        for (int i = 0; i < mTexts.length; i++) {
            // getPageTitle returns a CharSequence, and a missing title is shown as empty text.
            CharSequence title = adapter.getPageTitle(i);
            mTexts[i] = title == null ? "" : title.toString();
            if (i == mCurrentPosition) {
                mTextColors[i] = mLightColor;
                mTextBackColors[i] = mDarkColor;
            } else {
                mTextColors[i] = mDarkColor;
                mTextBackColors[i] = mLightColor;
            }
        }

        // postInvalidate queues a redraw and can be called from any thread.
        postInvalidate();
    }

    /**
     * Path geometry is only built in onSizeChanged, so the new radius appears the next time that
     * runs.
     */
    public void setRatio(int cornerRadius) {
        mCornerRadius = cornerRadius;
        mInnerCornerRadius = mCornerRadius - mLineWidth / 2;
    }

    /**
     * The frame and separator lines take the dark color. Each segment is reset to the plain
     * selected or unselected pair for mCurrentPosition.
     */
    public void setColors(int dark, int light) {
        mDarkColor = dark;
        mLightColor = light;
        mLinePaint.setColor(mDarkColor);
        if (mTexts != null) {
            for (int i = 0; i < mTexts.length; i++) {
                mTextColors[i] = i == mCurrentPosition ? mLightColor : mDarkColor;
                mTextBackColors[i] = i == mCurrentPosition ? mDarkColor : mLightColor;
            }
        }
        postInvalidate();
    }

    /**
     * The stroke width and the draw offsets change at once, while the path geometry keeps the line
     * width from the last onSizeChanged.
     */
    public void setLineWidth(int lineWidth) {
        mLineWidth = lineWidth;
        mInnerCornerRadius = mCornerRadius - mLineWidth / 2;
        mLinePaint.setStrokeWidth(mLineWidth);
        postInvalidate();
    }

    public void setTextPadding(int paddingH, int paddingV) {
        mPaddingH = paddingH;
        mPaddingV = paddingV;
        postInvalidate();
    }

    /**
     * The listener receives all three page callbacks, each after this view has handled it.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mInternalListener = onPageChangeListener;
    }

    /**
     * Segment sizes come from calculateSize during onMeasure, which measures with this paint.
     */
    public void setTextSize(int textSize) {
        mTextSize = textSize;
        mTextPaint.setTextSize(mTextSize);
        postInvalidate();
    }
}
