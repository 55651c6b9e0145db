package com.zalbetro.common.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Round badge with one letter (e.g. the first character of a name) in the middle. The background is
 * one of the given colors, picked from the letter, so the same letter always gets the same color.
 */
public class LetterTitleDrawable extends Drawable {

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String mLetter;
    private int mSize = -1;

    private LetterTitleDrawable(int backColor, int textColor, String letter) {
        mBackPaint.setColor(backColor);
        mTextPaint.setColor(textColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLetter = letter;
    }

    public static LetterTitleDrawable create(int[] backColors, int textColor, String letter) {
        int index = (letter.hashCode() & Integer.MAX_VALUE) % backColors.length;
        return new LetterTitleDrawable(backColors[index], textColor, letter);
    }

    /**
     * Intrinsic width and height in pixels; without it the drawable fills its bounds.
     */
    public void setSize(int size) {
        mSize = size;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return mSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return mSize;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, mBackPaint);
        mTextPaint.setTextSize(radius);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(mLetter, bounds.exactCenterX(), bounds.exactCenterY() - (fm.ascent + fm.descent) / 2, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mBackPaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mBackPaint.setColorFilter(colorFilter);
        mTextPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
