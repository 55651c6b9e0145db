/*
 * Lays out a list row in code: a fixed square image, a two-line text column that takes the
 * remaining width, and a trailing image. The constructor only builds and styles the views;
 * subclasses set their content through ItemInterface.update.
 */
package com.alvenia.tea42.ui.widget.news.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.interfaces.ItemInterface;

/**
 * Base row for a circle: a square cover image, a title with a description under it, and a tag
 * image on the right (mArrow). Subclasses fill the views in update().
 */
public abstract class CircleItem extends LinearLayout implements ItemInterface {

    protected ImageView mTitleImage;
    protected TextView mTitle;
    protected TextView mDesc;
    protected ImageView mArrow;

    public CircleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        // 50 dp square, e.g. 150 px at density 3; CENTER_CROP fills it without distortion,
        // trimming the overflow.
        int image = (int) (50 * density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Vertical padding is half the horizontal one, 7.5 dp against 15 dp.
        setPadding(padding, padding / 2, padding, padding / 2);

        mTitleImage = new ImageView(context);
        mTitleImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mTitleImage, new LayoutParams(image, image));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(padding, 0, padding, 0);
        mTitle = new TextView(context);
        mTitle.setTextSize(16);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setSingleLine(true);
        mDesc = new TextView(context);
        mDesc.setTextSize(13);
        mDesc.setTextColor(Color.GRAY);
        // Single-line title and description keep every row the same height whatever the text
        // length.
        mDesc.setSingleLine(true);
        texts.addView(mTitle);
        texts.addView(mDesc);
        // Width 0 with weight 1 gives the text column all width not used by the two images,
        // pushing mArrow to the right edge.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mArrow = new ImageView(context);
        addView(mArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
